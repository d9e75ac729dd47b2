/*
 * Looks up each view the request-product list screen needs from the given root view and stores it
 * in the matching field of the activity, then clears those fields again on unbind. The constructor
 * needs a root view whose layout already holds every id used here. A missing view or a view of the
 * wrong class makes the lookup throw at once instead of leaving a null field. unbind drops the
 * activity reference first, so a binding serves exactly one bind and unbind cycle.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;

public class RequestProductListListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private RequestProductListListActivity target;

  public RequestProductListListActivity_ViewBinding(RequestProductListListActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which ButterKnife puts in the exception
    // message when the id is absent or the view has another class.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    target.rvRequestProductList = Utils.findRequiredViewAsType(source, R.id.rvRequestProductList, "field 'rvRequestProductList'", RecyclerView.class);
    target.srRequestProductList = Utils.findRequiredViewAsType(source, R.id.srRequestProductList, "field 'srRequestProductList'", SwipeRefreshLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The ivFilter field is filled from the view whose id is ivFirst, so the layout must define
    // that id rather than one named ivFilter.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFilter'", AppCompatImageView.class);
    target.cbAscending = Utils.findRequiredViewAsType(source, R.id.cbAscending, "field 'cbAscending'", AppCompatCheckBox.class);
    target.cbDescending = Utils.findRequiredViewAsType(source, R.id.cbDescending, "field 'cbDescending'", AppCompatCheckBox.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", AppCompatButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    // btnRequestProduct and tvlblDate are cast to the app's own ButtonRalewayRegular and
    // TextViewRalewayMedium classes, so the layout must declare those exact view types.
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", AppCompatTextView.class);
    target.tvlblDate = Utils.findRequiredViewAsType(source, R.id.tvlblDate, "field 'tvlblDate'", TextViewRalewayMedium.class);
  }

  @Override
  public void unbind() {
    RequestProductListListActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage collected while the activity object may still
    // be referenced; any code reading these fields after unbind gets null.
    target.llHeader = null;
    target.rvFilters = null;
    target.rvRequestProductList = null;
    target.srRequestProductList = null;
    target.llNoDataFound = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivFilter = null;
    target.cbAscending = null;
    target.cbDescending = null;
    target.btnOk = null;
    target.ivClose = null;
    target.btnClear = null;
    target.llBottomSheet = null;
    target.llHeaderMain = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.btnRequestProduct = null;
    target.tvlblFilterTitle = null;
    target.tvlblDate = null;
  }
}

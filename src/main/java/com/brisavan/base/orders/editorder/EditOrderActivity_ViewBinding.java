/*
 * Binds each view field of EditOrderActivity by looking it up by id in the source view, and sets
 * them all back to null on unbind. The constructor must run on the UI thread before the activity
 * touches any of these fields. unbind then reverses every assignment one for one, so a field added
 * to the constructor needs its matching null here.
 */
package com.brisavan.base.orders.editorder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is the "already cleared"
   * mark.
   */
  private EditOrderActivity target;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which fails with the quoted field name
    // when the id is absent or the view has a different type, so a layout change breaks binding at
    // once rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.rvEditOrderDetails = Utils.findRequiredViewAsType(source, R.id.rvEditOrderDetails, "field 'rvEditOrderDetails'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.srEditOrderDetails = Utils.findRequiredViewAsType(source, R.id.srEditOrderDetails, "field 'srEditOrderDetails'", SwipeRefreshLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tvPriceCount, "field 'tvPriceCount'", TextViewRalewayRegular.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above holds even if clearing a
    // field fails.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvEditOrderDetails = null;
    target.llNoDataFound = null;
    target.srEditOrderDetails = null;
    target.llHeader = null;
    target.tvPriceCount = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.llHeaderMain = null;
    target.btnRequestProduct = null;
  }
}

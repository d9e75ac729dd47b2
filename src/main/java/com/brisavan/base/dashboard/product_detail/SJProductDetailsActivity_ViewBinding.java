/*
 * Connects the fields of SJProductDetailsActivity to the views in its inflated layout and later
 * clears them. ButterKnife builds one of these per activity instance: the constructor looks up
 * each view under the given root and assigns it, and unbind() drops every reference once. The
 * object keeps the activity in its only field until unbind, so the two calls must come in that
 * order and unbind can run only once.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

public class SJProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private SJProductDetailsActivity target;

  /**
   * Lookups run top to bottom against the source view, and the first view that is missing or of
   * the wrong class throws, leaving the fields set before it already assigned.
   */
  public SJProductDetailsActivity_ViewBinding(SJProductDetailsActivity target, View source) {
    this.target = target;

    // The quoted description is only used to name the field in the exception message when the
    // lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvBreakdownPrice = Utils.findRequiredViewAsType(source, R.id.tvBreakdownPrice, "field 'tvBreakdownPrice'", AppCompatTextView.class);
    // The cart icon field is bound from the generic ivThird id, so the layout must contain a view
    // with that id, not one named after the cart.
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    // The cast target is the app's own ButtonRalewayRegular, so a plain Button under btnAddTocart
    // would fail the type check here.
    target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
    target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", AppCompatTextView.class);
    target.tvlblProductdescription = Utils.findRequiredViewAsType(source, R.id.tvlblProductdescription, "field 'tvlblProductdescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so any
    // later unbind on this object hits the null check and throws.
    SJProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields sees null, so view access must
    // not happen after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.rvProductSlider = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvCategoryName = null;
    target.tvBreakdownPrice = null;
    target.ivCart = null;
    target.tvCartCounter = null;
    target.btnAddTocart = null;
    target.rvProductDetails = null;
    target.tvProductDescription = null;
    target.llProductDescription = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.tvlblProductdetail = null;
    target.tvlblProductdescription = null;
  }
}

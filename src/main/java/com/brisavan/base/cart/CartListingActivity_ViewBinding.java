/*
 * Copies views from an inflated layout into CartListingActivity's fields one by one, and later
 * releases them. The constructor looks each view up in source by resource id and casts it to the
 * field's declared type. unbind then empties each of those fields and drops the activity
 * reference. The target field is the only state: it is set while bindings are live and null once
 * they are cleared. So the constructor must run before unbind, and unbind may run only once.
 */
package com.brisavan.base.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;

/**
 * Implements Unbinder, so the owner can keep this object and call unbind when its views go away.
 */
public class CartListingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind and serves as the
   * already-cleared flag.
   */
  private CartListingActivity target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws if source has no view with the id
   * or the view is not of the given class, and the quoted field name appears in that error. A
   * layout change that drops or retypes a view therefore fails here rather than leaving a null
   * field.
   */
  public CartListingActivity_ViewBinding(CartListingActivity target, View source) {
    this.target = target;

    // The id and the field name differ here, so the layout must contain rvEditOrderDetails even
    // though the activity calls it rvCartListing; the same holds for swipeToRefresh and
    // srEditOrderDetails below.
    target.rvCartListing = Utils.findRequiredViewAsType(source, R.id.rvEditOrderDetails, "field 'rvCartListing'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srEditOrderDetails, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.btnProcessToCheckOut = Utils.findRequiredViewAsType(source, R.id.btnProcessToCheckOut, "field 'btnProcessToCheckOut'", AppCompatButton.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tvPriceCount, "field 'tvPriceCount'", AppCompatTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // The layout view must be the app's own ButtonRalewayRegular, not a plain button, or the type
    // check fails; the coupon field below likewise needs EditTextRalewayRegular.
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    target.tvlblOptions = Utils.findRequiredViewAsType(source, R.id.tvlblOptions, "field 'tvlblOptions'", AppCompatTextView.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", EditTextRalewayRegular.class);
    target.tilCouponCode = Utils.findRequiredViewAsType(source, R.id.tilCouponCode, "field 'tilCouponCode'", TextInputLayout.class);
    target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.llCouponCode, "field 'llCouponCode'", LinearLayout.class);
    target.tvlblTotalValue = Utils.findRequiredViewAsType(source, R.id.tvlblTotalValue, "field 'tvlblTotalValue'", AppCompatTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", AppCompatTextView.class);
    target.tvlblShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvlblShippingCharges, "field 'tvlblShippingCharges'", AppCompatTextView.class);
    target.tvShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvShippingCharges, "field 'tvShippingCharges'", AppCompatTextView.class);
    target.tvlblDiscount = Utils.findRequiredViewAsType(source, R.id.tvlblDiscount, "field 'tvlblDiscount'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvlblAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvlblAmountPayable, "field 'tvlblAmountPayable'", AppCompatTextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvAmountPayable, "field 'tvAmountPayable'", AppCompatTextView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    target.llCartSummary = Utils.findRequiredViewAsType(source, R.id.llCartSummary, "field 'llCartSummary'", LinearLayout.class);
    target.ivTagCoupon = Utils.findRequiredViewAsType(source, R.id.ivTagCoupon, "field 'ivTagCoupon'", AppCompatImageView.class);
    target.tvApplyCoupon = Utils.findRequiredViewAsType(source, R.id.tvApplyCoupon, "field 'tvApplyCoupon'", AppCompatTextView.class);
    target.llTotalValues = Utils.findRequiredViewAsType(source, R.id.llTotalValues, "field 'llTotalValues'", LinearLayout.class);
    // Each tax row is bound as three views, a label, a value and a LinearLayout, for CGST, SGST
    // and IGST in turn.
    target.tvlblCGST = Utils.findRequiredViewAsType(source, R.id.tvlblCGST, "field 'tvlblCGST'", AppCompatTextView.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", AppCompatTextView.class);
    target.llCGST = Utils.findRequiredViewAsType(source, R.id.llCGST, "field 'llCGST'", LinearLayout.class);
    target.tvlblSGST = Utils.findRequiredViewAsType(source, R.id.tvlblSGST, "field 'tvlblSGST'", AppCompatTextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", AppCompatTextView.class);
    target.llSGST = Utils.findRequiredViewAsType(source, R.id.llSGST, "field 'llSGST'", LinearLayout.class);
    target.tvlblIGST = Utils.findRequiredViewAsType(source, R.id.tvlblIGST, "field 'tvlblIGST'", AppCompatTextView.class);
    target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", AppCompatTextView.class);
    target.llIGST = Utils.findRequiredViewAsType(source, R.id.llIGST, "field 'llIGST'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields can still be cleared through it after this.target is
    // nulled.
    CartListingActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order, so the activity holds
    // no view references after unbinding; a field added to the constructor needs a matching line
    // here.
    target.rvCartListing = null;
    target.llNoDataFound = null;
    target.swipeToRefresh = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnProcessToCheckOut = null;
    target.llMenu = null;
    target.tvPriceCount = null;
    target.llHeader = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.llHeaderMain = null;
    target.btnRequestProduct = null;
    target.tvlblOptions = null;
    target.etCouponCode = null;
    target.tilCouponCode = null;
    target.llCouponCode = null;
    target.tvlblTotalValue = null;
    target.tvTotalValue = null;
    target.tvlblShippingCharges = null;
    target.tvShippingCharges = null;
    target.tvlblDiscount = null;
    target.tvDiscount = null;
    target.tvlblAmountPayable = null;
    target.tvAmountPayable = null;
    target.tvCartCounter = null;
    target.llCartSummary = null;
    target.ivTagCoupon = null;
    target.tvApplyCoupon = null;
    target.llTotalValues = null;
    target.tvlblCGST = null;
    target.tvCGST = null;
    target.llCGST = null;
    target.tvlblSGST = null;
    target.tvSGST = null;
    target.llSGST = null;
    target.tvlblIGST = null;
    target.tvIGST = null;
    target.llIGST = null;
  }
}

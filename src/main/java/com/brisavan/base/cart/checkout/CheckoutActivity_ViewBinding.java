/*
 * Looks up each view the checkout screen needs in a given root view and stores it in the matching
 * field of a CheckoutActivity, then clears those fields again on request. The constructor fills
 * all 35 fields in one pass through ButterKnife's findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails while the binding is built, not later when the field is first used.
 * The activity reference is the binding's only state. unbind drops that reference first and then
 * nulls every field, so each binding can be unbound once.
 */
package com.brisavan.base.cart.checkout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.CheckBoxRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value afterwards marks the binding as cleared,
   * and this is how a repeated unbind is detected.
   */
  private CheckoutActivity target;

  /**
   * source must contain every id listed below, or the constructor throws. The quoted field name
   * passed with each lookup is used only in the exception message when that lookup fails.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Header views come first: the back arrow, the title, the three action icons with the
    // notification and cart counters, and the containers llMenu and llHeaderMain.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRalewaySemibold.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", AppCompatImageView.class);
    target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivThird'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // Billing block: the heading, the change and edit labels, the name, phone and address texts,
    // and the CardView that frames them. The shipping block that follows mirrors it view for view,
    // with the same widget classes.
    target.tvlblBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvlblBillingAddress, "field 'tvlblBillingAddress'", TextViewRalewaySemibold.class);
    target.tvlblBillingChange = Utils.findRequiredViewAsType(source, R.id.tvlblBillingChange, "field 'tvlblBillingChange'", TextViewRalewayMedium.class);
    target.tvlblBillingEdit = Utils.findRequiredViewAsType(source, R.id.tvlblBillingEdit, "field 'tvlblBillingEdit'", TextViewRalewayMedium.class);
    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", TextViewRalewayMedium.class);
    target.tvBillingCellNumber = Utils.findRequiredViewAsType(source, R.id.tvBillingCellNumber, "field 'tvBillingCellNumber'", TextViewRalewayRegular.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextViewRalewayRegular.class);
    target.llBoxBillingAddress = Utils.findRequiredViewAsType(source, R.id.llBoxBillingAddress, "field 'llBoxBillingAddress'", CardView.class);
    target.tvlblShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvlblShippingAddress, "field 'tvlblShippingAddress'", TextViewRalewaySemibold.class);
    target.tvlblShippingChange = Utils.findRequiredViewAsType(source, R.id.tvlblShippingChange, "field 'tvlblShippingChange'", TextViewRalewayMedium.class);
    target.tvlblShippingEdit = Utils.findRequiredViewAsType(source, R.id.tvlblShippingEdit, "field 'tvlblShippingEdit'", TextViewRalewayMedium.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextViewRalewayMedium.class);
    target.tvShippingCellNumber = Utils.findRequiredViewAsType(source, R.id.tvShippingCellNumber, "field 'tvShippingCellNumber'", TextViewRalewayRegular.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextViewRalewayRegular.class);
    target.llBoxShippingAddress = Utils.findRequiredViewAsType(source, R.id.llBoxShippingAddress, "field 'llBoxShippingAddress'", CardView.class);
    // chkSameAsBilling is bound as CheckBoxRalewayRegular. If the layout uses a different widget
    // class under this id, the typed lookup fails at once.
    target.chkSameAsBilling = Utils.findRequiredViewAsType(source, R.id.chkSameAsBilling, "field 'chkSameAsBilling'", CheckBoxRalewayRegular.class);
    target.tvlblAddSelectShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvlblAddSelectShippingAddress, "field 'tvlblAddSelectShippingAddress'", TextViewRalewayRegular.class);
    target.llAddSelectShippingAddress = Utils.findRequiredViewAsType(source, R.id.llAddSelectShippingAddress, "field 'llAddSelectShippingAddress'", LinearLayout.class);
    target.llMainAddress = Utils.findRequiredViewAsType(source, R.id.llMainAddress, "field 'llMainAddress'", LinearLayout.class);
    // The next views hold the no-address state: the alert icon, the empty-list heading, the
    // message, the add-address button and their llNoAddress container.
    target.ivAlert = Utils.findRequiredViewAsType(source, R.id.ivAlert, "field 'ivAlert'", AppCompatImageView.class);
    target.tvlblEmptyList = Utils.findRequiredViewAsType(source, R.id.tvlblEmptyList, "field 'tvlblEmptyList'", TextViewRalewaySemibold.class);
    target.tvnoAddressMessage = Utils.findRequiredViewAsType(source, R.id.tvnoAddressMessage, "field 'tvnoAddressMessage'", TextViewRalewayRegular.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", ButtonRalewayRegular.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.llNoAddress, "field 'llNoAddress'", LinearLayout.class);
    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result.
    target.btnProcessToCheckOut = Utils.findRequiredViewAsType(source, R.id.btnProcessToCheckOut, "field 'btnProcessToCheckOut'", ButtonRalewayRegular.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local because this.target is set to null before the fields are
    // cleared.
    CheckoutActivity target = this.target;
    // A second call finds the reference already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even a partly finished unbind counts as cleared.
    this.target = null;

    // After this point the activity must not touch any of these fields, or it gets a
    // NullPointerException. The views are no longer held through them even while the activity
    // object stays reachable.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFirst = null;
    target.ivShare = null;
    target.ivSecond = null;
    target.tvNotificationCounter = null;
    target.ivThird = null;
    target.tvCartCounter = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.tvlblBillingAddress = null;
    target.tvlblBillingChange = null;
    target.tvlblBillingEdit = null;
    target.tvBillingName = null;
    target.tvBillingCellNumber = null;
    target.tvBillingAddress = null;
    target.llBoxBillingAddress = null;
    target.tvlblShippingAddress = null;
    target.tvlblShippingChange = null;
    target.tvlblShippingEdit = null;
    target.tvShippingName = null;
    target.tvShippingCellNumber = null;
    target.tvShippingAddress = null;
    target.llBoxShippingAddress = null;
    target.chkSameAsBilling = null;
    target.tvlblAddSelectShippingAddress = null;
    target.llAddSelectShippingAddress = null;
    target.llMainAddress = null;
    target.ivAlert = null;
    target.tvlblEmptyList = null;
    target.tvnoAddressMessage = null;
    target.btnAddAddress = null;
    target.llNoAddress = null;
    target.btnProcessToCheckOut = null;
    target.llHeader = null;
  }
}

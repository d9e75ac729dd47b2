/*
 * Connects the fields of a billing-and-shipping address form to the views in its layout and later
 * releases them. The form has name, email, company, GSTIN and order-note inputs, two address
 * blocks each with an address, a zip code and country, state and city spinners, a same-as-shipping
 * checkbox and a submit button. The constructor fills each field by id lookup under the source
 * root, and unbind clears the same fields once. The activity must not read these fields before the
 * binder is built or after unbind runs.
 */
package com.brisavan.base.cart.address;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.CheckBoxRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class AddAddressOldActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor, and unbind sets it to
   * null; a second unbind call relies on that null to fail.
   */
  private AddAddressOldActivity target;

  /**
   * Every lookup is required. An id missing under source, or a view that is not an instance of the
   * given class, throws IllegalStateException with the quoted field description. The throw stops
   * the constructor partway and leaves the earlier fields assigned.
   */
  public AddAddressOldActivity_ViewBinding(AddAddressOldActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llShippingAddress = Utils.findRequiredViewAsType(source, R.id.llShippingAddress, "field 'llShippingAddress'", LinearLayout.class);
    target.etShippingAddress = Utils.findRequiredViewAsType(source, R.id.etBillingAddress, "field 'etShippingAddress'", EditTextRalewayRegular.class);
    target.etShippingZipCode = Utils.findRequiredViewAsType(source, R.id.etBillingZipCode, "field 'etShippingZipCode'", EditTextRalewayRegular.class);
    target.spShippingCity = Utils.findRequiredViewAsType(source, R.id.spBillingCity, "field 'spShippingCity'", AppCompatSpinner.class);
    target.spShippingCountry = Utils.findRequiredViewAsType(source, R.id.spBillingCountry, "field 'spShippingCountry'", AppCompatSpinner.class);
    target.spShippingState = Utils.findRequiredViewAsType(source, R.id.spBillingState, "field 'spShippingState'", AppCompatSpinner.class);
    // Order notes and GSTIN are requested as EditTextRalewayRegular. The view at each id must be
    // that class or a subclass.
    target.etOrderNotes = Utils.findRequiredViewAsType(source, R.id.etOrderNotes, "field 'etOrderNotes'", EditTextRalewayRegular.class);
    target.etGSTin = Utils.findRequiredViewAsType(source, R.id.etGSTin, "field 'etGSTin'", EditTextRalewayRegular.class);
    target.etBillingName = Utils.findRequiredViewAsType(source, R.id.etBillingName, "field 'etBillingName'", EditTextRalewayRegular.class);
    // Labels here use three classes: AppCompatTextView for the name, shipping-details and email
    // labels, TextViewRalewayRegular for the order-note, billing-details, company and GSTIN
    // labels, and TextViewRalewaySemibold for the two address labels. Each id must match its own
    // class.
    target.lblBillingName = Utils.findRequiredViewAsType(source, R.id.lblBillingName, "field 'lblBillingName'", AppCompatTextView.class);
    // Company name, shipping name and email are requested as the material TextInputEditText, while
    // the other text inputs are requested as EditTextRalewayRegular. Swapping a view's class in
    // the layout for one outside the requested type makes the matching lookup throw.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", TextInputEditText.class);
    target.llBoxShippingDetails = Utils.findRequiredViewAsType(source, R.id.llBoxShippingDetails, "field 'llBoxShippingDetails'", LinearLayout.class);
    target.lblShippingDetails = Utils.findRequiredViewAsType(source, R.id.lblShippingDetails, "field 'lblShippingDetails'", AppCompatTextView.class);
    target.lblShippingName = Utils.findRequiredViewAsType(source, R.id.lblShippingName, "field 'lblShippingName'", AppCompatTextView.class);
    target.etShippingName = Utils.findRequiredViewAsType(source, R.id.etShippingName, "field 'etShippingName'", TextInputEditText.class);
    // This is the only checkbox bound here, requested as CheckBoxRalewayRegular.
    target.chkSameAsShipping = Utils.findRequiredViewAsType(source, R.id.chkSameAsShipping, "field 'chkSameAsShipping'", CheckBoxRalewayRegular.class);
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.etShippingAddress, "field 'etBillingAddress'", EditTextRalewayRegular.class);
    target.spBillingCountry = Utils.findRequiredViewAsType(source, R.id.spShippingCountry, "field 'spBillingCountry'", AppCompatSpinner.class);
    target.spBillingState = Utils.findRequiredViewAsType(source, R.id.spShippingState, "field 'spBillingState'", AppCompatSpinner.class);
    target.spBillingCity = Utils.findRequiredViewAsType(source, R.id.spShippingCity, "field 'spBillingCity'", AppCompatSpinner.class);
    target.etBillingZipCode = Utils.findRequiredViewAsType(source, R.id.etShippingZipCode, "field 'etBillingZipCode'", EditTextRalewayRegular.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.lblOrderNote = Utils.findRequiredViewAsType(source, R.id.lblOrderNote, "field 'lblOrderNote'", TextViewRalewayRegular.class);
    target.lblBillingDetails = Utils.findRequiredViewAsType(source, R.id.lblBillingDetails, "field 'lblBillingDetails'", TextViewRalewayRegular.class);
    target.lblCompanyName = Utils.findRequiredViewAsType(source, R.id.lblCompanyName, "field 'lblCompanyName'", TextViewRalewayRegular.class);
    target.lblGSTIn = Utils.findRequiredViewAsType(source, R.id.lblGSTIn, "field 'lblGSTIn'", TextViewRalewayRegular.class);
    target.llBoxBillingDetails = Utils.findRequiredViewAsType(source, R.id.llBoxBillingDetails, "field 'llBoxBillingDetails'", LinearLayout.class);
    target.lblBillingAddress = Utils.findRequiredViewAsType(source, R.id.lblBillingAddress, "field 'lblBillingAddress'", TextViewRalewaySemibold.class);
    // The three TextInputLayout fields (billing zip, shipping address, shipping zip) are bound on
    // their own ids, apart from the inputs they sit beside. Each must be present and must be a
    // TextInputLayout.
    target.tilBillingZipCode = Utils.findRequiredViewAsType(source, R.id.tilBillingZipCode, "field 'tilBillingZipCode'", TextInputLayout.class);
    target.llBoxBillingAddress = Utils.findRequiredViewAsType(source, R.id.llBoxBillingAddress, "field 'llBoxBillingAddress'", LinearLayout.class);
    target.lblShippingAddress = Utils.findRequiredViewAsType(source, R.id.lblShippingAddress, "field 'lblShippingAddress'", TextViewRalewaySemibold.class);
    target.tilShippingAddress = Utils.findRequiredViewAsType(source, R.id.tilShippingAddress, "field 'tilShippingAddress'", TextInputLayout.class);
    target.tilShippingZipCode = Utils.findRequiredViewAsType(source, R.id.tilShippingZipCode, "field 'tilShippingZipCode'", TextInputLayout.class);
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", AppCompatTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    // This is the last lookup. When it returns, all thirty-nine fields are assigned. If it throws,
    // the thirty-eight before it are set, but no binder exists to clear them.
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", ButtonRalewayRegular.class);
  }

  /**
   * Releases the activity's view references. It throws IllegalStateException if the bindings were
   * already cleared.
   */
  @Override
  public void unbind() {
    AddAddressOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the already-cleared check instead
    // of nulling again.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.llShippingAddress = null;
    target.etShippingAddress = null;
    target.etShippingZipCode = null;
    target.spShippingCity = null;
    target.spShippingCountry = null;
    target.spShippingState = null;
    target.etOrderNotes = null;
    target.etGSTin = null;
    target.etBillingName = null;
    target.lblBillingName = null;
    target.etCompanyName = null;
    target.llBoxShippingDetails = null;
    target.lblShippingDetails = null;
    target.lblShippingName = null;
    target.etShippingName = null;
    target.chkSameAsShipping = null;
    target.etBillingAddress = null;
    target.spBillingCountry = null;
    target.spBillingState = null;
    target.spBillingCity = null;
    target.etBillingZipCode = null;
    target.llHeaderMain = null;
    target.lblOrderNote = null;
    target.lblBillingDetails = null;
    target.lblCompanyName = null;
    target.lblGSTIn = null;
    target.llBoxBillingDetails = null;
    target.lblBillingAddress = null;
    target.tilBillingZipCode = null;
    target.llBoxBillingAddress = null;
    target.lblShippingAddress = null;
    target.tilShippingAddress = null;
    target.tilShippingZipCode = null;
    target.lblEmail = null;
    target.etEmail = null;
    target.btnAddAddress = null;
  }
}

/*
 * Connects the fields of an address-entry screen to the views in its layout and later releases
 * them. The screen has name, mobile, email, company, GSTIN, two address lines, landmark and
 * pincode inputs, country, state and city spinners, and an add button. The constructor looks up
 * each view by id under the given root and stores it in the matching field of the activity. unbind
 * clears the same fields. Build the binder before the activity reads any of these fields, and call
 * unbind at most once.
 */
package com.brisavan.base.cart.address;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which treats null as the sign that the bindings are already cleared.
   */
  private AddAddressActivity target;

  /**
   * source is the root under which every id is searched. Each lookup throws IllegalStateException,
   * naming the field, if the id is not found under source or the view found is not an instance of
   * the requested class. A layout without any one of these views therefore fails here, and fields
   * assigned before the failing lookup stay set.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", AppCompatImageView.class);
    // Both counter views are requested as TextViewRalewayMedium, so the view at each of these ids
    // must be an instance of that class or the lookup throws.
    target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivThird'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // Each form input is paired with a LinearLayout wrapper on its own id, and both are required.
    // Removing only a wrapper from the layout still breaks binding, even if the activity uses just
    // the input.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditTextRalewayRegular.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditTextRalewayRegular.class);
    target.llMobileNumber = Utils.findRequiredViewAsType(source, R.id.llMobileNumber, "field 'llMobileNumber'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextRalewayRegular.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditTextRalewayRegular.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.llCompanyName, "field 'llCompanyName'", LinearLayout.class);
    target.etGSTin = Utils.findRequiredViewAsType(source, R.id.etGSTin, "field 'etGSTin'", EditTextRalewayRegular.class);
    target.llGSTIN = Utils.findRequiredViewAsType(source, R.id.llGSTIN, "field 'llGSTIN'", LinearLayout.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.etAddressLine1, "field 'etAddressLine1'", EditTextRalewayRegular.class);
    target.llAddressLine1 = Utils.findRequiredViewAsType(source, R.id.llAddressLine1, "field 'llAddressLine1'", LinearLayout.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.etAddressLine2, "field 'etAddressLine2'", EditTextRalewayRegular.class);
    target.llAddressLine2 = Utils.findRequiredViewAsType(source, R.id.llAddressLine2, "field 'llAddressLine2'", LinearLayout.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditTextRalewayRegular.class);
    target.llLandmark = Utils.findRequiredViewAsType(source, R.id.llLandmark, "field 'llLandmark'", LinearLayout.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditTextRalewayRegular.class);
    target.llPinCode = Utils.findRequiredViewAsType(source, R.id.llPinCode, "field 'llPinCode'", LinearLayout.class);
    // Country, state and city are bound as AppCompatSpinner rather than as text inputs, so the
    // layout must use that class (or a subclass) at these ids.
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", AppCompatSpinner.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", LinearLayout.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.spState, "field 'spState'", AppCompatSpinner.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", AppCompatSpinner.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    // This is the last lookup. If it throws, every earlier field is already assigned, but the
    // constructor returns no binder, so nothing is left to call unbind on those fields.
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", ButtonRalewayRegular.class);
  }

  /**
   * Drops the activity's references to the bound views. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call takes the already-cleared branch
    // instead of running the nulling again.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A field added to one list
    // must also go in the other, or the activity keeps that view after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.ivFirst = null;
    target.ivShare = null;
    target.ivSecond = null;
    target.tvNotificationCounter = null;
    target.ivThird = null;
    target.tvCartCounter = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.etName = null;
    target.llName = null;
    target.etMobileNumber = null;
    target.llMobileNumber = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etCompanyName = null;
    target.llCompanyName = null;
    target.etGSTin = null;
    target.llGSTIN = null;
    target.etAddressLine1 = null;
    target.llAddressLine1 = null;
    target.etAddressLine2 = null;
    target.llAddressLine2 = null;
    target.etLandmark = null;
    target.llLandmark = null;
    target.etPincode = null;
    target.llPinCode = null;
    target.spCountry = null;
    target.llCountry = null;
    target.spState = null;
    target.llState = null;
    target.spCity = null;
    target.llCity = null;
    target.btnAddAddress = null;
  }
}

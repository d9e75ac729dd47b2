/*
 * Connects a ProfileActivity to its layout using Butter Knife. The constructor looks up each view
 * by id in the given source view and stores it in the matching activity field, and unbind later
 * sets all those fields back to null. The two steps must be paired, one bind then one unbind,
 * because the stored target is cleared on the first unbind and a second call throws.
 */
package com.brisavan.base.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already
   * released.
   */
  private ProfileActivity target;

  /**
   * Must run on the main thread, as it touches views. Each lookup below is required: if the id is
   * absent from source or the view is not of the stated class, Butter Knife throws, and the quoted
   * field name appears in that error message.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Header bar: back arrow, title, action icons with their notification and cart counters, and
    // the menu and header containers.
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
    // Profile summary: user name, round picture, edit-picture icon and the frame around them. The
    // layout id profile_image feeds the profileImage field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextViewRalewaySemibold.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.ivEditProfilePic = Utils.findRequiredViewAsType(source, R.id.ivEditProfilePic, "field 'ivEditProfilePic'", AppCompatImageView.class);
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rlProfile, "field 'rlProfile'", FrameLayout.class);
    // Each editable detail comes as a triple: an input field, its TextInputLayout wrapper and an
    // edit icon. The triple repeats for name, cell number, email and company name.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditTextRalewayRegular.class);
    target.tilUserName = Utils.findRequiredViewAsType(source, R.id.tilUserName, "field 'tilUserName'", TextInputLayout.class);
    target.ivProfileNameEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileNameEdit, "field 'ivProfileNameEdit'", AppCompatImageView.class);
    target.etCellNo = Utils.findRequiredViewAsType(source, R.id.etCellNo, "field 'etCellNo'", EditTextRalewayRegular.class);
    target.tilUserCellNo = Utils.findRequiredViewAsType(source, R.id.tilUserCellNo, "field 'tilUserCellNo'", TextInputLayout.class);
    target.ivProfileCellNoEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCellNoEdit, "field 'ivProfileCellNoEdit'", AppCompatImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextRalewayRegular.class);
    target.tilUserEmail = Utils.findRequiredViewAsType(source, R.id.tilUserEmail, "field 'tilUserEmail'", TextInputLayout.class);
    target.ivProfileEmailEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileEmailEdit, "field 'ivProfileEmailEdit'", AppCompatImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditTextRalewayRegular.class);
    target.tilUserCompanyName = Utils.findRequiredViewAsType(source, R.id.tilUserCompanyName, "field 'tilUserCompanyName'", TextInputLayout.class);
    target.ivProfileCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCompanyNameEdit, "field 'ivProfileCompanyNameEdit'", AppCompatImageView.class);
    // City is chosen through a Spinner rather than a text field, and it has its own edit icon.
    target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", Spinner.class);
    target.ivProfileCityEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCityEdit, "field 'ivProfileCityEdit'", AppCompatImageView.class);
    // Save button, then the push-notification label, its status text and its switch.
    target.btnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", ButtonRalewayRegular.class);
    target.tvNotificationLbl = Utils.findRequiredViewAsType(source, R.id.tvNotificationLbl, "field 'tvNotificationLbl'", TextViewRalewaySemibold.class);
    target.tvlblNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tvlblNotificationStatus, "field 'tvlblNotificationStatus'", TextViewRalewayRegular.class);
    target.swPushNotificationEnabledStatus = Utils.findRequiredViewAsType(source, R.id.swPushNotificationEnabledStatus, "field 'swPushNotificationEnabledStatus'", SwitchCompat.class);
    // Footer and header containers. llHeader is a LinearLayoutCompat, while llHeaderMain above is
    // a plain LinearLayout.
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    ProfileActivity target = this.target;
    // A second unbind throws here, because the first one set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the discarded view hierarchy be garbage collected even
    // while the activity object lives on. Any field added to the constructor needs a matching null
    // here.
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
    target.tvUserName = null;
    target.profileImage = null;
    target.ivEditProfilePic = null;
    target.rlProfile = null;
    target.etName = null;
    target.tilUserName = null;
    target.ivProfileNameEdit = null;
    target.etCellNo = null;
    target.tilUserCellNo = null;
    target.ivProfileCellNoEdit = null;
    target.etEmail = null;
    target.tilUserEmail = null;
    target.ivProfileEmailEdit = null;
    target.etCompanyName = null;
    target.tilUserCompanyName = null;
    target.ivProfileCompanyNameEdit = null;
    target.spProfileCity = null;
    target.ivProfileCityEdit = null;
    target.btnUpdateProfile = null;
    target.tvNotificationLbl = null;
    target.tvlblNotificationStatus = null;
    target.swPushNotificationEnabledStatus = null;
    target.llFooter = null;
    target.llHeader = null;
  }
}

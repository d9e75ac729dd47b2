/*
 * Connects ProfileFragment's @BindView fields to the views in an inflated layout. The constructor
 * looks up each id in source and writes the typed view straight into the fragment's
 * package-visible field. unbind later sets every one of those fields, and its own target
 * reference, back to null. unbind can succeed only once per instance, and a second call throws.
 */
package com.brisavan.base.dashboard.main.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class, and the quoted field description is used in that error message.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", AppCompatTextView.class);
    target.llMyProfile = Utils.findRequiredViewAsType(source, R.id.llMyProfile, "field 'llMyProfile'", LinearLayout.class);
    target.tvMenuIsInquiry = Utils.findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", ButtonRalewayRegular.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", AppCompatTextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", AppCompatTextView.class);
    target.tvShippingAddressLbl = Utils.findRequiredViewAsType(source, R.id.tvShippingAddressLbl, "field 'tvShippingAddressLbl'", AppCompatTextView.class);
    target.llShippingAddress = Utils.findRequiredViewAsType(source, R.id.llShippingAddress, "field 'llShippingAddress'", LinearLayout.class);
    target.tvSettingsLbl = Utils.findRequiredViewAsType(source, R.id.tvSettingsLbl, "field 'tvSettingsLbl'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above even though
    // the fields are already null.
    this.target = null;

    // Dropping every view reference stops the fragment from holding on to the destroyed layout.
    // Code that touches these fields afterwards sees null, which the ivUserProfile check in
    // ProfileFragment.onResume allows for.
    target.llHeader = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvProfile = null;
    target.llMyProfile = null;
    target.tvMenuIsInquiry = null;
    target.llOrder = null;
    target.btnLogout = null;
    target.tvOrderCount = null;
    target.tvShippingAddress = null;
    target.tvShippingAddressLbl = null;
    target.llShippingAddress = null;
    target.tvSettingsLbl = null;
  }
}

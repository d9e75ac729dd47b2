/*
 * Looks up each view of the sign-up screen in a root view and stores it in the matching field of
 * the activity, and later clears those fields again. The constructor does every lookup at once, so
 * the activity's fields can be used as soon as it returns. unbind may run once: it drops the
 * stored activity, so a second call finds nothing and throws.
 */
package com.brisavan.base.login.signup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SignUpActivity target;

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required-view helper. It fails with an exception naming the
    // quoted field if the id is missing from source or the view has another type, so the layout
    // must hold all seventeen ids with these types.
    target.tvSigUpTitle = Utils.findRequiredViewAsType(source, R.id.tvSigUpTitle, "field 'tvSigUpTitle'", TextViewRalewaySemibold.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditTextRalewayRegular.class);
    target.tilUserName = Utils.findRequiredViewAsType(source, R.id.tilUserName, "field 'tilUserName'", TextInputLayout.class);
    target.etCellNo = Utils.findRequiredViewAsType(source, R.id.etCellNo, "field 'etCellNo'", EditTextRalewayRegular.class);
    target.tilCellNo = Utils.findRequiredViewAsType(source, R.id.tilCellNo, "field 'tilCellNo'", TextInputLayout.class);
    target.etUserCompanyName = Utils.findRequiredViewAsType(source, R.id.etUserCompanyName, "field 'etUserCompanyName'", EditTextRalewayRegular.class);
    target.tilUserCompanyName = Utils.findRequiredViewAsType(source, R.id.tilUserCompanyName, "field 'tilUserCompanyName'", TextInputLayout.class);
    target.spUserCity = Utils.findRequiredViewAsType(source, R.id.spUserCity, "field 'spUserCity'", AppCompatSpinner.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", ButtonRalewayRegular.class);
    target.tvSignin = Utils.findRequiredViewAsType(source, R.id.tvSignin, "field 'tvSignin'", TextViewRalewayRegular.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", AppCompatImageView.class);
    target.tvlblAlreadyHaveAccount = Utils.findRequiredViewAsType(source, R.id.tvlblAlreadyHaveAccount, "field 'tvlblAlreadyHaveAccount'", TextViewRalewayRegular.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextRalewayRegular.class);
    target.etGSTin = Utils.findRequiredViewAsType(source, R.id.etGSTin, "field 'etGSTin'", EditTextRalewayRegular.class);
    target.tilUserEmail = Utils.findRequiredViewAsType(source, R.id.tilUserEmail, "field 'tilUserEmail'", TextInputLayout.class);
    target.tilGSTIN = Utils.findRequiredViewAsType(source, R.id.tilGSTIN, "field 'tilGSTIN'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the instance field can be nulled before the activity's
    // fields are cleared through the local.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind hit the check above and throw, instead of
    // clearing the fields again.
    this.target = null;

    // After unbind every bound field is null, so activity code that touches these views afterwards
    // gets a NullPointerException.
    target.tvSigUpTitle = null;
    target.etUserName = null;
    target.tilUserName = null;
    target.etCellNo = null;
    target.tilCellNo = null;
    target.etUserCompanyName = null;
    target.tilUserCompanyName = null;
    target.spUserCity = null;
    target.btnSignUp = null;
    target.tvSignin = null;
    target.llHeader = null;
    target.ivAppLogo = null;
    target.tvlblAlreadyHaveAccount = null;
    target.etEmail = null;
    target.etGSTin = null;
    target.tilUserEmail = null;
    target.tilGSTIN = null;
  }
}

/*
 * Binds each of the thirteen view fields of OTPActivity to the view with the same id under a
 * source view, and nulls them again on unbind. The constructor does every lookup at once, passing
 * each field's description for the error raised when a view is missing or of another type, so the
 * layout must contain every id. unbind may run only once: it clears the stored target first and
 * throws IllegalStateException on a second call.
 */
package com.brisavan.base.login.otp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private OTPActivity target;

  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    this.target = target;

    target.tvOTPDesc = Utils.findRequiredViewAsType(source, R.id.tvOTPDesc, "field 'tvOTPDesc'", AppCompatTextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", AppCompatTextView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendCode, "field 'tvResendCode'", AppCompatTextView.class);
    target.tvChangeMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeMobileNumber, "field 'tvChangeMobileNumber'", AppCompatTextView.class);
    target.etOne = Utils.findRequiredViewAsType(source, R.id.etOne, "field 'etOne'", AppCompatEditText.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.etTwo, "field 'etTwo'", AppCompatEditText.class);
    target.etThree = Utils.findRequiredViewAsType(source, R.id.etThree, "field 'etThree'", AppCompatEditText.class);
    target.etFour = Utils.findRequiredViewAsType(source, R.id.etFour, "field 'etFour'", AppCompatEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvOTP = Utils.findRequiredViewAsType(source, R.id.tvOTP, "field 'tvOTP'", AppCompatTextView.class);
    target.tvlblOTPMessage = Utils.findRequiredViewAsType(source, R.id.tvlblOTPMessage, "field 'tvlblOTPMessage'", AppCompatTextView.class);
    target.lblResendOTP = Utils.findRequiredViewAsType(source, R.id.lblResendOTP, "field 'lblResendOTP'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOTPDesc = null;
    target.tvTimer = null;
    target.tvResendCode = null;
    target.tvChangeMobileNumber = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etFour = null;
    target.btnLogin = null;
    target.rlHeader = null;
    target.tvOTP = null;
    target.tvlblOTPMessage = null;
    target.lblResendOTP = null;
  }
}

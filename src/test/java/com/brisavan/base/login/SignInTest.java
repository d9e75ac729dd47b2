/*
 * Drives the mobile-number and OTP screens against the stub server's tables. The first test reads
 * the code shown on the OTP screen and checks that it matches the sign-in OTP the server stored,
 * then enters it. The second walks through a short number, an unregistered number and a wrong
 * code, and none of them may set the "islogin" flag.
 */
package com.brisavan.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in with a mobile number and the OTP the server sends. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends LoginSteps {

    @Test
    public void theCodeShownOnTheOtpScreenSignsInAndOpensTheDashboard() {
        SignInActivity signIn = signInScreen();
        type(signIn, R.id.etMobile, "9876543210");
        signIn.findViewById(R.id.btnLogin).performClick();
        OTPActivity otp = otpScreen();
        String code = text(otp, R.id.tvOTP);
        // The shown code must equal the server's stored OTP for Asha, so entering it exercises the
        // real match.
        assertEquals(row("usermetaauths", "userId", ASHA).get("signinotp").getAsString(), code);

        enterOtp(otp, code);
        runUntilShown(MainDashboardActivity.class);
        UserModel user = UserModel.getInstance();
        assertEquals(ASHA, user.getUserId().toString());
        assertEquals("tok-asha-9f2c1e7b", user.getUserApiToken());
        assertTrue(PrefHelper.getInstance().getBoolean("islogin", false));
    }

    @Test
    public void shortOrUnknownNumbersAndWrongCodesDoNotSignIn() {
        // Turns open registration off on the server, which the sign-in screen answers by hiding
        // its sign-up link.
        row("settings", "registerallow", "ALLOW").addProperty("status", 0);
        SignInActivity signIn = signInScreen();
        assertEquals(View.GONE, signIn.findViewById(R.id.llSignUp).getVisibility());

        // Five digits are too few: the login button stays disabled and the field shows the
        // mobile-number error.
        type(signIn, R.id.etMobile, "98765");
        assertFalse(signIn.findViewById(R.id.btnLogin).isEnabled());
        assertEquals(signIn.getString(R.string.msg_enter_mobile_number_incorrect),
                ((TextInputLayout) signIn.findViewById(R.id.tilMobile)).getError().toString());

        type(signIn, R.id.etMobile, "9111111111");
        signIn.findViewById(R.id.btnLogin).performClick();
        runUntil(() -> screen().contains("This mobile number is not registered"), 10000);
        assertTrue(current() instanceof SignInActivity);

        type(signIn, R.id.etMobile, "9876543210");
        signIn.findViewById(R.id.btnLogin).performClick();
        OTPActivity otp = otpScreen();
        // Derives a different four-digit code from the shown one. For example, 1234 gives 1000 +
        // 235 % 9000 = 1235, and 9999 gives 1000 + 9000 % 9000 = 1000. It is always the next code,
        // wrapping from the top back to 1000.
        String wrong = String.valueOf(1000 + (Integer.parseInt(text(otp, R.id.tvOTP)) - 999) % 9000);
        enterOtp(otp, wrong);
        // A rejected code empties all four boxes, so waiting for that shows the server's refusal
        // has come back.
        runUntil(() -> (text(otp, R.id.etOne) + text(otp, R.id.etTwo) + text(otp, R.id.etThree) + text(otp, R.id.etFour)).isEmpty(), 10000);
        assertFalse(otp.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(current() instanceof OTPActivity);
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
    }
}

/*
 * Drives sign-up from the sign-in screen's link through to the sign-up OTP, with the stub server's
 * settings rows deciding which fields show and which are required. Each test shapes those settings
 * or the cities table first, then fills the form and checks both the button's state and the user
 * row the server ends up holding. Open registration is expected to sign the new user straight in.
 * Admin approval is expected to leave the user PENDING and return to sign-in.
 */
package com.brisavan.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.brisavan.base.R;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.login.signup.SignUpActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Sign up with the fields the server's settings ask for, then the sign-up OTP. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends LoginSteps {

    /**
     * Reaches sign-up the way a user does, through the link on the sign-in screen, and waits for
     * that screen before returning it.
     */
    private SignUpActivity signUpScreen() {
        signInScreen().findViewById(R.id.tvUserSignUp).performClick();
        return runUntilShown(SignUpActivity.class);
    }

    @Test
    public void aNewUserWithACityFromTheServerIsSignedUpAndLoggedIn() {
        SignUpActivity signUp = signUpScreen();
        Spinner city = signUp.findViewById(R.id.spUserCity);
        // The spinner holds one entry more than the server's cities, so reaching that count means
        // the list has arrived.
        runUntil(() -> city.getCount() == 1 + StubServer.table("cities").size(), 10000);
        type(signUp, R.id.etUserName, "Meera Nair");
        type(signUp, R.id.etCellNo, "9811122233");
        assertFalse(signUp.findViewById(R.id.btnSignUp).isEnabled()); // the city is mandatory
        // Position 2 is the second server city because of the leading entry. That is why the
        // cityId check below reads index 1 of the cities table.
        city.setSelection(2);
        settle(300);
        assertTrue(signUp.findViewById(R.id.btnSignUp).isEnabled());

        signUp.findViewById(R.id.btnSignUp).performClick();
        enterOtp(otpScreen(), text(current(), R.id.tvOTP));
        runUntilShown(MainDashboardActivity.class);
        // The created user is found on the server by the number typed into the form.
        JsonObject created = row("users", "cellnumber", "9811122233");
        assertEquals("ACTIVE", created.get("userstatus").getAsString());
        assertEquals(StubServer.table("cities").get(1).get("id"), created.get("cityId"));
        // The id the app holds for the signed-in user must be the server's id for the new row.
        assertEquals(created.get("id").getAsString(), UserModel.getInstance().getUserId().toString());
    }

    @Test
    public void withNoCitiesFromTheServerAMandatoryCityStillBlocksSignUp() {
        // Empties the server's cities before the screen asks for them, so the spinner offers
        // nothing to pick.
        StubServer.table("cities").clear();
        SignUpActivity signUp = signUpScreen();
        settle(1000); // the empty city list
        type(signUp, R.id.etUserName, "Meera Nair");
        type(signUp, R.id.etCellNo, "9811122233");
        assertFalse(signUp.findViewById(R.id.btnSignUp).isEnabled());

        // Tapping the disabled button must reach nothing: no user row with that number appears on
        // the server.
        signUp.findViewById(R.id.btnSignUp).performClick();
        settle(1000);
        assertNull(row("users", "cellnumber", "9811122233"));
    }

    @Test
    public void withAdminApprovalOnlyTheNewUserWaitsAndTheServersFieldRulesApply() {
        // Switches registration from open to admin approval.
        row("settings", "registerallow", "ALLOW").addProperty("status", 0);
        row("settings", "registerallow", "ADMINAPPROVE").addProperty("status", 1);
        // Field rules the screen reads: email shown and required, GSTIN hidden, and city hidden
        // though marked mandatory. The test expects the hidden city not to block the button once
        // the email is valid.
        row("settings", "registerallow", "Signup_Options").addProperty("text", "[{\"field_name\":\"Email\",\"visible\":1,\"mandatory\":1},"
                + "{\"field_name\":\"GSTIN\",\"visible\":0,\"mandatory\":0},{\"field_name\":\"City\",\"visible\":0,\"mandatory\":1}]");
        SignUpActivity signUp = signUpScreen();
        assertEquals(View.GONE, signUp.findViewById(R.id.tilGSTIN).getVisibility());
        assertEquals(View.GONE, signUp.findViewById(R.id.spUserCity).getVisibility());
        type(signUp, R.id.etUserName, "Meera Nair");
        type(signUp, R.id.etCellNo, "9811122233");
        // A half-typed address keeps the button off and puts the email error on its layout.
        type(signUp, R.id.etEmail, "meera@");
        assertFalse(signUp.findViewById(R.id.btnSignUp).isEnabled());
        assertEquals(signUp.getString(R.string.please_enter_valid_email),
                ((TextInputLayout) signUp.findViewById(R.id.tilUserEmail)).getError().toString());
        type(signUp, R.id.etEmail, "meera@shop.example");
        assertTrue(signUp.findViewById(R.id.btnSignUp).isEnabled());

        signUp.findViewById(R.id.btnSignUp).performClick();
        enterOtp(otpScreen(), text(current(), R.id.tvOTP));
        runUntil(() -> screen().contains(signUp.getString(R.string.msg_registration_request_send_to_admin)), 10000);
        runUntilShown(SignInActivity.class);
        // The server keeps the new user as PENDING, and the device does not record a sign-in.
        assertEquals("PENDING", row("users", "cellnumber", "9811122233").get("userstatus").getAsString());
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
    }

    @Test
    public void changingTheMobileNumberAfterTheApprovalMessageStaysOnSignUp() {
        // Admin approval with the default field rules, so a city must be picked before the button
        // enables.
        row("settings", "registerallow", "ALLOW").addProperty("status", 0);
        row("settings", "registerallow", "ADMINAPPROVE").addProperty("status", 1);
        SignUpActivity signUp = signUpScreen();
        Spinner city = signUp.findViewById(R.id.spUserCity);
        runUntil(() -> city.getCount() == 1 + StubServer.table("cities").size(), 10000);
        type(signUp, R.id.etUserName, "Meera Nair");
        type(signUp, R.id.etCellNo, "9811122233");
        city.setSelection(2);
        settle(300);
        signUp.findViewById(R.id.btnSignUp).performClick();
        OTPActivity otp = otpScreen();
        enterOtp(otp, text(otp, R.id.tvOTP));
        runUntil(() -> screen().contains(signUp.getString(R.string.msg_registration_request_send_to_admin)), 10000);

        // Changing the number from the OTP screen after the approval message must lead back to
        // sign-up.
        otp.findViewById(R.id.tvChangeMobileNumber).performClick();
        runUntilShown(SignUpActivity.class);
        // Waits long enough for any delayed move off the screen to fire. The screen text is the
        // failure message, so a wrong screen shows what it displayed.
        settle(6000);
        assertTrue(screen(), current() instanceof SignUpActivity);
    }
}

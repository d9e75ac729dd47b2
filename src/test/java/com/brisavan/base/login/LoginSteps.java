package com.brisavan.base.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The steps a user takes on the login screens, shared by the login area's tests. */
abstract class LoginSteps extends AppDriver {

    static final String ASHA = "a0000000-0000-4000-8000-000000000001";

    SignInActivity signInScreen() {
        launch(null);
        return runUntilShown(SignInActivity.class);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the OTP screen and the code it shows (the one the server sent), and returns the screen. */
    OTPActivity otpScreen() {
        OTPActivity otp = runUntilShown(OTPActivity.class);
        runUntil(() -> !text(otp, R.id.tvOTP).isEmpty(), 10000);
        return otp;
    }

    void enterOtp(OTPActivity otp, String code) {
        int[] boxes = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour};
        for (int i = 0; i < 4; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
        assertTrue(otp.findViewById(R.id.btnLogin).isEnabled());
        otp.findViewById(R.id.btnLogin).performClick();
    }

    static JsonObject row(String table, String key, String value) {
        return StubServer.table(table).stream().filter(o -> value.equals(o.get(key).getAsString())).findFirst().orElse(null);
    }

    /** Waits for an alert with that message and presses its OK. */
    void acceptDialog(String message) {
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

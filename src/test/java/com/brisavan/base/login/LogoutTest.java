/*
 * Signs Asha in through the shared login steps and checks each way a session ends: the drawer's
 * logout, the account tab's logout, a token the server no longer holds, and a push of type 3. All
 * four paths are judged by the same end state in assertSignedOutTo. Only the two button logouts
 * are expected to clear the token on the server. The push path leaves it in place.
 */
package com.brisavan.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisavan.base.R;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Log out from the dashboard, and the logouts the server forces. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends LoginSteps {

    /**
     * Opens the dashboard as Asha and settles for 1000 before handing it back, so each test starts
     * from a dashboard that has had time to finish opening.
     */
    private MainDashboardActivity dashboard() {
        MainDashboardActivity dashboard = openDashboardAs(ASHA);
        settle(1000);
        return dashboard;
    }

    /**
     * The dialog with the given message is accepted before waiting for sign-in. The user model and
     * the "islogin" preference are then checked once the sign-in screen is showing.
     */
    private void assertSignedOutTo(String message) {
        acceptDialog(message);
        runUntilShown(SignInActivity.class);
        assertNull(UserModel.getInstance());
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionOnTheServer() {
        MainDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.llLogout).performClick();
        assertSignedOutTo(dashboard.getString(R.string.msg_logout));
        // A button logout also blanks the token on Asha's server row, so the server ends the
        // session as well as the device.
        assertTrue(row("users", "id", ASHA).get("apitoken").isJsonNull());
    }

    @Test
    public void logoutFromTheAccountTab() {
        MainDashboardActivity dashboard = dashboard();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_profile);
        settle(500);
        dashboard.findViewById(R.id.btnLogout).performClick();
        assertSignedOutTo(dashboard.getString(R.string.msg_logout));
        assertTrue(row("users", "id", ASHA).get("apitoken").isJsonNull());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() {
        storeSignedInUser(ASHA);
        // Replaces the server's token after the device has stored Asha's, so the launch sends a
        // token the server no longer knows.
        row("users", "id", ASHA).addProperty("apitoken", "tok-revoked");
        launch(null);
        assertSignedOutTo(RuntimeEnvironment.getApplication().getString(R.string.str_session_expired_login_again));
    }

    @Test
    public void aPushOfType3EndsTheSession() {
        MainDashboardActivity dashboard = dashboard();
        // The broadcast MyFirebaseMessagingService sends; a device hands each receiver the activity
        // that registered it (Robolectric would hand its base context).
        Intent push = new Intent("notificationApp").putExtra("notificationType", "3");
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction("notificationApp")) {
                receiver.broadcastReceiver.onReceive(dashboard, push);
            }
        }
        assertSignedOutTo(dashboard.getString(R.string.str_logout_another_device));
        // Unlike the button logouts, the push leaves the server's token unchanged; only the device
        // forgets the session.
        assertEquals("tok-asha-9f2c1e7b", row("users", "id", ASHA).get("apitoken").getAsString());
    }
}

/*
 * Starts the app from its launcher with no user signed in and checks where the splash routes it.
 * Each test drives the app through AppDriver's launch and runUntil loops and compares what the app
 * shows with the stub server's tables. The cases covered are sign-in with the server's colours
 * applied, a single sign-in after a pause and resume, and staying on the splash while the server
 * is down.
 */
package com.brisavan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Starting the app: the launcher against the stand-in server, signed out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {

    @Test
    public void splashAppliesTheServersColoursAndRoutesToSignIn() {
        launch(null);
        SignInActivity signIn = runUntilShown(SignInActivity.class);

        // The expected header colour is read from the first colorcodes row, so the check follows
        // whatever the stub serves instead of a fixed value.
        String serverHeader = StubServer.table("colorcodes").get(0).getAsJsonObject("color_code").get("strHeaderColor").getAsString();
        assertEquals(serverHeader, AppMainConstants.AppColor.strHeaderColor);
        // The default of false makes a missing extra fail the check.
        assertTrue(signIn.getIntent().getBooleanExtra("isSignUpVisible", false));
    }

    @Test
    public void aSplashPausedAndResumedBeforeItRoutesOpensSignInOnce() {
        launch(null);
        // The splash is paused and resumed before its work has finished, which is the case that
        // could route twice.
        stack.get(0).pause().resume();
        runUntilShown(SignInActivity.class);
        // Settling three seconds gives a second, late route time to be followed onto the stack
        // before the count is taken.
        settle(3000);
        assertEquals(1, stack.stream().filter(screen -> screen.get() instanceof SignInActivity).count());
    }

    @Test
    public void withTheServerDownTheSplashShowsItsFailureAndStays() {
        // With the server stopped the splash's request fails; the finally block starts it again so
        // the tests that run after find it up.
        StubServer.stop();
        try {
            launch(null);
            runUntil(() -> findSnackbar(current().getWindow().getDecorView()), 10000);
            settle(3000);
            assertTrue(current() instanceof SplashActivity);
        } finally {
            StubServer.start();
        }
    }

    /**
     * A depth-first search that stops at the first SnackbarLayout; unlike collectTexts it ignores
     * visibility, so a hidden snackbar still counts.
     */
    private static boolean findSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findSnackbar(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

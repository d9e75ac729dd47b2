package com.brisavan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** The start: the launcher against the stand-in server, signed out. Prints the screen and saves a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppDriver {

    @Test
    public void splashAppliesTheServersColoursAndRoutesToSignIn() throws IOException {
        launch(null);
        SignInActivity signIn = runUntilShown(SignInActivity.class);

        String serverHeader = StubServer.table("colorcodes").get(0).getAsJsonObject("color_code").get("strHeaderColor").getAsString();
        assertEquals(serverHeader, AppMainConstants.AppColor.strHeaderColor);
        assertTrue(signIn.getIntent().getBooleanExtra("isSignUpVisible", false));

        settle(500);
        System.out.println("On screen: " + screen());
        View root = signIn.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screen.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    @Test
    public void withTheServerDownTheSplashShowsItsFailureAndStays() {
        StubServer.stop();
        try {
            launch(null);
            settle(8000);
            assertTrue(current() instanceof SplashActivity);
            System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getShownDialogs().size() + " " + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? "" : org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
            assertTrue(screen(), findSnackbar(current().getWindow().getDecorView()));
        } finally {
            StubServer.start();
        }
    }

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

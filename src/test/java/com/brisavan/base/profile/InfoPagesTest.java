/*
 * Drives the dashboard drawer's three information entries under Robolectric and checks each page
 * against StubServer data. The privacy policy tests first read the HTML that the WebView's shadow
 * last received through loadDataWithBaseURL. They then rewrite settings row "12" and trigger a
 * refresh with pullDown, expecting either the new text or the error message. Contact us compares
 * each TextView with the fields of settings row "14", and about us checks the URL handed to its
 * WebView and fetches that URL. Every test starts from openDashboard, which signs in as one fixed
 * user id.
 */
package com.brisavan.base.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.aboutus.AboutUsActivity;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Privacy policy, contact us and about us, opened from the dashboard's drawer. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends AppDriver {

    @Test
    public void privacyPolicyShowsTheServersTextAndRefreshesOnAPull() throws Exception {
        openDashboard().findViewById(R.id.llPrivacyPolicy).performClick();
        PrivacyPolicyActivity privacy = runUntilShown(PrivacyPolicyActivity.class);
        WebView web = privacy.findViewById(R.id.wvPrivacyPolicy);
        // The policy arrives asynchronously, so the shadow's last loadDataWithBaseURL record stays
        // null until the server's text has been loaded; runUntil gets a limit of 10000.
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000);
        // Checks the text the row holds before it is changed below, so the later assertion can
        // only pass on a second load.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We never sell your data."));

        // Rewriting the row after the first load means "Updated policy" can only reach the WebView
        // through a new request.
        setting("12").addProperty("text", "<html><body><p>Updated policy</p></body></html>");
        pullDown(privacy.findViewById(R.id.srPrivacyPolicy));
        // The condition reads getLastLoadDataWithBaseURL inside the lambda rather than capturing a
        // value, so it sees whatever load follows the pull.
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Updated policy"), 10000);
    }

    @Test
    public void aFailedRefreshOfThePrivacyPolicyStopsTheRefreshIndicator() {
        openDashboard().findViewById(R.id.llPrivacyPolicy).performClick();
        PrivacyPolicyActivity privacy = runUntilShown(PrivacyPolicyActivity.class);
        WebView web = privacy.findViewById(R.id.wvPrivacyPolicy);
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000);

        // The test relies on an empty "text" making the refresh end with msg_something_went_wrong
        // rather than with new content.
        setting("12").addProperty("text", "");
        SwipeRefreshLayout refresh = privacy.findViewById(R.id.srPrivacyPolicy);
        pullDown(refresh);
        // Waits for the message first, so the indicator is checked only after the failure path has
        // run; an indicator still spinning after a failed request makes the next assertion fail.
        runUntil(() -> screen().contains(privacy.getString(R.string.msg_something_went_wrong)), 10000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void contactUsShowsTheMerchantsDetails() {
        openDashboard().findViewById(R.id.llContactUs).performClick();
        ContactUsActivity contact = runUntilShown(ContactUsActivity.class);
        runUntil(() -> text(contact, R.id.tvContactUsName).length() > 0, 10000);
        // Expected values come from settings row "14", whose "text" is a JSON object, so the test
        // follows whatever merchant data the table holds instead of fixed strings.
        JsonObject merchant = setting("14").getAsJsonObject("text");
        assertEquals(merchant.get("name").getAsString(), text(contact, R.id.tvContactUsName));
        assertEquals(merchant.get("companyname").getAsString(), text(contact, R.id.tvContactUsCompanyName));
        assertEquals(merchant.get("address").getAsString(), text(contact, R.id.tvContactUsAddress));
        assertEquals(merchant.get("contactno").getAsString(), text(contact, R.id.tvContactUsContactNo));
        assertEquals(merchant.get("email").getAsString(), text(contact, R.id.tvContactUsEmail));
    }

    @Test
    public void aboutUsLoadsTheMerchantsPage() throws Exception {
        openDashboard().findViewById(R.id.llAboutUs).performClick();
        AboutUsActivity about = runUntilShown(AboutUsActivity.class);
        // getLastLoadedUrl records loadUrl calls, not loadDataWithBaseURL, so this page is
        // expected to load a server address rather than inline HTML.
        String url = shadowOf((WebView) about.findViewById(R.id.wvAboutUs)).getLastLoadedUrl();
        // The whole address must match, including the fixed path segment after aboutuswebview.
        assertEquals(ApiList.SERVER + "aboutuswebview/601f12f4-81ef-47dc-9c85-087272d23998", url);
        // Opens the same URL outside the WebView to confirm the server really serves a page
        // containing the store name; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Brisavan Store"));
        }
    }

    private MainDashboardActivity openDashboard() {
        return openDashboardAs("a0000000-0000-4000-8000-000000000001");
    }

    private static JsonObject setting(String id) {
        // Linear search by the "id" string; findFirst().get() throws NoSuchElementException when
        // no row has that id, so a wrong id fails the test at once. Tests call addProperty on the
        // result to change what the page later receives.
        return StubServer.table("settings").stream().filter(s -> s.get("id").getAsString().equals(id)).findFirst().get();
    }

    private static String text(android.app.Activity activity, int id) {
        // A wrong id gives null and a NullPointerException, and a view that is not a TextView
        // gives a ClassCastException, so a layout change surfaces here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A finger pulling the page down from its top. The layout then shows its refresh indicator and
     * tells its listener once the indicator's animation ends, which needs drawing that this host
     * doesn't do; so the listener is told here.
     */
    private void pullDown(SwipeRefreshLayout layout) {
        // All event times are offset from one base time t, and each move's offset equals its y, so
        // the times rise with the finger.
        long t = SystemClock.uptimeMillis();
        // The gesture starts near the top, at x 100 and y 20, so the layout can treat it as a pull
        // from the start of the content.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Moves from y 40 to 600 in steps of 20, which is 29 move events, keeping x at 100 so the
        // drag is purely vertical.
        for (int y = 40; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Releases at y 600, 20 after the last move's time offset, ending the drag 580 below where
        // it began.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, 100, 600, 0));
        // Fails here if the drag did not start a refresh, instead of waiting on a listener that
        // would never be told.
        assertTrue(layout.isRefreshing());
        pullToRefresh(layout);
    }
}

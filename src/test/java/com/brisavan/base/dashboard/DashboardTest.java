/*
 * Drives MainDashboardActivity under Robolectric against StubServer's in-memory tables. Each test
 * edits rows through row or StubServer.table before opening the dashboard with openDashboard, then
 * compares what the screen shows with values counted from the same tables. Clicks are checked in
 * two ways: assertOpens reads the next intent recorded by the activity's shadow, and
 * assertAsksToLogOut and the gold-rate test read the latest dialog. Tab fragments come from tab,
 * which clicks a bottom-navigation item and returns the visible fragment. HomeAndCategoriesTest
 * imports row and the first user id from here.
 */
package com.brisavan.base.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.aboutus.AboutUsActivity;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.category.CategoryFragment;
import com.brisavan.base.dashboard.main.home.view.HomeFragment;
import com.brisavan.base.dashboard.main.profile.ProfileFragment;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.utils.StringUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The dashboard of a signed-in user: badges, drawer, account tab, tabs, gold rate, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppDriver {

    /**
     * Id of the user most tests sign in as; it keys the users, notificationreceivers and orders
     * rows that the counter assertions use.
     */
    static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    /**
     * Id of the user the salesman test signs in as; with it the profile rows open nothing and the
     * cart icon stays hidden.
     */
    static final String VIKRAM = "a0000000-0000-4000-8000-000000000003";

    @Test
    public void storedUserOpensDashboardWithServerCountersAndUser() {
        // row returns the table's own JsonObject, so addProperty changes the username in the row
        // itself before the dashboard fetches the user.
        row("users", "id", ASHA).addProperty("username", "Asha P. Shah"); // changed on the server since sign-in
        MainDashboardActivity d = openDashboard(ASHA);
        // Waiting on the UserModel singleton shows that the dashboard fetched the user again and
        // did not only keep the name stored at sign-in.
        runUntil(() -> "Asha P. Shah".equals(UserModel.getInstance().getUserName()), 10000);

        // Expected notification badge: this user's notificationreceivers rows whose isread is
        // false. A row missing either field would throw here.
        long unread = StubServer.table("notificationreceivers").stream()
                .filter(n -> n.get("userId").getAsString().equals(ASHA) && !n.get("isread").getAsBoolean()).count();
        // The cart is the user's order whose inshoppingcart reads "1" through getAsString, so a
        // numeric 1 in the row also matches; with no such order orElseThrow fails the test.
        String cart = row("orders", "inshoppingcart", "1", "userId", ASHA).get("id").getAsString();
        long lines = StubServer.table("orderdetails").stream().filter(l -> l.get("orderId").getAsString().equals(cart)).count();
        // Badges compare as text, so a count of 3 must be shown as "3".
        assertEquals(String.valueOf(unread), text(d, R.id.tvNotificationCnt));
        assertEquals(String.valueOf(lines), text(d, R.id.tvCartCounter));
        // This test leaves the Catalogue_Jewellary setting as it is, and the icon is expected
        // hidden; goldRateIconShowsTheRatesOfTheServersSetting turns it on.
        assertEquals(View.GONE, d.findViewById(R.id.ivGoldPrice).getVisibility());

        // Pausing and resuming the top activity of stack runs the dashboard's resume path again,
        // after the user fetch has finished.
        stack.get(stack.size() - 1).pause().resume(); // back on the dashboard: the drawer shows the fetched user
        assertEquals("Asha P. Shah", text(d, R.id.tvUserName));
        assertEquals("9876543210", text(d, R.id.tvMobileNumber));
    }

    /**
     * Each assertOpens pops one recorded intent, so the rows are checked in click order and a
     * click that started two activities would shift every later check.
     */
    @Test
    public void drawerRowsAccountRowsAndTabsOpenTheirScreens() {
        MainDashboardActivity d = openDashboard(ASHA);
        assertOpens(d, d.findViewById(R.id.ivSecond), NotificationActivity.class);
        assertOpens(d, d.findViewById(R.id.ivThird), CartListingActivity.class);
        assertOpens(d, d.findViewById(R.id.rlHeaderProfile), ProfileActivity.class);
        assertOpens(d, d.findViewById(R.id.llOrder), OrderListingActivity.class);
        assertOpens(d, d.findViewById(R.id.llRequestProduct), RequestProductActivity.class);
        assertOpens(d, d.findViewById(R.id.llNotification), NotificationActivity.class);
        assertOpens(d, d.findViewById(R.id.llContactUs), ContactUsActivity.class);
        assertOpens(d, d.findViewById(R.id.llAboutUs), AboutUsActivity.class);
        assertOpens(d, d.findViewById(R.id.llPrivacyPolicy), PrivacyPolicyActivity.class);

        // Refer-a-friend starts a chooser whose EXTRA_INTENT carries the share text, which must
        // contain a store details link for the app.
        d.findViewById(R.id.llReferFriend).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        // Rate-app starts a VIEW intent whose data starts with that same store link.
        d.findViewById(R.id.llRateApp).performClick();
        Intent rate = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertAsksToLogOut(d, d.findViewById(R.id.llLogout));

        // Categories is picked before home so that each click changes which fragment is visible.
        assertEquals(CategoryFragment.class, tab(d, R.id.menu_categories).getClass());
        assertEquals(HomeFragment.class, tab(d, R.id.menu_home).getClass());
        Fragment accountTab = tab(d, R.id.menu_profile);
        assertEquals(ProfileFragment.class, accountTab.getClass());
        // No row is edited in this test, so the account tab shows the name as it stood when the
        // user signed in.
        View account = accountTab.getView();
        assertEquals("Asha Patel", ((TextView) account.findViewById(R.id.tvUserName)).getText().toString());
        assertOpens(d, account.findViewById(R.id.llMyProfile), ProfileActivity.class);
        assertOpens(d, account.findViewById(R.id.llOrder), OrderListingActivity.class);
        assertOpens(d, account.findViewById(R.id.llShippingAddress), SelectAddressActivity.class);
        assertAsksToLogOut(d, account.findViewById(R.id.btnLogout));
    }

    @Test
    public void profileRowsStayClosedForASalesman() {
        MainDashboardActivity d = openDashboard(VIKRAM);
        d.findViewById(R.id.rlHeaderProfile).performClick();
        // A null next intent means the header click started no activity for the salesman.
        assertNull(shadowOf(d).getNextStartedActivity());
        View account = tab(d, R.id.menu_profile).getView();
        account.findViewById(R.id.llMyProfile).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals(View.GONE, d.findViewById(R.id.ivThird).getVisibility()); // no customer chosen yet
    }

    @Test
    public void goldRateIconShowsTheRatesOfTheServersSetting() {
        // The Catalogue_Jewellary settings row turns the icon on: status 1 enables it, and its
        // text holds a JSON array string of name and price pairs.
        JsonObject gold = row("settings", "registerallow", "Catalogue_Jewellary");
        gold.addProperty("status", 1);
        gold.addProperty("text", "[{\"name\":\"Gold 22K (10g)\",\"price\":\"57500\"},{\"name\":\"Silver (1kg)\",\"price\":\"78000\"}]");
        MainDashboardActivity d = openDashboard(ASHA);
        View icon = d.findViewById(R.id.ivGoldPrice);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // Gives the rates dialog time to appear before it is read.
        settle(300);
        RecyclerView rates = ShadowDialog.getLatestDialog().findViewById(R.id.rvPriceDetails);
        // texts walks the dialog's list depth first and ends each TextView's text with "|", so two
        // rates give four parts, each price with the rupee sign the app adds.
        assertEquals("Gold 22K (10g)|₹ 57500|Silver (1kg)|₹ 78000|", texts(rates));
    }

    @Test
    public void versionCheckPromptsByTheServersAnswer() {
        assertNull(versionPrompt("1.0", "1.0"));              // 200: up to date
        Dialog optional = versionPrompt("1.0", "1.1");         // 515: a newer version, may skip
        assertEquals(View.VISIBLE, optional.findViewById(R.id.llSkip).getVisibility());
        Dialog forced = versionPrompt("1.1", "1.2");           // 505: outdated, must update
        assertEquals(View.GONE, forced.findViewById(R.id.llSkip).getVisibility());
    }

    /** Opens the dashboard with the given Android_Version row and returns the update prompt it shows, if any. */
    private Dialog versionPrompt(String min, String max) {
        // In this settings row, text is a JSON object and not a string, so getAsJsonObject edits
        // the row's own version fields in place.
        JsonObject versions = row("settings", "registerallow", "Android_Version").getAsJsonObject("text");
        versions.addProperty("minVersion", min);
        versions.addProperty("maxVersion", max);
        openDashboard(ASHA);
        // Waits a further settle(1500) on top of openDashboard's own wait so the version prompt
        // has time to show.
        settle(1500);
        // The prompt is read from the CustomDialog singleton's field, not from ShadowDialog. It is
        // dismissed so the next versionPrompt call in the same test does not find the earlier
        // prompt still showing.
        Dialog shown = CustomDialog.getInstance().checkApiVersionDialog;
        CustomDialog.getInstance().dismissApiVersionDialog();
        return shown;
    }

    private MainDashboardActivity openDashboard(String userId) {
        MainDashboardActivity d = openDashboardAs(userId);
        // Lets the dashboard's first requests be answered before any view is read.
        settle(1000);
        return d;
    }

    private void assertOpens(MainDashboardActivity d, View row, Class<?> screen) {
        row.performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        // Comparing class names, with null when nothing started, turns a click that started
        // nothing into an expected-versus-null failure instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private void assertAsksToLogOut(MainDashboardActivity d, View row) {
        row.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The message is read from the platform's android.R.id.message view, and it must equal the
        // app's msg_logout string.
        assertEquals(StringUtils.getAppKeyValue(d, R.string.msg_logout), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Dismissing without confirming keeps the user signed in for the checks that follow.
        ask.dismiss();
    }

    /** Picks a bottom-navigation tab and returns the fragment it shows. */
    private Fragment tab(MainDashboardActivity d, int item) {
        d.findViewById(item).performClick();
        // Gives the fragment transaction started by the click time to finish.
        settle(500);
        // getFragments lists only this manager's own fragments. The first visible one wins, and
        // null comes back if none is visible.
        return d.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().orElse(null);
    }

    /**
     * Finds the first row whose fields match the alternating name and value arguments. A missing
     * or JSON-null field never matches, and values compare through getAsString. When no row
     * matches, orElseThrow throws NoSuchElementException. The row returned is the table's own
     * object, so callers can edit it in place.
     */
    static JsonObject row(String table, String... keyValues) {
        return StubServer.table(table).stream().filter(r -> {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (!r.has(keyValues[i]) || r.get(keyValues[i]).isJsonNull() || !r.get(keyValues[i]).getAsString().equals(keyValues[i + 1])) {
                    return false;
                }
            }
            return true;
        }).findFirst().orElseThrow();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is not
     * in the layout.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth first: a group holding rows A and B gives "A|B|". Buttons are TextViews, so their
     * labels are included, while other leaf views add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

/*
 * Drives the notification list, its paging and incoming push messages for Asha on the dashboard,
 * against the stub server's notificationreceivers table. The list test checks the badge count,
 * that opening the list marks Asha's rows read on the server, and that a row with an order opens
 * its summary. The push test feeds messages straight into the messaging service and checks the
 * badge, the posted system notification, and the sign-out dialog a type-3 message brings.
 */
package com.brisavan.base.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.fcm.MyFirebaseMessagingService;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The notification list and push messages, for a customer on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppDriver {

    /**
     * Asha's user id in the server's seed data; the seed gives her two unread notifications and
     * three in all.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";

    @Test
    public void theListShowsEachMessageOpensItsOrderAndClearsTheBadge() {
        MainDashboardActivity dashboard = openDashboard();
        TextView badge = dashboard.findViewById(R.id.tvNotificationCnt);
        assertEquals("2", badge.getText().toString());
        dashboard.findViewById(R.id.llNotification).performClick();
        NotificationActivity list = runUntilShown(NotificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvNotification);
        // Three rows for Asha, shown newest first as the screen text below reads.
        runUntil(() -> rows.getAdapter().getItemCount() == 3, 10000);
        settle(300);
        assertTrue(screen(), screen().contains("[Your order #1002 is waiting for confirmation.] [Order No: 1002] [20-Mar-2024 04:00 PM]"));
        // Rows of other users pass without a check; each row of Asha's must now be read.
        assertTrue(StubServer.table("notificationreceivers").stream()
                .allMatch(n -> !ASHA.equals(n.get("userId").getAsString()) || n.get("isread").getAsBoolean()));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // no order: stays
        // The second row carries an order, and its id reaches the summary as the ORDER_ID extra.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        assertEquals("e0000000-0000-4000-8000-000000000003", summary.getIntent().getStringExtra("ORDER_ID"));
        summary.finish();
        runUntilShown(NotificationActivity.class).findViewById(R.id.ivBack).performClick();
        runUntilShown(MainDashboardActivity.class);
        // Back on the dashboard, the badge is hidden because nothing is left unread.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextOne() {
        List<JsonObject> receivers = StubServer.table("notificationreceivers");
        // Adds ten copies of Asha's third row, with ids ending 10 to 19 and created days 10 to 19.
        // That makes 13 rows, more than one page of ten.
        for (int i = 10; i < 20; i++) {
            // A deep copy, so changing the id and date leaves the seed row as it was.
            JsonObject n = receivers.get(2).deepCopy();
            n.addProperty("id", "91000000-0000-4000-8000-0000000000" + i);
            n.addProperty("created", "2024-02-" + i + "T09:00:00.000Z");
            receivers.add(n);
        }
        openDashboard().findViewById(R.id.llNotification).performClick();
        RecyclerView rows = runUntilShown(NotificationActivity.class).findViewById(R.id.rvNotification);
        runUntil(() -> rows.getAdapter().getItemCount() == 10, 10000);
        // Scrolls far past the end; reaching the bottom of a full page loads the next one, which
        // brings the remaining three.
        rows.scrollBy(0, 100000);
        runUntil(() -> rows.getAdapter().getItemCount() == 13, 10000);
    }

    @Test
    public void aPushMessageIsShownAndCountedAndTypeThreeSignsOut() {
        MainDashboardActivity dashboard = openDashboard();
        // Built through Robolectric so the service has been created like a running one. Messages
        // are then handed to it directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("title", "Order shipped").addData("key", "Your order #1002 is on its way.").build());
        settle(300);
        // A titled message with a key raises the badge from the seed's two to three.
        assertEquals("3", ((TextView) dashboard.findViewById(R.id.tvNotificationCnt)).getText().toString());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The key's text becomes the posted system notification's text.
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "Your order #1002 is on its way.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));

        // A message carrying only type 3 is enough to end the session behind a confirm dialog.
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "3").build());
        settle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntilShown(SignInActivity.class);
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
    }

    /**
     * Opens the dashboard as Asha and settles for 1000 so its first load, including the badge
     * count, has had time to arrive.
     */
    private MainDashboardActivity openDashboard() {
        MainDashboardActivity dashboard = openDashboardAs(ASHA);
        settle(1000);
        return dashboard;
    }
}

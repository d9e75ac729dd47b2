/*
 * Drives the orders area from the dashboard against the stub server's orders, orderdetails and
 * related tables, for the customer Asha and the salesman Vikram. Most tests open the listing
 * through openOrders, reach a summary through openSummaryFromList, then act on buttons, sheets or
 * dialogs and check both the screen and the server rows. Rows are read by binding fresh view
 * holders through the list's own adapter, so every item counts, not just those laid out. The
 * server tables are shared and mutable: tests that take a row away put it back in a finally block.
 * The static inquiry flag is reset after each test.
 */
package com.brisavan.base.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.Constant;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The orders area from the dashboard: list, filter, summary, cancel, re-order, notes, edit, share, call. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppDriver {

    /**
     * Seed user ids: Asha places orders as a customer, and Vikram is the salesman whose created
     * orders and city filter are tested.
     */
    static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    static final String VIKRAM = "a0000000-0000-4000-8000-000000000003";

    /**
     * Constant.IS_INQUIRY is static, so clearing it after every test keeps one test's inquiry mode
     * from reaching the next, even when that test fails before clearing it itself.
     */
    @After
    public void leaveInquiryMode() {
        Constant.IS_INQUIRY = false;
    }

    @Test
    public void listsNewestFirstTenAPageNextOnScrollAndRefreshes() {
        // Twelve orders for Asha, more than one page, with the nine extras older than every seed
        // order.
        addNineOlderOrders();
        OrderListingActivity list = openOrders(ASHA);
        RecyclerView rv = list.findViewById(R.id.rvOrderListing);
        // The first page holds ten, newest first.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(List.of("1002", "1001"), orderNos(rv).subList(0, 2));

        // Scrolling to the end loads the last two, the oldest copies 2002 and 2001.
        rv.scrollBy(0, 10000);
        runUntil(() -> rv.getAdapter().getItemCount() == 12, 10000);
        assertEquals(List.of("2002", "2001"), orderNos(rv).subList(10, 12));

        // Makes 1003 the newest on the server, so a refresh must fetch again from the first page
        // rather than reuse what is shown.
        order("1003").addProperty("created", "2024-04-01T10:00:00.000Z");
        pullToRefresh(list.findViewById(R.id.srEditOrderDetails));
        // A refresh resets the list to one page of ten, with 1003 now first.
        runUntil(() -> rv.getAdapter().getItemCount() == 10, 10000);
        assertEquals(List.of("1003", "1002"), orderNos(rv).subList(0, 2));
    }

    @Test
    public void aFailedRefreshStopsItsIndicatorAndTheNextScrollStillLoadsAPage() {
        addNineOlderOrders();
        OrderListingActivity list = openOrders(ASHA);
        RecyclerView rv = list.findViewById(R.id.rvOrderListing);
        SwipeRefreshLayout refresh = list.findViewById(R.id.srEditOrderDetails);
        // With the server down, the refresh has to fail. The finally restarts the server even if
        // the wait times out, since later steps and tests need it.
        StubServer.stop();
        try {
            pullToRefresh(refresh);
            // The indicator must stop on failure rather than spin.
            runUntil(() -> !refresh.isRefreshing(), 10000);
        } finally {
            StubServer.start();
        }
        // After the failed refresh, paging still works: the scroll brings page two, as in the
        // plain paging test.
        rv.scrollBy(0, 10000);
        runUntil(() -> rv.getAdapter().getItemCount() == 12, 10000);
        assertEquals(List.of("2002", "2001"), orderNos(rv).subList(10, 12));
    }

    @Test
    public void inquiryModeListsInquiriesAndASalesmanListsTheOrdersHeCreated() {
        // In inquiry mode, Asha's list shows her inquiries, 1004 and 1005, instead of placed
        // orders.
        Constant.IS_INQUIRY = true;
        OrderListingActivity inquiries = openOrders(ASHA);
        assertEquals(List.of("1004", "1005"), orderNos(inquiries.findViewById(R.id.rvOrderListing)));
        Constant.IS_INQUIRY = false;

        // Empties the driver's activity stack so the next openOrders starts over as another user.
        stack.clear();
        OrderListingActivity salesman = openOrders(VIKRAM);
        // The salesman sees the orders he created, newest first.
        assertEquals(List.of("1010", "1009"), orderNos(salesman.findViewById(R.id.rvOrderListing)));
    }

    @Test
    public void filtersBySortStatusAndCityAndClears() {
        OrderListingActivity list = openOrders(ASHA);
        RecyclerView rv = list.findViewById(R.id.rvOrderListing);
        BottomSheetOrderFilter sheet = openFilter(list);
        // Sort by price, low to high.
        sheet.getView().findViewById(R.id.rbPriceLowToHigh).performClick();
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        // The default first row is 1002, so waiting for another first row means the sorted list
        // has come back.
        runUntil(() -> orderNos(rv).size() == 3 && !orderNos(rv).get(0).equals("1002"), 10000);
        // Expected order is computed from the server's totals, not written out by hand.
        assertEquals(byAmount("1001", "1002", "1003"), orderNos(rv));
        // The price is shown on each row.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tvOrderPrice).getVisibility());

        sheet = openFilter(list);
        RecyclerView statuses = sheet.getView().findViewById(R.id.rvOrderStatus);
        settle(200);
        // The fourth status button is expected to read Delivered.
        TextView delivered = statuses.getChildAt(3).findViewById(R.id.btnSize);
        assertEquals("Delivered", delivered.getText().toString());
        delivered.performClick();
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        // Only 1001 is delivered.
        runUntil(() -> orderNos(rv).equals(List.of("1001")), 10000);
        // Two chips show, one for the sort and one for the status.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rvFilters)).getAdapter().getItemCount());
        sheet = openFilter(list);   // reopened as it was: the status stays, as a device's spinner tells it
        // Changing only the date order keeps the delivered filter, so 1001 stays the only row.
        sheet.getView().findViewById(R.id.rbDateAscending).performClick();
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        settle(1000);
        assertEquals(List.of("1001"), orderNos(rv));

        // Clearing brings back all three orders and hides the chip row.
        openFilter(list).getView().findViewById(R.id.btnClear).performClick();
        runUntil(() -> orderNos(rv).size() == 3, 10000);
        assertEquals(View.GONE, list.findViewById(R.id.rvFilters).getVisibility());

        stack.clear();
        OrderListingActivity salesman = openOrders(VIKRAM);
        sheet = openFilter(salesman);
        // The city choice is offered to the salesman.
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.llCity).getVisibility());
        ((android.widget.Spinner) sheet.getView().findViewById(R.id.spCity)).setSelection(3);   // Mumbai
        sheet.getView().findViewById(R.id.rbDateAscending).performClick();
        settle(300);
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        RecyclerView mine = salesman.findViewById(R.id.rvOrderListing);
        // Ascending by date, the salesman's two orders in that city come oldest first.
        runUntil(() -> orderNos(mine).equals(List.of("1009", "1010")), 10000);
        // The price shows on the salesman's rows as well.
        assertEquals(View.VISIBLE, mine.getChildAt(0).findViewById(R.id.tvOrderPrice).getVisibility());
        sheet = openFilter(salesman);
        ((android.widget.Spinner) sheet.getView().findViewById(R.id.spCity)).setSelection(4);   // Pune
        settle(300);
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        // No order of his is in that city, so the empty view shows.
        runUntil(() -> salesman.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void aFilterSheetOpenWhenTheScreenTurnsKeepsItsCitiesAndStillFilters() {
        OrderListingActivity salesman = openOrders(VIKRAM);
        // Counts the cities the open sheet offers before the screen is rebuilt.
        int cities = ((android.widget.Spinner) openFilter(salesman).getView().findViewById(R.id.spCity)).getCount();
        // Recreates the top activity, as a turned screen would, with the sheet still open.
        stack.get(stack.size() - 1).recreate();
        OrderListingActivity turned = runUntilShown(OrderListingActivity.class);
        settle(500);
        // The sheet shown after the rebuild is the restored one, and it must still hold the same
        // cities.
        BottomSheetOrderFilter sheet = shownFilter(turned);
        assertEquals(cities, ((android.widget.Spinner) sheet.getView().findViewById(R.id.spCity)).getCount());
        sheet.getView().findViewById(R.id.rbPriceLowToHigh).performClick();
        sheet.getView().findViewById(R.id.btnFilterOrders).performClick();
        settle(500);
        // Applying the filter dismisses the restored sheet and shows the chip row on the new
        // activity.
        assertTrue(!sheet.isAdded() && turned.findViewById(R.id.rvFilters).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefreshAfterAPushEndedTheSessionLeadsToSignIn() {
        OrderListingActivity list = openOrders(ASHA);
        Intent push = new Intent("notificationApp").putExtra("notificationType", "3");
        // Hands the type-3 push to each receiver for that action, with the listing as the context,
        // as a device would.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction("notificationApp")) {
                receiver.broadcastReceiver.onReceive(list, push);
            }
        }
        // The next refresh runs with the ended session.
        pullToRefresh(list.findViewById(R.id.srEditOrderDetails));
        String expired = list.getString(R.string.str_session_expired_login_again);
        // The dialog comes only after the server answers, so the test polls for a showing dialog
        // whose message text is the session-expired string.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && expired.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntilShown(SignInActivity.class);
    }

    @Test
    public void summaryShowsTheOrderItsCustomerAddressesLinesTaxesAndPayment() {
        // Order 1001 is Asha's delivered order, with two lines.
        OrderSummaryActivity summary = openSummary(ASHA, "1001");
        String screen = screen();
        assertTrue(screen, screen.contains("1001") && screen.contains("02-Mar-2024") && screen.contains("Asha Patel"));
        assertTrue(screen, screen.contains("12 MG Road") && screen.contains("24ABCDE1234F1Z5") && screen.contains("Patel Traders"));
        RecyclerView lines = summary.findViewById(R.id.rvItems);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Both tax lines show with their rate.
        assertTrue(screen, screen.contains("CGST (9.0%)") && screen.contains("SGST (9.0%)"));
        // The total is formatted by the app's own currency formatter, so the expected text matches
        // the screen.
        assertTrue(screen, screen.contains(money(order("1001").get("totalamount").getAsDouble())));
        assertTrue(screen, screen.contains(summary.getString(R.string.cash_on_delivery)));
    }

    @Test
    public void cancelConfirmedInTheSnackbarCancelsTheOrder() {
        OrderSummaryActivity summary = openSummary(ASHA, "1002");
        // Cancel asks for confirmation first; the yes button confirms it.
        summary.findViewById(R.id.btnCancelOrder).performClick();
        settle(200);
        summary.findViewById(R.id.tvYes).performClick();
        RecyclerView rv = runUntilShown(OrderListingActivity.class).findViewById(R.id.rvOrderListing);
        // A cancelled order carries status 5 on the server.
        assertEquals(5, order("1002").get("orderstatus").getAsInt());
        // The row for 1002 is found by its position in the bound column, and must show the
        // cancelled label.
        runUntil(() -> column(rv, R.id.tvOrderStatus).get(orderNos(rv).indexOf("1002")).equals(summary.getString(R.string.str_cancelled)), 10000);
    }

    @Test
    public void aLinkToAnOrderNumberOpensTheSummaryWithoutAnOrder() {
        // The device starts signed in, and the launch carries the share link of order 1001 instead
        // of coming from the dashboard.
        storeSignedInUser(ASHA);
        launch(Uri.parse(ApiList.getOrderShareUrl("1001")));
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        settle(500);
        // The summary opened from the link must stay open, neither finishing nor giving way to
        // another screen.
        assertTrue(current() == summary && !summary.isFinishing());
    }

    @Test
    public void cancelOnAnOrderWhoseDetailsNeverLoadedDoesNothing() {
        RecyclerView rv = openOrders(ASHA).findViewById(R.id.rvOrderListing);
        // Waits for 1002 in the list and settles, so its row is shown before the order disappears
        // from the server.
        runUntil(() -> orderNos(rv).contains("1002"), 10000);
        settle(500);
        JsonObject gone = order("1002");
        // Takes the order off the server, so the summary's load fails. The finally puts the same
        // object back, now at the table's end, so later tests still find it.
        StubServer.table("orders").remove(gone);
        try {
            rv.findViewHolderForAdapterPosition(orderNos(rv).indexOf("1002")).itemView.performClick();
            OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
            runUntil(() -> screen().contains("Order not found"), 10000);
            // With no details loaded, cancel must leave the summary where it is.
            summary.findViewById(R.id.btnCancelOrder).performClick();
            settle(200);
            assertTrue(current() == summary);
        } finally {
            StubServer.table("orders").add(gone);
        }
    }

    @Test
    public void reOrderByCashOnDeliveryAndByRazorpayMakesNewOrders() {
        OrderSummaryActivity summary = openSummary(ASHA, "1001");
        // Re-orders 1001 with cash on delivery, which creates order 1011 with the same total.
        payVia(summary, R.id.cvCOD);
        runUntilShown(OrderListingActivity.class);
        JsonObject cod = order("1011");
        assertEquals(order("1001").get("totalamount"), cod.get("totalamount"));
        // The payment detail is stored as a JSON string naming the method.
        assertTrue(cod.get("paymentDetail").getAsString().contains("\"COD\""));

        summary = openSummaryFromList("1001");
        payVia(summary, R.id.cvRazorPay);
        // Choosing Razorpay first creates a payment order on the server. The test waits for it,
        // then calls the payment-success callback directly with a payment id.
        runUntil(() -> !StubServer.table("razorpayorders").isEmpty(), 10000);
        summary.onPaymentSuccess("pay_stub123");
        runUntilShown(OrderListingActivity.class);
        String paid = order("1012").get("paymentDetail").getAsString();
        // Order 1012 records both the method and the payment id.
        assertTrue(paid, paid.contains("\"Razorpay\"") && paid.contains("pay_stub123"));
    }

    @Test
    public void theServerRefusingACancelIsShownAndACancelledOrderOffersNoCancelOrEdit() {
        // 1001 is delivered, so the server refuses to cancel it.
        OrderSummaryActivity summary = openSummary(ASHA, "1001");   // delivered
        summary.findViewById(R.id.btnCancelOrder).performClick();
        settle(200);
        summary.findViewById(R.id.tvYes).performClick();
        runUntil(() -> screen().contains("can no longer be cancelled"), 10000);
        // The refusal leaves the status at 4 and the summary open.
        assertEquals(4, order("1001").get("orderstatus").getAsInt());
        assertTrue(current() == summary);

        summary.findViewById(R.id.ivBack).performClick();
        OrderSummaryActivity cancelled = openSummaryFromList("1003");
        // A cancelled order hides both the cancel button and the edit button, ivFirst.
        assertEquals(View.GONE, cancelled.findViewById(R.id.btnCancelOrder).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.ivFirst).getVisibility());
    }

    @Test
    public void editsTheNotes() {
        OrderSummaryActivity summary = openSummary(ASHA, "1002");
        // The same icon opens the notes for editing and then saves them.
        View edit = summary.findViewById(R.id.ivAddOrderNote);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        ((TextView) summary.findViewById(R.id.etOrderNotes)).setText("Ring twice");
        edit.performClick();
        runUntil(() -> screen().contains("Notes has been Updated!"), 10000);
        // The saved text reaches the order's description on the server.
        assertEquals("Ring twice", order("1002").get("description").getAsString());
    }

    @Test
    public void editsTheLinesAndRecomputesTheTotals() {
        OrderSummaryActivity summary = openSummary(ASHA, "1002");
        summary.findViewById(R.id.ivFirst).performClick();
        EditOrderActivity edit = runUntilShown(EditOrderActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rvEditOrderDetails);
        settle(300);
        // Adds one unit on the second row. The wait below needs both the server line at quantity 4
        // and the totals showing the server's new base price.
        rows.getChildAt(1).findViewById(R.id.ivAddCounter).performClick();
        TextView totals = edit.findViewById(R.id.tvPriceCount);
        runUntil(() -> line("f0000000-0000-4000-8000-000000000006").get("quantity").getAsInt() == 4
                && totals.getText().toString().contains(money(order("1002").get("baseprice").getAsDouble())), 10000);

        // Deleting the first row removes its line from the server and updates the totals.
        rows.getChildAt(0).findViewById(R.id.llDeleteProductFromCart).performClick();
        runUntil(() -> rows.getAdapter().getItemCount() == 1, 10000);
        assertEquals(null, line("f0000000-0000-4000-8000-000000000005"));
        assertTrue(totals.getText().toString(), totals.getText().toString().contains(money(order("1002").get("baseprice").getAsDouble())));

        settle(300);
        rows.getChildAt(0).findViewById(R.id.llDeleteProductFromCart).performClick();
        // Deleting the last line leaves the empty view.
        runUntil(() -> edit.findViewById(R.id.llNoDataFound).isShown(), 10000);
        edit.findViewById(R.id.ivBack).performClick();
        runUntilShown(OrderListingActivity.class);
        // Leaving the emptied editor returns to the listing with the update message.
        runUntil(() -> screen().contains(edit.getString(R.string.msg_your_order_updated_successfully)), 5000);
    }

    @Test
    public void sharesTheShortLinkAndASalesmanDialsTheCustomer() {
        OrderSummaryActivity summary = openSummary(ASHA, "1001");
        // The call row is hidden for a customer; only the share icon shows.
        assertEquals(View.GONE, summary.findViewById(R.id.llCallCustomer).getVisibility());   // a customer calls no one
        assertEquals(View.VISIBLE, summary.findViewById(R.id.ivShare).getVisibility());
        summary.findViewById(R.id.ivShare).performClick();
        Intent chooser = nextStartedIntent(summary);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The shared text carries the order's short link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/shorturls/"));

        stack.clear();
        summary = openSummary(VIKRAM, "1010");
        assertTrue(summary.findViewById(R.id.tvCustomerCall).isShown());
        summary.findViewById(R.id.tvCustomerCall).performClick();
        Intent dial = shadowOf(summary).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The salesman's call opens the dialer with the customer's number, without placing the
        // call.
        assertEquals("tel:9123456780", dial.getDataString());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** 12 placed orders in all, the 9 extra ones older than the seed's. */
    private void addNineOlderOrders() {
        for (int i = 1; i <= 9; i++) {
            JsonObject copy = order("1001").deepCopy();
            // For example, i = 3 gives an id ending 93, order number 2003 and day 3 of the month.
            // Each copy is a deep copy, so 1001 itself keeps its values.
            copy.addProperty("id", "e0000000-0000-4000-8000-00000000009" + i);
            copy.addProperty("orderno", "200" + i);
            copy.addProperty("created", "2024-01-0" + i + "T10:00:00.000Z");
            StubServer.table("orders").add(copy);
        }
    }

    /**
     * Signs in as the given user, opens the listing from the dashboard, and waits up to 20000
     * until items exist and rows are laid out.
     */
    private OrderListingActivity openOrders(String userId) {
        openDashboardAs(userId).findViewById(R.id.llOrder).performClick();
        OrderListingActivity list = runUntilShown(OrderListingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvOrderListing);
        runUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0, 20000);
        return list;
    }

    /**
     * Opens the listing as the user, then the given order's summary.
     */
    private OrderSummaryActivity openSummary(String userId, String orderNo) {
        openOrders(userId);
        return openSummaryFromList(orderNo);
    }

    private OrderSummaryActivity openSummaryFromList(String orderNo) {
        RecyclerView rv = runUntilShown(OrderListingActivity.class).findViewById(R.id.rvOrderListing);
        runUntil(() -> orderNos(rv).contains(orderNo), 10000);
        settle(500);   // a reload on return has arrived
        // The position comes from the bound column, so it counts every order even if its row is
        // off screen.
        int position = orderNos(rv).indexOf(orderNo);
        // Scrolling first makes the view holder exist; without a laid-out row, the lookup below
        // finds nothing.
        rv.scrollToPosition(position);
        settle(200);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // Checks that the row at that position really shows the order before tapping it.
        assertTrue(((TextView) row.findViewById(R.id.tvOrderNo)).getText().toString().endsWith(orderNo));
        row.performClick();
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        // Waits until the summary shows the order number, so its details have loaded.
        runUntil(() -> screen().contains(orderNo), 10000);
        return summary;
    }

    /**
     * Opens the filter sheet from the listing's toolbar icon and returns the visible sheet.
     */
    private BottomSheetOrderFilter openFilter(OrderListingActivity list) {
        list.findViewById(R.id.ivThird).performClick();
        settle(300);
        return shownFilter(list);
    }

    /**
     * Finds the filter sheet that is showing. If none is, get() throws and the test fails there.
     */
    private static BottomSheetOrderFilter shownFilter(OrderListingActivity list) {
        return (BottomSheetOrderFilter) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomSheetOrderFilter && f.isVisible()).findFirst().get();
    }

    /**
     * Waits for the re-order button and the payment settings, then opens the payment dialog. It
     * asserts the chosen method is offered, picks it and confirms.
     */
    private void payVia(OrderSummaryActivity summary, int option) {
        runUntil(() -> summary.findViewById(R.id.btnBackHome).isShown(), 5000);
        settle(500);   // the payment settings arrive
        summary.findViewById(R.id.btnBackHome).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(option).isShown());
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
    }

    /** The order numbers of all rows, top first. */
    private static List<String> orderNos(RecyclerView rv) {
        List<String> nos = new ArrayList<>();
        // Keeps the text after the last space: "No. 1002" gives "1002". A text with no space is
        // kept whole, since -1 + 1 is 0.
        column(rv, R.id.tvOrderNo).forEach(text -> nos.add(text.substring(text.lastIndexOf(' ') + 1)));
        return nos;
    }

    /** One text of every row, top first, each row bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> column(RecyclerView rv, int id) {
        // Works on item data rather than laid-out rows, so orders scrolled out of view still
        // count.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only items of view type 1 are read; any other type gets no entry.
            if (adapter.getItemViewType(i) == 1) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 1);
                adapter.bindViewHolder(row, i);
                texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> byAmount(String... nos) {
        // Copied into an ArrayList because List.of is immutable and cannot be sorted.
        List<String> sorted = new ArrayList<>(List.of(nos));
        // Ascending by the server's total amount.
        sorted.sort((a, b) -> Double.compare(order(a).get("totalamount").getAsDouble(), order(b).get("totalamount").getAsDouble()));
        return sorted;
    }

    private static JsonObject order(String orderNo) {
        // Skips rows whose orderno is JSON null. Returns the first match, or null when no order
        // has that number.
        return StubServer.table("orders").stream().filter(o -> !o.get("orderno").isJsonNull() && o.get("orderno").getAsString().equals(orderNo))
                .findFirst().orElse(null);
    }

    private static JsonObject line(String id) {
        // Returns null once a line is deleted, which the line-edit test checks.
        return StubServer.table("orderdetails").stream().filter(l -> l.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static String money(double amount) {
        // Uses the app's own currency formatting, so amounts compare as the screen shows them.
        return com.brisavan.base.utils.Utils.getCurrencyFormate(amount);
    }
}

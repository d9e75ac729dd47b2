/*
 * Drives a signed-in customer from the dashboard's cart icon through the cart, checkout, address
 * screens and payment, asserting on shown texts and on the stub server's rows. Tests change rows
 * with row() before opening a screen and read them again afterwards to check what the app sent.
 * The helpers chain in order: openCart goes through openDashboardAs, and openCheckout goes through
 * openCart. A screen finished for a result is handed back by returnResult, and the payment
 * gateway's intent is caught by nextStartedIntent instead of being followed.
 */
package com.brisavan.base.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.cart.address.AddAddressActivity;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Cart, checkout and placing the order, from the dashboard's cart icon of a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppDriver {

    /**
     * Row ids in the stub server's tables. ASHA_CART is the id of Asha's order row, which stays
     * the same row after the order is placed. SHIRT_LINE is the orderdetails row for her shirt.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    private static final String ASHA_CART = "e0000000-0000-4000-8000-000000000001";
    private static final String RAHUL = "a0000000-0000-4000-8000-000000000002";
    private static final String SHIRT_LINE = "f0000000-0000-4000-8000-000000000001";

    /** Spinners tell their selection as the framework does, once, at layout (Robolectric's own way also tells it at once). */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // The property is cleared after each test so other test classes get Robolectric's default
        // spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void theCartShowsItsLinesAndTotalsWithGstByTheBillingCountry() {
        // The variation JSON gives the shirt line an image and the value L, which the cart shows
        // as the image and as "(L)" after the name, as asserted below.
        row("orderdetails", SHIRT_LINE).addProperty("variation", "{\"image\":[{\"name\":\"p01-front.png\"}],\"variation\":[{\"value\":\"L\"}]}");
        CartListingActivity cart = openCart(ASHA);

        View line = lineView(cart, 0);
        assertEquals("Classic White Cotton Shirt (L)", text(line, R.id.tvProductName));
        assertEquals("Men's Shirts", text(line, R.id.tvProductBrand));
        // The unit price is shown here, not the line total, which would be 2 × 899 = 1798.
        assertEquals("₹ 899.00", text(line, R.id.tvProductPrice));
        assertEquals("2", text(line, R.id.etQty));
        assertNotNull(((ImageView) line.findViewById(R.id.ivProductImage)).getDrawable());
        // 2 x 899 + 2999; above 999 the server's Shipping_Options charge nothing; India: CGST and SGST 9% each
        assertEquals("₹ 4797.00", text(cart, R.id.tvTotalValue));
        assertEquals("₹ 0.00", text(cart, R.id.tvShippingCharges));
        // CGST and SGST are each 4797 × 0.09 = 431.73.
        assertEquals("₹ 431.73", text(cart, R.id.tvCGST));
        assertEquals("₹ 431.73", text(cart, R.id.tvSGST));
        assertEquals(View.GONE, cart.findViewById(R.id.llIGST).getVisibility());
        // The payable amount is 4797 + 0 shipping + 431.73 + 431.73 = 5660.46.
        assertEquals("₹ 5660.46", text(cart, R.id.tvAmountPayable));
    }

    @Test
    public void aSmallCartPaysShippingAndABillingAddressAbroadPaysIgst() {
        JsonObject rahul = row("users", RAHUL);
        // A billing address outside India switches the tax to IGST, so the CGST row is hidden
        // below.
        rahul.addProperty("billingaddress", "{\"name\":\"Rahul Mehta\",\"countryId\":231,\"countryname\":\"United States\"}");
        // This orderdetails row is pointed at the shirt product with amount 899; the asserted
        // total of 899 shows it is then Rahul's only line.
        JsonObject line = row("orderdetails", "f0000000-0000-4000-8000-000000000014");
        line.addProperty("productId", "d0000000-0000-4000-8000-000000000001");
        line.addProperty("amount", 899);
        CartListingActivity cart = openCart(RAHUL);

        assertEquals("₹ 899.00", text(cart, R.id.tvTotalValue));
        // 899 is not above 999, so the server's shipping options charge 50.
        assertEquals("₹ 50.00", text(cart, R.id.tvShippingCharges));
        assertEquals(View.GONE, cart.findViewById(R.id.llCGST).getVisibility());
        // IGST is 899 × 0.18 = 161.82, and the payable amount is 899 + 50 + 161.82 = 1110.82.
        assertEquals("₹ 161.82", text(cart, R.id.tvIGST));
        assertEquals("₹ 1110.82", text(cart, R.id.tvAmountPayable));
    }

    @Test
    public void quantitiesChangeByButtonsAndTypingAndALineIsRemoved() {
        CartListingActivity cart = openCart(ASHA);

        // Each change is awaited both in the server row and in the shown total, as the cart shows
        // it only after the update has gone through. Here the total is 3 × 899 + 2999 = 5696.
        lineView(cart, 0).findViewById(R.id.ivAddCounter).performClick();
        runUntil(() -> quantity(SHIRT_LINE) == 3 && "₹ 5696.00".equals(text(cart, R.id.tvTotalValue)), 10000);

        EditText qty = lineView(cart, 0).findViewById(R.id.etQty);
        // An empty quantity submitted with Done is refused with an alert; answerDialog reads it
        // and dismisses it so the next step can go on.
        qty.setText("");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Quantity cannot be empty", answerDialog());
        qty = lineView(cart, 0).findViewById(R.id.etQty);
        qty.setText("5");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The total is 5 × 899 + 2999 = 7494.
        runUntil(() -> quantity(SHIRT_LINE) == 5 && "₹ 7494.00".equals(text(cart, R.id.tvTotalValue)), 10000);

        lineView(cart, 0).findViewById(R.id.ivDecreaseCounter).performClick();
        // The total is 4 × 899 + 2999 = 6595.
        runUntil(() -> quantity(SHIRT_LINE) == 4 && "₹ 6595.00".equals(text(cart, R.id.tvTotalValue)), 10000);

        lineView(cart, 0).findViewById(R.id.llDeleteProductFromCart).performClick();
        // Only the earbuds line of 2999 is left, and the shirt's row is gone from the server.
        runUntil(() -> "₹ 2999.00".equals(text(cart, R.id.tvTotalValue)), 10000);
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvEditOrderDetails)).getAdapter().getItemCount());
        assertTrue(screen(), screen().contains("[Wireless Earbuds Pro]"));
        assertEquals(null, row("orderdetails", SHIRT_LINE));
        settle(500); // the cart counter

        View line = lineView(cart, 0);
        // The first click on the edit icon opens the field and the second submits it; a quantity
        // of 0 is refused with an alert.
        line.findViewById(R.id.ivQtyEdit).performClick();
        ((EditText) line.findViewById(R.id.etQty)).setText("0");
        line.findViewById(R.id.ivQtyEdit).performClick();
        assertEquals("Please add at least 1 quantity", answerDialog());

        cart.findViewById(R.id.ivBack).performClick();
        MainDashboardActivity dashboard = runUntilShown(MainDashboardActivity.class);
        // After the shirt line is removed, the dashboard's counter counts one line.
        assertEquals("1", text(dashboard, R.id.tvCartCounter));
    }

    @Test
    public void plusOnAClearedQuantityFieldAddsOneToTheSavedQuantity() {
        CartListingActivity cart = openCart(ASHA);

        View line = lineView(cart, 0);
        // The field is cleared without being submitted, so plus adds one to the saved quantity 2
        // and gives 3, not 0 + 1.
        line.findViewById(R.id.ivQtyEdit).performClick();
        ((EditText) line.findViewById(R.id.etQty)).setText("");
        line.findViewById(R.id.ivAddCounter).performClick();
        runUntil(() -> quantity(SHIRT_LINE) == 3 && "₹ 5696.00".equals(text(cart, R.id.tvTotalValue)), 10000);
    }

    @Test
    public void aDisabledProductBlocksCheckoutUntilRemoved() {
        // A productstatus of 0 marks the earbuds product as disabled.
        row("products", "d0000000-0000-4000-8000-000000000010").addProperty("productstatus", 0);
        CartListingActivity cart = openCart(ASHA);

        cart.findViewById(R.id.btnProcessToCheckOut).performClick();
        // The alert names the disabled product, and the app stays on the cart.
        String message = answerDialog();
        assertTrue(message, message.startsWith("Wireless Earbuds Pro"));
        assertTrue(current() instanceof CartListingActivity);

        // Position 1 is the earbuds line; removing it leaves 2 × 899 = 1798 and lets checkout
        // proceed.
        lineView(cart, 1).findViewById(R.id.llDeleteProductFromCart).performClick();
        runUntil(() -> "₹ 1798.00".equals(text(cart, R.id.tvTotalValue)), 10000);
        cart.findViewById(R.id.btnProcessToCheckOut).performClick();
        CheckoutActivity checkout = runUntilShown(CheckoutActivity.class);
        // Checkout fills billing from Asha's saved address and starts with same-as-billing ticked.
        runUntil(() -> text(checkout, R.id.tvBillingName).equals("Asha Patel"), 10000);
        assertEquals("12 MG Road, Navrangpura, Near Town Hall, Ahmedabad, Gujarat, India, 380009", text(checkout, R.id.tvBillingAddress));
        assertTrue(((CheckBox) checkout.findViewById(R.id.chkSameAsBilling)).isChecked());
    }

    @Test
    public void anAddressIsAddedWithTheServersPickersAndEditedBack() {
        CartListingActivity cart = openCart(RAHUL);
        cart.findViewById(R.id.btnProcessToCheckOut).performClick();
        CheckoutActivity checkout = runUntilShown(CheckoutActivity.class);
        // Rahul has no saved address, so checkout offers to add one.
        runUntil(() -> checkout.findViewById(R.id.llNoAddress).getVisibility() == View.VISIBLE, 10000);
        checkout.findViewById(R.id.btnAddAddress).performClick();
        AddAddressActivity form = runUntilShown(AddAddressActivity.class);
        Spinner country = form.findViewById(R.id.spCountry), state = form.findViewById(R.id.spState), city = form.findViewById(R.id.spCity);
        runUntil(() -> country.getCount() == 3, 10000); // "-- Select --", India, United States

        // With the form empty, validation stops at the name field first and shows its error.
        form.findViewById(R.id.btnAddAddress).performClick();
        assertEquals("Please enter your name", String.valueOf(((EditText) form.findViewById(R.id.etName)).getError()));
        type(form, R.id.etName, "Rahul Mehta");
        type(form, R.id.etMobileNumber, "9123456780");
        type(form, R.id.etAddressLine1, "Flat 4, Sea View Apartments");
        type(form, R.id.etAddressLine2, "Bandra West");
        type(form, R.id.etLandmark, "Near Carter Road");
        type(form, R.id.etPincode, "400050");
        form.findViewById(R.id.btnAddAddress).performClick();
        // With every text field filled, the missing country is reported as a toast, not as a field
        // error.
        assertEquals("Please select a country first", ShadowToast.getTextOfLatestToast());
        // Picking India loads its states from the server, and each later picker waits for the one
        // before it.
        country.setSelection(1);
        runUntil(() -> state.getCount() == 3, 10000); // Gujarat, Maharashtra
        // Position 2 is Maharashtra, after the placeholder and Gujarat.
        state.setSelection(2);
        runUntil(() -> city.getCount() == 3, 10000); // Mumbai, Pune
        city.setSelection(1);
        form.findViewById(R.id.btnAddAddress).performClick();
        // The form only sets a result and finishes, and AppDriver follows started activities but
        // does not deliver results, so returnResult hands the result to checkout.
        returnResult(form, checkout, CheckoutActivity.REQUEST_CODE);
        runUntil(() -> text(checkout, R.id.tvBillingName).equals("Rahul Mehta"), 10000);
        assertEquals("Flat 4, Sea View Apartments, Bandra West, Near Carter Road, Mumbai, Maharashtra, India, 400050",
                text(checkout, R.id.tvBillingAddress));

        checkout.findViewById(R.id.tvlblBillingEdit).performClick();
        AddAddressActivity edit = runUntilShown(AddAddressActivity.class);
        Spinner savedCity = edit.findViewById(R.id.spCity);
        runUntil(() -> savedCity.getSelectedItemPosition() == 1, 10000); // country, then state, then city restored
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spState)).getSelectedItemPosition());
        type(edit, R.id.etLandmark, "Opposite Joggers Park");
        edit.findViewById(R.id.btnAddAddress).performClick();
        returnResult(edit, checkout, CheckoutActivity.REQUEST_CODE);
        assertEquals("Flat 4, Sea View Apartments, Bandra West, Opposite Joggers Park, Mumbai, Maharashtra, India, 400050",
                text(checkout, R.id.tvBillingAddress));
        // The edit is saved to the user's row on the server, not only shown.
        assertTrue(row("users", RAHUL).get("billingaddress").getAsString().contains("Opposite Joggers Park"));
    }

    @Test
    public void anotherSavedAddressIsPickedForShipping() {
        // A second saved address is given to Asha as her shipping address, so the picker has two
        // entries.
        row("users", ASHA).addProperty("shippingaddress", "{\"name\":\"Asha Office\",\"mobile\":\"9876543210\","
                + "\"address1\":\"5 Ring Road\",\"address2\":\"Athwa\",\"landmark\":\"Near Clock Tower\",\"cityId\":\"c1000000-0000-4000-8000-000000000002\","
                + "\"cityname\":\"Surat\",\"stateId\":12,\"statename\":\"Gujarat\",\"countryId\":101,\"countryname\":\"India\",\"zipcode\":\"395001\"}");
        CheckoutActivity checkout = openCheckout(ASHA);
        ((CheckBox) checkout.findViewById(R.id.chkSameAsBilling)).setChecked(false);
        checkout.findViewById(R.id.llAddSelectShippingAddress).performClick();
        SelectAddressActivity select = runUntilShown(SelectAddressActivity.class);
        RecyclerView saved = select.findViewById(R.id.rvAddressListing);
        runUntil(() -> saved.getChildCount() == 2, 10000);

        // Position 1 is the office address, as the shipping name asserted below shows; billing
        // stays as it was.
        saved.getChildAt(1).findViewById(R.id.llOrder).performClick();
        returnResult(select, checkout, CheckoutActivity.SELECT_ADDRESS_REQUEST_CODE);
        assertEquals("Asha Office", text(checkout, R.id.tvShippingName));
        assertEquals("Asha Patel", text(checkout, R.id.tvBillingName));
    }

    @Test
    public void withSameAsBillingUntickedNoOrderIsOfferedUntilAShippingAddressIsChosen() {
        CheckoutActivity checkout = openCheckout(ASHA);
        ((CheckBox) checkout.findViewById(R.id.chkSameAsBilling)).setChecked(false);
        checkout.findViewById(R.id.btnProcessToCheckOut).performClick();
        settle(500);

        // Only a showing dialog that holds the COD option counts as the pay-via sheet, so an
        // older, dismissed dialog cannot fail the check.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse("the pay-via sheet is open", shown != null && shown.isShowing() && shown.findViewById(R.id.cvCOD) != null);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.llAddSelectShippingAddress).getVisibility());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndEmptiesTheCart() {
        CheckoutActivity checkout = openCheckout(ASHA);
        payVia(checkout, R.id.cvCOD);
        OrderSuccessActivity success = runUntilShown(OrderSuccessActivity.class);

        JsonObject order = row("orders", ASHA_CART);
        // An inshoppingcart of 0 shows that the cart's order row became the placed order.
        assertEquals(0, order.get("inshoppingcart").getAsInt());
        assertNotNull(order.get("orderno").getAsString());
        assertEquals("COD", payment(order).get("pay_via").getAsString());
        // The address is stored as a JSON string that holds the billing address.
        JsonObject address = JsonParser.parseString(order.get("address").getAsString()).getAsJsonObject();
        assertEquals("Ahmedabad", address.getAsJsonObject("billingaddress").get("cityname").getAsString());
        // The total matches the amount payable worked out in the first test, 5660.46.
        assertEquals(5660.46, order.get("totalamount").getAsDouble(), 0.001);

        success.findViewById(R.id.btnOrderSummary).performClick();
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        assertEquals(ASHA_CART, summary.getIntent().getStringExtra("ORDER_ID"));
        summary.onBackPressed();
        // ivThird is the dashboard's cart icon, and the cart it opens is now empty.
        runUntilShown(MainDashboardActivity.class).findViewById(R.id.ivThird).performClick();
        CartListingActivity cart = runUntilShown(CartListingActivity.class);
        runUntil(() -> cart.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE, 10000);
        assertFalse(cart.findViewById(R.id.btnProcessToCheckOut).isEnabled());
    }

    @Test
    public void razorpayOpensWithTheGatewayOrderAndOnlyItsSuccessPlacesTheOrder() {
        CheckoutActivity checkout = openCheckout(ASHA);
        payVia(checkout, R.id.cvRazorPay);
        // runUntil would take this intent off the queue and skip it, because the gateway's class
        // is outside the app's package, so it is caught here instead.
        Intent gateway = nextStartedIntent(checkout);
        assertEquals("com.razorpay.CheckoutActivity", gateway.getComponent().getClassName());
        JsonObject options = JsonParser.parseString(gateway.getStringExtra("OPTIONS")).getAsJsonObject();
        // The gateway options carry the order id the app got from the server's razorpayorders
        // table before opening the gateway.
        assertEquals(StubServer.table("razorpayorders").get(0).get("orderId"), options.get("order_id"));
        assertEquals("rzp_test_stubkey01", options.get("key").getAsString());
        assertEquals(5660.46, options.get("amount").getAsDouble(), 0.001);

        // The gateway's callbacks are called directly on the activity. A cancel only shows a toast
        // and leaves the order in the cart.
        checkout.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled");
        settle(1000);
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("orders", ASHA_CART).get("inshoppingcart").getAsInt());

        payVia(checkout, R.id.cvRazorPay); // the user tries again
        assertEquals("com.razorpay.CheckoutActivity", nextStartedIntent(checkout).getComponent().getClassName());
        // Only the success callback places the order, and it stores the payment id as
        // transaction_no.
        checkout.onPaymentSuccess("pay_test_0001");
        runUntilShown(OrderSuccessActivity.class);
        JsonObject paid = payment(row("orders", ASHA_CART));
        assertEquals("Razorpay", paid.get("pay_via").getAsString());
        assertEquals("pay_test_0001", paid.get("transaction_no").getAsString());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private CartListingActivity openCart(String userId) {
        openDashboardAs(userId).findViewById(R.id.ivThird).performClick();
        CartListingActivity cart = runUntilShown(CartListingActivity.class);
        // Cart lines arrive from the server, so the cart is returned only after at least one row
        // is laid out.
        runUntil(() -> ((RecyclerView) cart.findViewById(R.id.rvEditOrderDetails)).getChildCount() > 0, 10000);
        return cart;
    }

    private CheckoutActivity openCheckout(String userId) {
        openCart(userId).findViewById(R.id.btnProcessToCheckOut).performClick();
        CheckoutActivity checkout = runUntilShown(CheckoutActivity.class);
        // A non-empty billing name shows that the addresses have loaded.
        runUntil(() -> !text(checkout, R.id.tvBillingName).isEmpty(), 10000);
        settle(500); // the payment settings
        return checkout;
    }

    /** Place order, then the pay-via sheet: the option, then Pay Now. */
    private void payVia(CheckoutActivity checkout, int option) {
        checkout.findViewById(R.id.btnProcessToCheckOut).performClick();
        // The latest dialog is taken to be the pay-via sheet that Place order opens.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        sheet.findViewById(R.id.btnOk).performClick();
    }

    /** Hands a finished screen's result back to the one that started it with that request code. */
    private void returnResult(Activity from, Activity to, int requestCode) {
        // The result is passed on only after the screen has finished, with the code and intent it
        // set, and settling then lets checkout redraw.
        runUntil(from::isFinishing, 10000);
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle(500);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private View lineView(CartListingActivity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.rvEditOrderDetails);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls and settles first.
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // The lookup goes through the decor view so that ids anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the alert on screen, which the user then dismisses. */
    private static String answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of a framework AlertDialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    private static int quantity(String lineId) {
        JsonObject line = row("orderdetails", lineId);
        // A removed line counts as quantity 0, so the waits can also see a deletion.
        return line == null ? 0 : line.get("quantity").getAsInt();
    }

    private static JsonObject payment(JsonObject order) {
        // The payment details are stored on the order as a JSON string.
        return JsonParser.parseString(order.get("paymentDetail").getAsString()).getAsJsonObject();
    }

    private static JsonObject row(String table, String id) {
        // A linear search by id that returns null when no row matches; tests use it both to change
        // rows before the app reads them and to read what the app sent.
        return StubServer.table(table).stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }
}

package com.brisavan.base.cart;

import static android.os.Looper.getMainLooper;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Cart, checkout and placing the order, from the dashboard's cart icon of a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppDriver {

    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    private static final String ASHA_CART = "e0000000-0000-4000-8000-000000000001";
    private static final String SHIRT_LINE = "f0000000-0000-4000-8000-000000000001";

    @Test
    public void theCartShowsItsLinesAndTotalsWithGstByTheBillingCountry() {
        row("orderdetails", SHIRT_LINE).addProperty("variation", "{\"image\":[{\"name\":\"p01-front.png\"}],\"variation\":[{\"value\":\"L\"}]}");
        CartListingActivity cart = openCart(ASHA);

        View line = lineView(cart, 0);
        assertEquals("Classic White Cotton Shirt (L)", text(line, R.id.tvProductName));
        assertEquals("Men's Shirts", text(line, R.id.tvProductBrand));
        assertEquals("₹ 899.00", text(line, R.id.tvProductPrice));
        assertEquals("2", text(line, R.id.etQty));
        assertNotNull(((ImageView) line.findViewById(R.id.ivProductImage)).getDrawable());
        // 2 x 899 + 2999; above 999 the server's Shipping_Options charge nothing; India: CGST and SGST 9% each
        assertEquals("₹ 4797.00", text(cart, R.id.tvTotalValue));
        assertEquals("₹ 0.00", text(cart, R.id.tvShippingCharges));
        assertEquals("₹ 431.73", text(cart, R.id.tvCGST));
        assertEquals("₹ 431.73", text(cart, R.id.tvSGST));
        assertEquals(View.GONE, cart.findViewById(R.id.llIGST).getVisibility());
        assertEquals("₹ 5660.46", text(cart, R.id.tvAmountPayable));
    }

    @Test
    public void aSmallCartPaysShippingAndABillingAddressAbroadPaysIgst() {
        JsonObject rahul = row("users", "a0000000-0000-4000-8000-000000000002");
        rahul.addProperty("billingaddress", "{\"name\":\"Rahul Mehta\",\"countryId\":231,\"countryname\":\"United States\"}");
        JsonObject line = row("orderdetails", "f0000000-0000-4000-8000-000000000014");
        line.addProperty("productId", "d0000000-0000-4000-8000-000000000001");
        line.addProperty("amount", 899);
        CartListingActivity cart = openCart(rahul.get("id").getAsString());

        assertEquals("₹ 899.00", text(cart, R.id.tvTotalValue));
        assertEquals("₹ 50.00", text(cart, R.id.tvShippingCharges));
        assertEquals(View.GONE, cart.findViewById(R.id.llCGST).getVisibility());
        assertEquals("₹ 161.82", text(cart, R.id.tvIGST));
        assertEquals("₹ 1110.82", text(cart, R.id.tvAmountPayable));
    }

    @Test
    public void quantitiesChangeByButtonsAndTypingAndALineIsRemoved() {
        CartListingActivity cart = openCart(ASHA);

        lineView(cart, 0).findViewById(R.id.ivAddCounter).performClick();
        runUntil(() -> quantity(SHIRT_LINE) == 3 && "₹ 5696.00".equals(text(cart, R.id.tvTotalValue)), 10000);

        EditText qty = lineView(cart, 0).findViewById(R.id.etQty);
        qty.setText("");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Quantity cannot be empty", dialogMessage());
        qty = lineView(cart, 0).findViewById(R.id.etQty);
        qty.setText("5");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        runUntil(() -> quantity(SHIRT_LINE) == 5 && "₹ 7494.00".equals(text(cart, R.id.tvTotalValue)), 10000);

        lineView(cart, 0).findViewById(R.id.ivDecreaseCounter).performClick();
        runUntil(() -> quantity(SHIRT_LINE) == 4, 10000);

        View line = lineView(cart, 0);
        line.findViewById(R.id.ivQtyEdit).performClick();
        ((EditText) line.findViewById(R.id.etQty)).setText("0");
        line.findViewById(R.id.ivQtyEdit).performClick();
        assertEquals("Please add at least 1 quantity", dialogMessage());

        lineView(cart, 0).findViewById(R.id.llDeleteProductFromCart).performClick();
        runUntil(() -> row("orderdetails", SHIRT_LINE) == null && Constant.CART_COUNTER == 1, 10000);
        assertEquals("Wireless Earbuds Pro", text(lineView(cart, 0), R.id.tvProductName));
        assertEquals("₹ 2999.00", text(cart, R.id.tvTotalValue));

        cart.findViewById(R.id.ivBack).performClick();
        MainDashboardActivity dashboard = runUntilShown(MainDashboardActivity.class);
        assertEquals("1", text(dashboard, R.id.tvCartCounter));
    }

    @Test
    public void aDisabledProductBlocksCheckoutUntilRemoved() {
        row("products", "d0000000-0000-4000-8000-000000000010").addProperty("productstatus", 0);
        CartListingActivity cart = openCart(ASHA);

        cart.findViewById(R.id.btnProcessToCheckOut).performClick();
        assertTrue(dialogMessage(), dialogMessage().startsWith("Wireless Earbuds Pro"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(current() instanceof CartListingActivity);

        lineView(cart, 1).findViewById(R.id.llDeleteProductFromCart).performClick();
        runUntil(() -> Constant.CART_COUNTER == 1, 10000);
        cart.findViewById(R.id.btnProcessToCheckOut).performClick();
        CheckoutActivity checkout = runUntilShown(CheckoutActivity.class);
        runUntil(() -> text(checkout, R.id.tvBillingName).equals("Asha Patel"), 10000);
        assertEquals("12 MG Road, Navrangpura, Near Town Hall, Ahmedabad, Gujarat, India, 380009", text(checkout, R.id.tvBillingAddress));
        assertTrue(((android.widget.CheckBox) checkout.findViewById(R.id.chkSameAsBilling)).isChecked());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndEmptiesTheCart() {
        CheckoutActivity checkout = openCheckout(ASHA);
        payVia(checkout, R.id.cvCOD);
        OrderSuccessActivity success = runUntilShown(OrderSuccessActivity.class);

        JsonObject order = row("orders", ASHA_CART);
        assertEquals(0, order.get("inshoppingcart").getAsInt());
        assertNotNull(order.get("orderno").getAsString());
        assertEquals("COD", payment(order).get("pay_via").getAsString());
        JsonObject address = JsonParser.parseString(order.get("address").getAsString()).getAsJsonObject();
        assertEquals("Ahmedabad", address.getAsJsonObject("billingaddress").get("cityname").getAsString());
        assertEquals(5660.46, order.get("totalamount").getAsDouble(), 0.001);

        success.findViewById(R.id.btnOrderSummary).performClick();
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        assertEquals(ASHA_CART, summary.getIntent().getStringExtra("ORDER_ID"));
        summary.onBackPressed();
        runUntilShown(MainDashboardActivity.class).findViewById(R.id.ivThird).performClick();
        CartListingActivity cart = runUntilShown(CartListingActivity.class);
        runUntil(() -> cart.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE, 10000);
        assertFalse(cart.findViewById(R.id.btnProcessToCheckOut).isEnabled());
    }

    @Test
    public void razorpayOpensWithTheGatewayOrderAndOnlyItsSuccessPlacesTheOrder() {
        CheckoutActivity checkout = openCheckout(ASHA);
        payVia(checkout, R.id.cvRazorPay);
        Intent gateway = nextStarted(checkout);
        assertEquals("com.razorpay.CheckoutActivity", gateway.getComponent().getClassName());
        JsonObject options = JsonParser.parseString(gateway.getStringExtra("OPTIONS")).getAsJsonObject();
        assertEquals(StubServer.table("razorpayorders").get(0).get("orderId"), options.get("order_id"));
        assertEquals("rzp_test_stubkey01", options.get("key").getAsString());
        assertEquals(5660.46, options.get("amount").getAsDouble(), 0.001);

        checkout.onPaymentError(0, "Payment cancelled");
        settle(1000);
        assertEquals(1, row("orders", ASHA_CART).get("inshoppingcart").getAsInt());

        checkout.onPaymentSuccess("pay_test_0001");
        runUntilShown(OrderSuccessActivity.class);
        JsonObject paid = payment(row("orders", ASHA_CART));
        assertEquals("Razorpay", paid.get("pay_via").getAsString());
        assertEquals("pay_test_0001", paid.get("transaction_no").getAsString());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private CartListingActivity openCart(String userId) {
        storeSignedInUser(userId);
        launch(null);
        runUntilShown(MainDashboardActivity.class).findViewById(R.id.ivThird).performClick();
        CartListingActivity cart = runUntilShown(CartListingActivity.class);
        runUntil(() -> ((RecyclerView) cart.findViewById(R.id.rvEditOrderDetails)).getChildCount() > 0, 10000);
        return cart;
    }

    private CheckoutActivity openCheckout(String userId) {
        openCart(userId).findViewById(R.id.btnProcessToCheckOut).performClick();
        CheckoutActivity checkout = runUntilShown(CheckoutActivity.class);
        runUntil(() -> !text(checkout, R.id.tvBillingName).isEmpty(), 10000);
        settle(500); // the payment settings
        return checkout;
    }

    /** Place order, then the pay-via sheet: the option, then Pay Now. */
    private void payVia(CheckoutActivity checkout, int option) {
        checkout.findViewById(R.id.btnProcessToCheckOut).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        sheet.findViewById(R.id.btnOk).performClick();
    }

    /** Runs the looper without the driver, which would take the gateway's intent, until the activity starts one. */
    private Intent nextStarted(Activity activity) {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private View lineView(CartListingActivity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.rvEditOrderDetails);
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static int quantity(String lineId) {
        JsonObject line = row("orderdetails", lineId);
        return line == null ? 0 : line.get("quantity").getAsInt();
    }

    private static JsonObject payment(JsonObject order) {
        return JsonParser.parseString(order.get("paymentDetail").getAsString()).getAsJsonObject();
    }

    private static JsonObject row(String table, String id) {
        return StubServer.table(table).stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }
}

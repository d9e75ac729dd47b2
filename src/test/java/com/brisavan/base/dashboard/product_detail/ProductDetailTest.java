/*
 * Robolectric tests that drive the app from a signed-in home screen into the product detail
 * screens, then check what those screens show and what they write to the StubServer tables. Most
 * tests first edit product rows, then call open, which ranks the products by sell counter, opens
 * the dashboard and taps the card. They act through click and read results back with lines and
 * inquiryLines. APP_TYPE is static and shared across tests; tests that change it rely on the
 * @After method to reset it. Sharing tests must call allowDownloads before opening, and awaitShare
 * runs the main looper until a chooser intent appears.
 */
package com.brisavan.base.dashboard.product_detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.AppMainConstants;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownload;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Product details (PF and Nextview) opened from a product card on the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppDriver {

    /**
     * User id the dashboard is opened as; the sample-order test expects new orders to carry it as
     * userId.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    /**
     * Order id under which this user's add-to-cart lines are expected; lines(ASHA_CART, name)
     * reads them back.
     */
    private static final String ASHA_CART = "e0000000-0000-4000-8000-000000000001";

    /**
     * APP_TYPE is a static that outlives a test. Without this reset, a test that switched to CG,
     * PANAM, SJ or NEXTVIEW would change which detail screen and buttons later tests get.
     */
    @After
    public void defaultAppType() {
        AppMainConstants.APP_TYPE = MyApplication.AppType.PRABAI;
    }

    @Test
    public void showsTheProductAndStepsItsQuantityBetweenTheMinimumAndTheAvailable() {
        // Minimum 2 and available 3 bound the counter: it starts at 2, priced 2 × ₹ 2999.00 = ₹
        // 5998.00.
        product("Wireless Earbuds Pro").addProperty("minimumorderquantity", 2);
        product("Wireless Earbuds Pro").addProperty("availablequantity", 3);
        PFProductDetailsActivity detail = open("Wireless Earbuds Pro", PFProductDetailsActivity.class);

        assertEquals("Wireless Earbuds Pro", detail.tvTitle.getText().toString());
        assertEquals("Headphones", detail.tvCategoryName.getText().toString());
        assertEquals("Noise-cancelling earbuds with 30 hour battery.", detail.tvProductDescription.getText().toString());
        assertTrue(screen(), screen().contains("[Battery] [30 h] [Bluetooth] [5.3]"));
        assertTrue(detail.productMediaBeansList.get(0).isVideoUrl());
        assertEquals("p10.png", detail.productMediaBeansList.get(1).getProductname());
        assertEquals(2, detail.rvProductSlider.getAdapter().getItemCount());

        assertEquals("2", detail.tvTotalCounts.getText().toString());
        assertEquals("₹ 5998.00", detail.tvProductPrice.getText().toString());
        // Two adds from 2 stop at the available 3, and two decreases from 3 stop at the minimum 2.
        // In each pair, the second click checks the cap.
        click(detail.ivAddCounter, detail.ivAddCounter);
        assertEquals("3", detail.tvTotalCounts.getText().toString());
        click(detail.ivDecreaseCounter, detail.ivDecreaseCounter);
        assertEquals("2", detail.tvTotalCounts.getText().toString());
    }

    @Test
    public void anInquiryProductOpenedFromItsLinkAddsAnInquiry() {
        // The user is stored before the share link is launched, so the detail screen opens as that
        // user.
        storeSignedInUser(ASHA);
        launch(Uri.parse(ApiList.getProductShareUrl(product("Silk Party Kurti").get("id").getAsString())));
        PFProductDetailsActivity detail = runUntilShown(PFProductDetailsActivity.class);
        runUntil(() -> detail.tvTitle.getText().toString().equals("Silk Party Kurti"), 20000);
        // Counts lines in every order with inshoppingcart 2. The before/after difference shows the
        // button added exactly one inquiry line and none to the cart.
        long before = inquiryLines("Silk Party Kurti");
        click(detail.btnAddTocart);
        assertEquals(before + 1, inquiryLines("Silk Party Kurti"));
        assertTrue(lines(ASHA_CART, "Silk Party Kurti").isEmpty());
    }

    @Test
    public void aLinkToAProductTheServerNoLongerHasShowsItsFailureAndBackGoesHome() {
        JsonObject gone = product("Silk Party Kurti");
        // Dropping the row from the stub table makes the detail lookup fail. The screen must then
        // hide sharing and send back to the dashboard.
        StubServer.table("products").remove(gone);
        storeSignedInUser(ASHA);
        launch(Uri.parse(ApiList.getProductShareUrl(gone.get("id").getAsString())));
        PFProductDetailsActivity detail = runUntilShown(PFProductDetailsActivity.class);
        runUntil(() -> screen().contains("[Product not found]"), 20000);
        assertEquals(View.GONE, detail.ivShare.getVisibility());
        detail.ivBack.performClick();
        runUntilShown(MainDashboardActivity.class);
    }

    @Test
    public void addsThePlainProductAndTheChosenSizeToTheCart() {
        // Blue Denim Shirt is ranked as well, so its card is still on the home screen after going
        // back.
        PFProductDetailsActivity detail = open("Checked Flannel Shirt", PFProductDetailsActivity.class, "Blue Denim Shirt");
        // One add from the starting quantity of 1 gives the expected quantity of 2 on the cart
        // line.
        click(detail.ivAddCounter, detail.btnAddTocart);
        assertEquals(2, lines(ASHA_CART, "Checked Flannel Shirt").get(0).get("quantity").getAsInt());

        detail.ivBack.performClick();
        detail = tap("Blue Denim Shirt", PFProductDetailsActivity.class);
        assertEquals("₹ 1199.00", detail.tvProductPrice.getText().toString());
        // Picking size L raises the price from ₹ 1199.00 to ₹ 1249.00. The cart line's variation
        // JSON must then hold value L.
        click(find(detail.rvProductSize, "L"));
        assertEquals("₹ 1249.00", detail.tvProductPrice.getText().toString());
        click(detail.btnAddTocart);
        List<JsonObject> denim = lines(ASHA_CART, "Blue Denim Shirt");
        assertEquals(1, denim.size());
        assertTrue(denim.get(0).get("variation").getAsString().contains("\"value\":\"L\""));
    }

    @Test
    public void variationRowsGoAsOneLineEachOnlyWhenChosenAndABundleAsOneLine() {
        // The CG app type shows a counter row per variation instead of size chips.
        AppMainConstants.APP_TYPE = MyApplication.AppType.CG;
        PFProductDetailsActivity detail = open("Blue Denim Shirt", PFProductDetailsActivity.class, "Linen Summer Shirt");
        // Brings the three rows down, so the add below finds nothing chosen and must send no line.
        for (int i = 0; i < 3; i++) {
            click(row(detail.rvProductVariation, i, R.id.ivDecreaseCounter));
        }
        click(detail.btnAddTocart);
        assertTrue(lines(ASHA_CART, "Blue Denim Shirt").isEmpty());

        // Row 0 goes to 2 and row 2 to 1. That gives one line per chosen row, in row order, with
        // only the second holding the XL variation: "2 false", "1 true".
        click(row(detail.rvProductVariation, 0, R.id.ivAddCounter), row(detail.rvProductVariation, 0, R.id.ivAddCounter));
        click(row(detail.rvProductVariation, 2, R.id.ivAddCounter));
        assertEquals("₹ 3697.00", detail.tvTotalBundlePrice.getText().toString());
        click(detail.btnAddTocart);
        List<String> sent = lines(ASHA_CART, "Blue Denim Shirt").stream()
                .map(l -> l.get("quantity") + " " + l.get("variation").getAsString().contains("\"XL\"")).collect(Collectors.toList());
        assertEquals(List.of("2 false", "1 true"), sent);

        // The row is edited before the card is tapped, so the detail screen reads the bundle flag
        // when it loads. One add then gives a single line of quantity 2 with no variation.
        product("Linen Summer Shirt").addProperty("other", "{\"bundlepurchase\":true}");
        detail.ivBack.performClick();
        detail = tap("Linen Summer Shirt", PFProductDetailsActivity.class);
        click(detail.ivAddCounter, detail.btnAddTocart);
        JsonObject bundle = lines(ASHA_CART, "Linen Summer Shirt").get(0);
        assertEquals(2, bundle.get("quantity").getAsInt());
        assertFalse(bundle.has("variation") && !bundle.get("variation").isJsonNull());
    }

    @Test
    public void panamAsksForASampleAndClosesTheScreen() {
        // For PANAM the sample button shows. Pressing it should create an order with
        // inshoppingcart 4 owned by this user, then return to the dashboard.
        AppMainConstants.APP_TYPE = MyApplication.AppType.PANAM;
        PFProductDetailsActivity detail = open("Checked Flannel Shirt", PFProductDetailsActivity.class);
        assertEquals(View.VISIBLE, detail.btnSampleRequestOrder.getVisibility());
        click(detail.btnSampleRequestOrder);

        JsonObject sample = StubServer.table("orders").stream()
                .filter(o -> o.get("inshoppingcart").getAsInt() == 4 && !lines(o.get("id").getAsString(), "Checked Flannel Shirt").isEmpty())
                .findFirst().orElse(null);
        assertNotNull(sample);
        assertEquals(ASHA, sample.get("userId").getAsString());
        runUntilShown(MainDashboardActivity.class);
    }

    @Test
    public void jewelleryShowsThePriceBreakdown() {
        AppMainConstants.APP_TYPE = MyApplication.AppType.SJ;
        // Jewellery data sits in the product's other field. The dialog is expected to capitalise
        // "gold 22k" and "making charges", and to show 1200.75 as ₹ 1200.00.
        product("Checked Flannel Shirt").addProperty("other", "{\"jewelleryData\":{\"name\":\"gold 22k\",\"weightintoprice\":\"45000\","
                + "\"makingcharges\":[{\"pricelable\":\"making charges\",\"amount\":1200.75}]}}");
        PFProductDetailsActivity detail = open("Checked Flannel Shirt", PFProductDetailsActivity.class);
        click(detail.tvBreakdownPrice);

        Dialog dialog = ShadowDialog.getLatestDialog();
        View rows = dialog.findViewById(R.id.rvProductDetails);
        assertNotNull(find(rows, "Gold 22k"));
        assertNotNull(find(rows, "₹ 45000.00"));
        assertNotNull(find(rows, "Making Charges"));
        assertNotNull(find(rows, "₹ 1200.00"));
    }

    @Test
    public void sharesTheShortLinkWithTheFirstImageDownloadedFromTheServer() {
        // Sharing downloads the first image, so the downloader and storage permission are set up
        // before the screen opens.
        allowDownloads();
        PFProductDetailsActivity detail = open("Wireless Earbuds Pro", PFProductDetailsActivity.class);
        assertEquals(View.VISIBLE, detail.ivShare.getVisibility());
        detail.ivShare.performClick();

        Intent send = awaitShare(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        // The newest shorturls row is the one this share created; its long URL must end in the
        // product's path.
        JsonObject shortUrl = StubServer.table("shorturls").get(StubServer.table("shorturls").size() - 1);
        assertTrue(shortUrl.get("longurl").getAsString().endsWith("p/d0000000-0000-4000-8000-000000000010"));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text begins with the short URL, then the product name and the unit price, each
        // on its own line.
        assertTrue(text, text.startsWith(shortUrl.get("shortUrl").getAsString() + "\nProperty Name : Wireless Earbuds Pro\nPrice : ₹ 2999.00\n"));
        assertTrue(text, text.contains("Youtube Link : https://www.youtube.com/watch?v=aqz-KE-bpKQ"));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/p10.png"));
    }

    @Test
    public void aFailedImageDownloadStillSharesTheText() {
        allowDownloads();
        // Renaming the first media file to one the server lacks makes the image download fail. The
        // share must still go out with its text but no stream.
        product("Checked Flannel Shirt").getAsJsonArray("productmedia").get(0).getAsJsonObject().addProperty("productname", "gone.png");
        PFProductDetailsActivity detail = open("Checked Flannel Shirt", PFProductDetailsActivity.class);
        detail.ivShare.performClick();

        Intent send = awaitShare(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Property Name : Checked Flannel Shirt"));
        assertEquals(null, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void nextviewHasProductAndSpecsTabsAndBuyNowOpensTheCart() {
        // NEXTVIEW opens a separate activity. Tab 1 swaps the product details for a WebView.
        AppMainConstants.APP_TYPE = MyApplication.AppType.NEXTVIEW;
        NextviewProductDetailsActivity detail = open("20W USB-C Fast Charger", NextviewProductDetailsActivity.class);
        assertEquals(View.VISIBLE, detail.llProductDetails.getVisibility());
        detail.tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, detail.webview.getVisibility());
        assertEquals(View.GONE, detail.llProductDetails.getVisibility());

        // Add to cart leaves the screen in place. Buy now adds one more unit, making 2, and opens
        // the cart.
        click(detail.btnAddTocart);
        assertEquals(1, lines(ASHA_CART, "20W USB-C Fast Charger").get(0).get("quantity").getAsInt());
        assertSame(detail, current());
        detail.btnBuyNow.performClick();
        runUntilShown(CartListingActivity.class);
        assertEquals(2, lines(ASHA_CART, "20W USB-C Fast Charger").get(0).get("quantity").getAsInt());
    }

    @Test
    public void theVideoSlidePlaysItsVideoInline() {
        PFProductDetailsActivity detail = open("Wireless Earbuds Pro", PFProductDetailsActivity.class);
        // Slide 0 is the video slide. Its preview and player views are read before the click,
        // because the click only changes visibility.
        View video = row(detail.rvProductSlider, 0, R.id.rlVideo);
        View player = row(detail.rvProductSlider, 0, R.id.youtube_player_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        click(video);
        assertEquals(View.VISIBLE, player.getVisibility());

        // The player loads its page once the system reports a connection, as it does on a device.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the connectivity broadcast reach the player before its WebView is looked up.
        settle(300);
        WebView web = findWebView(player);
        ((YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        settle(300);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("loadVideo('aqz-KE-bpKQ'"));
    }

    // ---- helpers ----

    /** Signed-in start; the products named are made the best sellers, so their cards lead the home screen. */
    private <T extends Activity> T open(String productName, Class<T> screen, String... openedLater) {
        // Counters start at 5000 and rise per later product, and the opened product gets the
        // largest. For example, open("A", X, "B") gives B 5000 and A 5001, so A's card leads.
        int sold = 5000;
        for (String name : openedLater) {
            product(name).addProperty("sellcounter", sold++);
        }
        product(productName).addProperty("sellcounter", sold);
        openDashboardAs(ASHA);
        return tap(productName, screen);
    }

    /** Taps the product's card on the home screen and waits for its detail screen to show the product. */
    private <T extends Activity> T tap(String productName, Class<T> screen) {
        // Waits up to 20 s for the dashboard to show a TextView whose text equals the name
        // exactly.
        runUntil(() -> current() instanceof MainDashboardActivity && find(current().getWindow().getDecorView(), productName) != null, 20000);
        View card = find(current().getWindow().getDecorView(), productName);
        // The match is the card's title text; walking up to the first ancestor with a click
        // listener reaches the tappable card.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        T detail = runUntilShown(screen);
        // Returns only once the detail title matches, so the product has loaded from the server
        // before the test reads any field.
        runUntil(() -> ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString().equals(productName), 20000);
        return detail;
    }

    /** Host-side setup: OkDownload's own provider, which Robolectric doesn't start, and the storage permission. */
    private static void allowDownloads() {
        // setSingletonInstance throws IllegalArgumentException once an instance is set. Catching
        // it lets later tests in the same JVM reuse the first instance.
        try {
            OkDownload.setSingletonInstance(new OkDownload.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalArgumentException alreadySetByAnEarlierTest) {
            // one OkDownload per test JVM
        }
        // Grants read and write storage up front, so the download does not wait on a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Clicks in the given order and settles 700 ms after each, so a response lands before the next
     * click depends on it.
     */
    private void click(View... views) {
        for (View view : views) {
            view.performClick();
            settle(700);
        }
    }

    /**
     * Works only for rows already laid out; findViewHolderForAdapterPosition returns null for an
     * unbound position.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * First row with that exact name; get() throws if none matches. Tests edit the returned row in
     * place and expect the server to serve the edit.
     */
    private static JsonObject product(String name) {
        return StubServer.table("products").stream().filter(p -> p.get("name").getAsString().equals(name)).findFirst().get();
    }

    /**
     * Sums across every inquiry order (inshoppingcart 2), so the count holds whichever order a new
     * line lands in.
     */
    private static long inquiryLines(String productName) {
        return StubServer.table("orders").stream().filter(o -> o.get("inshoppingcart").getAsInt() == 2)
                .mapToLong(o -> lines(o.get("id").getAsString(), productName).size()).sum();
    }

    /**
     * Resolves the name to its product id, then keeps the orderdetails rows matching both order
     * and product.
     */
    private static List<JsonObject> lines(String orderId, String productName) {
        String productId = product(productName).get("id").getAsString();
        return StubServer.table("orderdetails").stream()
                .filter(l -> l.get("orderId").getAsString().equals(orderId) && l.get("productId").getAsString().equals(productId))
                .collect(Collectors.toList());
    }

    /** Runs the main looper until the screen hands a chooser to the system, without consuming other intents. */
    private Intent awaitShare(Activity activity) {
        // 20 s of wall-clock time. Each round idles 100 ms of looper time, then sleeps 20 ms so
        // background download threads can post back.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // Peeks rather than takes, so started intents stay queued for other checks; only a
            // chooser ends the wait.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The failure message carries the visible screen text, to show where the flow stopped.
        throw new AssertionError("no share; on screen: " + screen());
    }

    /**
     * Depth-first, returning the first TextView whose text equals the string exactly, or null.
     * contentEquals compares styled text by its characters.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, returning the first WebView under the player, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the product list screens through the same taps a user makes. openCategory signs in, opens
 * the categories tab and taps tiles by their text until CatProductListActivity shows. The list's
 * contents are read from its productBeanList field by reflection (names) and from the chips in
 * rvFilters (chips). Tests use runUntil to wait until both match StubServer rows, which they edit
 * beforehand to change the answers. Sort and filter sheets are driven as the latest dialog, links
 * are checked through an HTTP redirect and through getDeepLinkRedirectionIntent, and photo search
 * passes a file through CropImageActivity's result back to the list.
 */
package com.brisavan.base.dashboard.lists;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.home.best_selling.BestSellingListActivity;
import com.brisavan.base.dashboard.main.home.recently_added.RecentlyAddedListActivity;
import com.brisavan.base.dashboard.product_detail.PFProductDetailsActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The product lists (through the category list) from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest extends AppDriver {

    /**
     * Id of the user most list tests sign in as.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";
    /**
     * Id of the user the share test signs in as.
     */
    private static final String VIKRAM = "a0000000-0000-4000-8000-000000000003";
    /**
     * Subcategory id that the share link's redirect target must end with, after "/s/".
     */
    private static final String MENS_SHIRTS = "c0000000-0000-4000-8000-000000000011";
    /**
     * The Men's Shirts list with no search, sort or filter, in the order it must appear. The
     * search-clear, sort-clear and share tests compare against it.
     */
    private static final List<String> SHIRTS = Arrays.asList("Classic White Cotton Shirt", "Blue Denim Shirt",
            "Checked Flannel Shirt", "Linen Summer Shirt", "Black Formal Shirt");

    @Test
    public void browsesACategoryTwentyAPageRefreshesAndShowsTheEmptyView() throws Exception {
        // Adds 40 deep copies of the first products row. The test expects 45 names in the end, the
        // five shirts plus these copies, so that row is taken to belong to this subcategory.
        for (int i = 0; i < 40; i++) {
            JsonObject copy = StubServer.table("products").get(0).deepCopy();
            // %02d gives suffixes 00 to 39, so each copy gets its own id.
            copy.addProperty("id", String.format("d0000000-0000-4000-8000-0000000009%02d", i));
            StubServer.table("products").add(copy);
        }
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        // Pages of 20 (the grid may ask for the second one as soon as its first layout is done).
        assertEquals(0, names(list).size() % 20);
        RecyclerView grid = list.findViewById(R.id.rvProductListing);
        // Each poll scrolls the grid far down to ask for the next page. 45 means three loads of
        // 20, 20 and 5 have arrived.
        runUntil(() -> {
            grid.scrollBy(0, 100000);
            return names(list).size() == 45;
        }, 15000);

        // With every product set to productstatus 0, the refresh finds nothing; the no-data view
        // must show and the list must be empty.
        StubServer.table("products").forEach(p -> p.addProperty("productstatus", 0));
        pullToRefresh(list.findViewById(R.id.srProductListing));
        runUntil(() -> list.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE, 10000);
        assertTrue(names(list).isEmpty());
    }

    @Test
    public void searchesByNameAndClearingTheSearchReloads() {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        TextView search = list.findViewById(R.id.etSearch);
        // The lower-case "denim" must find "Blue Denim Shirt", so the search is expected to ignore
        // case.
        search.setText("denim");
        list.findViewById(R.id.ivSearchProduct).performClick();
        runUntil(() -> names(list).equals(List.of("Blue Denim Shirt")), 10000);
        // Clearing the text alone, with no click, must reload the full list.
        search.setText("");
        runUntil(() -> names(list).equals(SHIRTS), 10000);
    }

    @Test
    public void sortsThroughTheSortSheetAndClears() {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        sort(list, R.id.cbLatestProducts);
        // Latest first is the exact reverse of SHIRTS, and the chip row gains the latest_products
        // label.
        runUntil(() -> names(list).equals(List.of("Black Formal Shirt", "Linen Summer Shirt", "Checked Flannel Shirt",
                "Blue Denim Shirt", "Classic White Cotton Shirt")) && chips(list).contains(list.getString(R.string.latest_products)), 10000);
        sort(list, R.id.cbBestSelling);
        runUntil(() -> names(list).equals(List.of("Classic White Cotton Shirt", "Blue Denim Shirt", "Black Formal Shirt",
                "Checked Flannel Shirt", "Linen Summer Shirt")), 10000);
        sort(list, R.id.cbLowToHigh);
        runUntil(() -> names(list).equals(List.of("Classic White Cotton Shirt", "Checked Flannel Shirt", "Black Formal Shirt",
                "Blue Denim Shirt", "Linen Summer Shirt")), 10000);
        sort(list, R.id.cbHighToLow);
        // High to low is checked only by its first name and its chip.
        runUntil(() -> names(list).get(0).equals("Linen Summer Shirt") && chips(list).contains(list.getString(R.string.str_high_to_low)), 10000);
        // btnClear is not a CheckBox, so sort clicks it directly. The list returns to SHIRTS and
        // only the subcategory chip is left.
        sort(list, R.id.btnClear);
        runUntil(() -> names(list).equals(SHIRTS) && chips(list).equals(List.of("Men's Shirts")), 10000);
    }

    @Test
    public void filtersBySubcategoryAndPriceAsChipsAndRemovingAChipReloads() {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        list.findViewById(R.id.tvFilterMenu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing a category makes the sheet load that category's subcategories, so the
        // Headphones entry is retried until select finds it.
        select(sheet.findViewById(R.id.spCategory), "Electronics");
        runUntil(() -> select(sheet.findViewById(R.id.spSubCategory), "Headphones"), 10000);
        ((CheckBox) sheet.findViewById(R.id.cbHighToLow)).setChecked(true);
        sheet.findViewById(R.id.btnOk).performClick();
        // Applying gives the four headphones, dearest first, with chips for the subcategory and
        // the price order.
        runUntil(() -> names(list).equals(List.of("Over-Ear Studio Headphones", "Wireless Earbuds Pro", "Sports Neckband", "Kids Headphones"))
                && chips(list).equals(List.of("Headphones", list.getString(R.string.str_high_to_low))), 10000);

        list.findViewById(R.id.tvFilterMenu).performClick();
        // Reopening the sheet shows the applied price box still ticked; ivClose then shuts it
        // without applying anything.
        assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cbHighToLow)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();

        ((ViewGroup) list.findViewById(R.id.rvFilters)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // Deleting the first chip drops the subcategory but keeps the price order. The list
        // refills with a first page of 20, and the headphones still lead as the dearest item.
        runUntil(() -> names(list).size() == 20 && names(list).get(0).equals("Over-Ear Studio Headphones")
                && chips(list).equals(List.of(list.getString(R.string.str_high_to_low))), 10000);
    }

    @Test
    @Config(qualifiers = "h1000dp") // every card of the subcategory laid out at once
    public void addsToCartOrInquiryFromACardAndAVariedProductOpensItsDetail() {
        // IS_INQUIRY status 0 puts the list in cart mode, as
        // inquirySettingHidesTheCartAndRelabelsOrders shows.
        inquirySetting().addProperty("status", 0);
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Women's Kurtis");
        card(list, "Floral Print Kurti").findViewById(R.id.btnAddToCart).performClick();
        runUntil(() -> screen().contains(list.getString(R.string.str_add_to_cart_successfully)), 10000);
        // Counts the lines of that cart order after the add; the cart badge must come to show the
        // same number.
        String lines = String.valueOf(StubServer.table("orderdetails").stream()
                .filter(d -> d.get("orderId").getAsString().equals("e0000000-0000-4000-8000-000000000001")).count());
        runUntil(() -> ((TextView) list.findViewById(R.id.tvCartCounter)).getText().toString().equals(lines), 10000);

        // In cart mode this card's add still lands in an inquiry: an orders row with
        // inshoppingcart 2 must hold a line for that product id.
        card(list, "Silk Party Kurti").findViewById(R.id.btnAddToCart).performClick();
        runUntil(() -> screen().contains(list.getString(R.string.str_add_to_inquiry_successfully)), 10000);
        assertTrue(StubServer.table("orders").stream().anyMatch(o -> o.get("inshoppingcart").getAsInt() == 2
                && StubServer.table("orderdetails").stream().anyMatch(d -> d.get("orderId").equals(o.get("id"))
                && d.get("productId").getAsString().equals("d0000000-0000-4000-8000-000000000008"))));

        // This card's button adds nothing and opens the product detail screen instead.
        card(list, "Embroidered Cotton Kurti").findViewById(R.id.btnAddToCart).performClick();
        runUntilShown(PFProductDetailsActivity.class);
    }

    @Test
    public void inquirySettingHidesTheCartAndRelabelsOrders() throws Exception {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        // With the default IS_INQUIRY row, the cart icon is hidden and the orders menu reads
        // str_inquiry.
        assertEquals(View.GONE, list.findViewById(R.id.ivThird).getVisibility());
        assertEquals(list.getString(R.string.str_inquiry), ((TextView) list.findViewById(R.id.tvMenuIsInquiry)).getText().toString());

        // Switching the setting off and refreshing must bring back the cart icon and the
        // str_orders label.
        inquirySetting().addProperty("status", 0);
        pullToRefresh(list.findViewById(R.id.srProductListing));
        runUntil(() -> list.findViewById(R.id.ivThird).getVisibility() == View.VISIBLE, 10000);
        assertEquals(list.getString(R.string.str_orders), ((TextView) list.findViewById(R.id.tvMenuIsInquiry)).getText().toString());
    }

    @Test
    public void sharesTheSubcategoryAndItsLinkOpensTheListFromTheStart() throws Exception {
        CatProductListActivity list = openCategory(VIKRAM, "Apparel", "Men's Shirts");
        list.findViewById(R.id.ivFilterShare).performClick();
        Intent chooser = null;
        // Polls for up to 10 seconds, idling the main looper 100 ms each round. The real-time
        // sleep gives work on other threads a chance to progress before the chooser is looked for.
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(list).getNextStartedActivity();
        }
        // If no chooser came in time, chooser is still null and this line fails.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The whole share text is used as the short link.
        String shortUrl = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        HttpURLConnection link = (HttpURLConnection) new URL(shortUrl).openConnection();
        // Redirects are not followed, so the Location header of the first answer, read by
        // getHeaderField, is the long link.
        link.setInstanceFollowRedirects(false);
        String longUrl = link.getHeaderField("Location");
        // The long link is passed as the failure message so a mismatch shows it.
        assertTrue(longUrl, longUrl.endsWith("/s/" + MENS_SHIRTS));

        launch(Uri.parse(longUrl));
        // Waits for a new CatProductListActivity, not the one the share started from.
        runUntil(() -> current() instanceof CatProductListActivity && current() != list, 20000);
        CatProductListActivity linked = (CatProductListActivity) current();
        runUntil(() -> names(linked).equals(SHIRTS) && chips(linked).equals(List.of("Men's Shirts")), 10000);
    }

    @Test
    public void resolvesTheLinksTheAppMakes() {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        // A product share URL resolves to PFProductDetailsActivity with the product id in the
        // "productID" extra.
        Intent product = list.getDeepLinkRedirectionIntent(list, ApiList.getProductShareUrl("d0000000-0000-4000-8000-000000000001"));
        assertEquals(PFProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("d0000000-0000-4000-8000-000000000001", product.getStringExtra("productID"));
        // A URL with an /x/ path resolves to no intent.
        assertNull(list.getDeepLinkRedirectionIntent(list, "https://apps.sample-shop.example/x/" + MENS_SHIRTS));

        // A /c/ link names a category by id; the opened list must hold 8 products under a single
        // "Home & Kitchen" chip.
        launch(Uri.parse("https://apps.catalog.example/c/c0000000-0000-4000-8000-000000000003"));
        runUntil(() -> current() instanceof CatProductListActivity && current() != list, 20000);
        CatProductListActivity linked = (CatProductListActivity) current();
        runUntil(() -> names(linked).size() == 8 && chips(linked).equals(List.of("Home & Kitchen")), 10000);
    }

    @Test
    public void searchesByPhotoThenRequestsAnUnlistedProduct() throws Exception {
        CatProductListActivity list = openCategory(ASHA, "Apparel", "Men's Shirts");
        // Storage permissions are granted before the camera is used, so only the camera grant
        // below goes through the permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shirtPhoto = new File(list.getCacheDir(), "shirt.png");
        // Downloads a product image from the server's productmedia container into the cache, so
        // the photo search has a picture the catalogue already holds.
        try (InputStream in = new URL(ApiList.BASE_URL + "containers/productmedia-617835/download/p01-front.png").openStream()) {
            Files.copy(in, shirtPhoto.toPath());
        }
        View camera = list.findViewById(R.id.ivRequestProductCamera);
        assertTrue(camera.isShown() && camera.getGlobalVisibleRect(new Rect()));   // on screen, not in a closed sheet
        camera.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the camera grant by calling onRequestPermissionsResult directly, with the app's
        // own request code and permission list.
        list.onRequestPermissionsResult(PermissionClass.PERMISSION_CAMERA, PermissionClass.getCameraPermission(),
                new int[]{PackageManager.PERMISSION_GRANTED});
        photo(list, shirtPhoto);
        // The photo search must list the matching shirt and show no chips.
        runUntil(() -> names(list).contains("Classic White Cotton Shirt") && chips(list).isEmpty(), 15000);

        File unknown = new File(list.getCacheDir(), "unknown.png");
        // A 64 by 64 image painted in a single colour, which the test expects to match no product.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x0b0b0b);
            }
        }
        ImageIO.write(image, "png", unknown);
        camera.performClick();
        photo(list, unknown);
        // When the photo finds nothing, the request-product button shows.
        runUntil(() -> list.findViewById(R.id.btnRequestProduct).getVisibility() == View.VISIBLE, 15000);
        list.findViewById(R.id.btnRequestProduct).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        select(sheet.findViewById(R.id.spProductCategory), "Apparel");
        ((TextView) sheet.findViewById(R.id.etRequestProductDescription)).setText("A charcoal linen shirt");
        sheet.findViewById(R.id.btnRequestProductOk).performClick();
        // Submitting the request opens the order summary, whose "ORDER_ID" extra names the new
        // orders row.
        OrderSummaryActivity summary = runUntilShown(OrderSummaryActivity.class);
        JsonObject request = StubServer.table("orders").stream()
                .filter(o -> o.get("id").getAsString().equals(summary.getIntent().getStringExtra("ORDER_ID"))).findFirst().get();
        assertEquals("A charcoal linen shirt", request.get("description").getAsString());
        // The request keeps the typed description and one media item, the photo.
        assertEquals(1, request.getAsJsonArray("productmedia").size());
    }

    @Test
    public void homeViewAllOpensTheBestSellingAndRecentlyAddedListsWhosePriceBoxesAreSaved() {
        MainDashboardActivity dashboard = openDashboardAs(ASHA);
        runUntil(() -> dashboard.findViewById(R.id.tvBestSellingViewAll) != null, 10000);
        dashboard.findViewById(R.id.tvBestSellingViewAll).performClick();
        BestSellingListActivity best = runUntilShown(BestSellingListActivity.class);
        // The best-selling list opens under its best_selling chip with "Wireless Earbuds Pro"
        // first.
        runUntil(() -> !names(best).isEmpty() && names(best).get(0).equals("Wireless Earbuds Pro")
                && chips(best).equals(List.of(best.getString(R.string.best_selling))), 10000);
        // The price box chosen in the sheet must reorder the list, cheapest first.
        filterByPrice(best, R.id.cbLowToHigh);
        runUntil(() -> names(best).get(0).equals("Brass Diya Set"), 10000);

        // Going back must return to the dashboard before the second link is used.
        best.onBackPressed();
        runUntilShown(MainDashboardActivity.class).findViewById(R.id.tvrecentlyViewAll).performClick();
        RecentlyAddedListActivity recent = runUntilShown(RecentlyAddedListActivity.class);
        runUntil(() -> !names(recent).isEmpty() && names(recent).get(0).equals("Cotton Cushion Covers (Set of 5)")
                && chips(recent).equals(List.of(recent.getString(R.string.latest_products))), 10000);
        // The recently added list keeps its latest_products chip and is reordered dearest first.
        filterByPrice(recent, R.id.cbHighToLow);
        runUntil(() -> names(recent).get(0).equals("Over-Ear Studio Headphones"), 10000);
    }

    @Test
    public void thePriceOrderIsAppliedWhenOkIsPressedBeforeTheSubcategoriesHaveLoaded() {
        MainDashboardActivity dashboard = openDashboardAs(ASHA);
        runUntil(() -> dashboard.findViewById(R.id.tvBestSellingViewAll) != null, 10000);
        dashboard.findViewById(R.id.tvBestSellingViewAll).performClick();
        BestSellingListActivity best = runUntilShown(BestSellingListActivity.class);
        runUntil(() -> !names(best).isEmpty() && names(best).get(0).equals("Wireless Earbuds Pro"), 10000);
        best.findViewById(R.id.tvFilterMenu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.cbLowToHigh)).setChecked(true);
        sheet.findViewById(R.id.btnOk).performClick();
        runUntil(() -> names(best).get(0).equals("Brass Diya Set"), 10000);
    }

    private void filterByPrice(Activity list, int box) {
        // Opens the sheet, ticks the given price box and applies it with OK.
        list.findViewById(R.id.tvFilterMenu).performClick();
        settle(500); // the sheet asks for the chosen category's subcategories
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(box)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    /** Signs the user in, opens the categories tab and taps the named tiles down to the product list. */
    private CatProductListActivity openCategory(String userId, String... tiles) {
        // Uses setSelectedItemId instead of a click, which also runs the bottom navigation's
        // selection listener.
        MainDashboardActivity dashboard = openDashboardAs(userId);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_categories);
        // Each tile is looked for in whichever activity is current, retried until its text shows,
        // so the taps follow the screens as they open.
        for (String tile : tiles) {
            runUntil(() -> tap(current().getWindow().getDecorView(), tile), 10000);
        }
        CatProductListActivity list = runUntilShown(CatProductListActivity.class);
        // Waits until both products and chips have loaded, then settles once more so late layout
        // work is done before the test acts.
        runUntil(() -> !names(list).isEmpty() && !chips(list).isEmpty(), 10000);
        settle(300);
        return list;
    }

    /** The camera's photo, cropped by the cropper, handed back to the list as the cropper's result. */
    private void photo(CatProductListActivity list, File picture) {
        // The camera click must have started the cropper, not a camera app.
        Intent cropRequest = shadowOf(list).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        // Builds the cropper for real from the list's request, then answers the picker intent the
        // cropper started with the file's Uri.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cropper must have finished with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Hands the cropper's result intent back to the list as the answer to its original
        // request.
        shadowOf(list).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    private void sort(CatProductListActivity list, int choice) {
        // Check boxes only take effect after OK, so a CheckBox choice is ticked and OK is clicked;
        // any other view, such as btnClear, is clicked directly.
        list.findViewById(R.id.tvSortMenu).performClick();
        View option = ShadowDialog.getLatestDialog().findViewById(choice);
        if (option instanceof CheckBox) {
            ((CheckBox) option).setChecked(true);
            option = ShadowDialog.getLatestDialog().findViewById(R.id.btnOk);
        }
        option.performClick();
    }

    private static JsonObject inquirySetting() {
        // get() throws if no settings row has registerallow IS_INQUIRY.
        return StubServer.table("settings").stream().filter(s -> s.get("registerallow").getAsString().equals("IS_INQUIRY")).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Activity list) {
        try {
            // getDeclaredField looks only at the concrete class, so each list screen must declare
            // productBeanList itself, not inherit it.
            Field products = list.getClass().getDeclaredField("productBeanList");
            products.setAccessible(true);
            return ((List<ProductBean>) products.get(list)).stream().map(ProductBean::getName).collect(Collectors.toList());
        } catch (ReflectiveOperationException e) {
            // A missing field surfaces as IllegalStateException with the reflective error as its
            // cause.
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the filter chips shown. */
    private static List<String> chips(Activity list) {
        List<String> texts = new ArrayList<>();
        ViewGroup chips = list.findViewById(R.id.rvFilters);
        // A hidden chip row gives an empty list, so a filter that is cleared but still holds
        // children counts as having no chips.
        for (int i = 0; chips.getVisibility() == View.VISIBLE && i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return texts;
    }

    /** The grid card showing the product. */
    private static View card(CatProductListActivity list, String name) {
        ViewGroup grid = list.findViewById(R.id.rvProductListing);
        // Only attached children are searched, which is why the test that uses this lays every
        // card out with a tall screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tvProductName);
            if (title != null && name.contentEquals(title.getText())) {
                return grid.getChildAt(i);
            }
        }
        // Failing with the name shows which card was not laid out.
        throw new AssertionError("no card " + name);
    }

    /** Picks the spinner entry whose text is shown as the name; false while it is not there. */
    private static boolean select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Builds each entry's view from the adapter and reads the app's own R.id.text1, not
            // the platform's text1.
            if (name.contentEquals(((TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.text1)).getText())) {
                spinner.setSelection(i);
                return true;
            }
        }
        return false;
    }

    /** Clicks the nearest clickable ancestor of the shown text; false when the text is not shown. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // From a matching TextView, climbs parents to the first view with click listeners and
            // clicks it. If none is found, the search goes on through the rest of the tree.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // Only visible groups are searched, so text inside hidden sections is never tapped; the
        // first match in depth-first order wins.
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

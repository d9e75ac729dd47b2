/*
 * Drives the request-product flow as ASHA, from the dashboard drawer's llRequestProduct entry, and
 * checks the results in StubServer's "orders", "orderdetails", "categories" and "products" tables.
 * A photo reaches the screen in one of two ways. takePicture passes a built PictureResult into the
 * CameraView's callbacks through reflection, and pickAndCrop runs CropImageActivity by hand and
 * returns its result; both take their bytes from the server's productmedia container through
 * image. Suggested products open as quick-view dialogs that add to the cart or to an inquiry, and
 * scanned codes enter through handleResult. requestsOfAsha counts this user's orders with
 * inshoppingcart 3 as requests.
 */
package com.brisavan.base.requestproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.requestproduct.requestproductdetail.MyFragment;
import com.brisavan.base.requestproduct.requestproductdetail.MyRequestProductImageAdapter;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.requestproduct.requestproductlist.RequestProductListListActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Request a product (J18-J21): from the dashboard drawer through the app's own screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestProductTest extends AppDriver {

    /**
     * The user id every test signs in as and whose orders the helpers filter.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";

    @Test
    public void aPhotoFromTheCameraIsUploadedWithSuggestionsAndTheRequestOpensItsDetail() throws Exception {
        RequestProductActivity screen = openRequestProduct();
        // The capture click comes first, so the screen is in its capture state when takePicture
        // hands over the picture.
        screen.findViewById(R.id.ivCapture).performClick();
        takePicture(screen, "p08.png");
        RecyclerView suggestions = screen.findViewById(R.id.rvSuggestionList);
        // Suggestions appear only after the photo has been processed, hence the longer limit of
        // 20000.
        runUntil(() -> suggestions.getAdapter().getItemCount() > 0, 20000);
        assertTrue(screen(), screen().contains("[Silk Party Kurti]"));

        Spinner categories = screen.findViewById(R.id.spProductCategory);
        // Waits for at least two entries before selecting index 1, so the selection lands on a
        // loaded category.
        runUntil(() -> categories.getCount() > 1, 20000);
        categories.setSelection(1);
        ((EditText) screen.findViewById(R.id.etDescription)).setText("The same kurti in blue, size M");
        screen.findViewById(R.id.btnUpload).performClick();
        RequestProductDetailActivity detail = runUntilShown(RequestProductDetailActivity.class);
        runUntil(() -> screen().contains("[The same kurti in blue, size M]"), 20000);

        // The new request is read as the last matching row, which holds as long as new orders are
        // appended to the table.
        JsonObject order = requestsOfAsha().get(requestsOfAsha().size() - 1);
        assertEquals("The same kurti in blue, size M", order.get("description").getAsString());
        String category = order.get("categoryId").getAsString();
        // One uploaded photo gives exactly one productmedia entry on the order.
        assertEquals(1, order.getAsJsonArray("productmedia").size());
        assertTrue(screen.isFinishing());
        // The detail must show the name of the category whose id the order stored, looked up in
        // "categories".
        assertTrue(screen(), screen().contains("[" + StubServer.table("categories").stream()
                .filter(c -> c.get("id").getAsString().equals(category)).findFirst().get().get("name").getAsString() + "]"));
        // The detail's pager has one page, matching the single image.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vpRequestProduct)).getAdapter().getCount());
    }

    @Test
    public void uploadIsRefusedWithoutPictureOrCategoryAndWithATooShortDescription() throws Exception {
        // Every category gets categorystatus 0 before the screen loads, and with that the test
        // expects the upload to stop at the category check.
        StubServer.table("categories").forEach(c -> c.addProperty("categorystatus", 0));
        // The count is taken before anything is done, so the final assertion proves that no
        // request was created.
        int requests = requestsOfAsha().size();
        RequestProductActivity screen = openRequestProduct();
        View upload = screen.findViewById(R.id.btnUpload);
        ((EditText) screen.findViewById(R.id.etDescription)).setText("Too short");
        assertFalse(upload.isEnabled());
        ((EditText) screen.findViewById(R.id.etDescription)).setText("A brass lamp, 30 cm");
        assertTrue(upload.isEnabled());

        // With no picture chosen yet, the picture message comes before any category check.
        upload.performClick();
        settle(500);
        assertTrue(screen(), screen().contains("[Please upload a picture.]"));

        // A picture is chosen now, so the next refusal can only come from the category check.
        pickAndCrop(screen, "p01-front.png");
        runUntil(() -> screen().contains("White Cotton Shirt"), 20000);
        upload.performClick();
        settle(500);
        assertTrue(screen(), screen().contains("[Please select a category.]"));
        assertEquals(requests, requestsOfAsha().size());
    }

    @Test
    public void uploadStaysDisabledForADescriptionOfOnlySpaces() {
        RequestProductActivity screen = openRequestProduct();
        EditText description = screen.findViewById(R.id.etDescription);
        description.setText("A brass lamp, 30 cm");
        assertTrue(screen.findViewById(R.id.btnUpload).isEnabled());
        // The spaces-only text keeps the button disabled, so spaces alone never count towards the
        // minimum length that enabled it above.
        description.setText("                    ");
        assertFalse(screen.findViewById(R.id.btnUpload).isEnabled());
    }

    @Test
    public void aScannedCodeIsAddedToTheDescription() {
        RequestProductActivity screen = openRequestProduct();
        EditText description = screen.findViewById(R.id.etDescription);
        description.setText("Like this one");
        // From JSON with an "id", only that id is added to the description, and a toast confirms
        // it.
        scan(screen, "{\"id\":\"PRD-101\",\"name\":\"Shirt\"}");
        assertEquals("Product code added.", ShadowToast.getTextOfLatestToast());
        // A plain code is added as it stands, and each accepted code goes on its own new line
        // after the existing text.
        scan(screen, "8901234567890");
        assertEquals("Like this one\nPRD-101\n8901234567890", description.getText().toString());
        // JSON without an "id" is refused with a toast, and the description keeps its earlier
        // text.
        scan(screen, "{\"name\":\"no code\"}");
        assertEquals("Please scan a valid QR code or barcode.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuggestionGoesToTheCartOrIntoAnInquiryFromItsQuickView() throws Exception {
        RequestProductActivity screen = openRequestProduct();
        pickAndCrop(screen, "p01-front.png");
        runUntil(() -> screen().contains("White Cotton Shirt"), 20000);
        // Quantities are taken before adding, so the assertions hold whatever the seed data
        // already has in the cart or the inquiry.
        int inCart = linesOf(ASHA, 1, "d0000000-0000-4000-8000-000000000001");
        int inInquiry = linesOf(ASHA, 2, "d0000000-0000-4000-8000-000000000008");
        Dialog quickView = openSuggestion(screen, "Classic White Cotton Shirt");
        ((EditText) quickView.findViewById(R.id.etQty)).setText("2");
        quickView.findViewById(R.id.btnAddToCart).performClick();
        runUntil(() -> screen().contains("[Added to cart successfully.]"), 20000);
        assertEquals(inCart + 2, linesOf(ASHA, 1, "d0000000-0000-4000-8000-000000000001"));

        pickAndCrop(screen, "p08.png");
        runUntil(() -> screen().contains("Silk Party Kurti"), 20000);
        quickView = openSuggestion(screen, "Silk Party Kurti");
        // For this product the same button reads "Quick Inquiry" and adds to an inquiry order
        // (kind 2) instead of the cart.
        assertEquals("Quick Inquiry", ((TextView) quickView.findViewById(R.id.btnAddToCart)).getText().toString());
        quickView.findViewById(R.id.btnAddToCart).performClick();
        runUntil(() -> screen().contains("[Added to inquiry successfully.]"), 20000);
        assertEquals(inInquiry + 1, linesOf(ASHA, 2, "d0000000-0000-4000-8000-000000000008"));
    }

    @Test
    public void aSuggestionWithoutAMinimumOrderQuantityGoesToTheCartFromItsQuickView() throws Exception {
        // Setting minimumorderquantity to JSON null checks the quick view's fallback, which must
        // show a quantity of "1" and add one unit.
        StubServer.table("products").stream().filter(p -> p.get("name").getAsString().equals("Classic White Cotton Shirt"))
                .findFirst().get().add("minimumorderquantity", JsonNull.INSTANCE);
        RequestProductActivity screen = openRequestProduct();
        pickAndCrop(screen, "p01-front.png");
        runUntil(() -> screen().contains("White Cotton Shirt"), 20000);
        int inCart = linesOf(ASHA, 1, "d0000000-0000-4000-8000-000000000001");
        Dialog quickView = openSuggestion(screen, "Classic White Cotton Shirt");
        assertEquals("1", ((EditText) quickView.findViewById(R.id.etQty)).getText().toString());
        quickView.findViewById(R.id.btnAddToCart).performClick();
        runUntil(() -> screen().contains("[Added to cart successfully.]"), 20000);
        assertEquals(inCart + 1, linesOf(ASHA, 1, "d0000000-0000-4000-8000-000000000001"));
    }

    @Test
    public void myRequestsPageAndSortByTheChipAndOneOpensWithItsImagesInThePager() {
        JsonObject seedRequest = requestsOfAsha().get(1);
        // Clones the second of Asha's requests ten times. For i = 10 the copy gets orderno "2010"
        // and is created on day 10 of the month, and so on up to "2019".
        for (int i = 10; i < 20; i++) {
            JsonObject copy = seedRequest.deepCopy();
            copy.addProperty("id", "e0000000-0000-4000-8000-0000000001" + i);
            copy.addProperty("orderno", "20" + i);
            copy.addProperty("created", "2024-02-" + i + "T10:00:00.000Z");
            StubServer.table("orders").add(copy);
        }
        RequestProductActivity screen = openRequestProduct();
        screen.findViewById(R.id.ivFirst).performClick();
        RequestProductListListActivity list = runUntilShown(RequestProductListListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvRequestProductList);
        // The first page holds 10 rows; scrolling to the tenth row loads the next page and brings
        // the count to 12.
        runUntil(() -> rows.getAdapter().getItemCount() == 10, 20000);
        // In the default order, 1006 and 1007 come first, followed by the newest copy, 2019.
        assertEquals(List.of("1006", "1007", "2019"), orderNumbers(rows).subList(0, 3));
        assertTrue(screen(), screen().contains("[Looking for a red silk saree with golden border]") && screen().contains("[25-Mar-2024]"));
        rows.scrollToPosition(9);
        runUntil(() -> rows.getAdapter().getItemCount() == 12, 20000);

        list.findViewById(R.id.ivFirst).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.cbAscending).performClick();
        sort.findViewById(R.id.btnOk).performClick();
        // Ascending order puts the copy created earliest, "2010", first, and the chip then shows
        // "Ascending".
        runUntil(() -> firstOrderNo(rows).equals("2010"), 20000);
        assertEquals("Ascending", ((TextView) list.findViewById(R.id.tvName)).getText().toString());
        // Removing the chip restores the default order, with "1006" first, and hides the filter
        // row.
        list.findViewById(R.id.ivDelete).performClick();
        runUntil(() -> firstOrderNo(rows).equals("1006"), 20000);
        assertEquals(View.GONE, list.findViewById(R.id.rvFilters).getVisibility());

        // A second media entry is added to Asha's first request before its row is opened, so the
        // detail pager is expected to show two pages.
        com.google.gson.JsonArray media = requestsOfAsha().get(0).getAsJsonArray("productmedia");
        JsonObject back = media.get(0).getAsJsonObject().deepCopy();
        back.addProperty("productname", "req-saree-back.png");
        media.add(back);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        RequestProductDetailActivity detail = runUntilShown(RequestProductDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.vpRequestProduct);
        runUntil(() -> pager.getAdapter() != null, 20000);
        assertTrue(screen(), screen().contains("[Looking for a red silk saree with golden border]") && screen().contains("[Apparel]"));
        assertTrue(pager.getAdapter() instanceof MyRequestProductImageAdapter);
        assertEquals(2, pager.getAdapter().getCount());
        // ivNext moves the pager to page 1, and the adapter serves that page as a MyFragment.
        detail.findViewById(R.id.ivNext).performClick();
        settle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((MyRequestProductImageAdapter) pager.getAdapter()).getItem(1) instanceof MyFragment);
    }

    private RequestProductActivity openRequestProduct() {
        // Permissions are granted before the drawer click, so both the camera and the picker paths
        // can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDashboardAs(ASHA).findViewById(R.id.llRequestProduct).performClick();
        RequestProductActivity screen = runUntilShown(RequestProductActivity.class);
        settle(500);
        return screen;
    }

    private static File image(Activity activity, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name);
        // The address comes from the "api.server" system property; the file keeps the image's name
        // in the cache directory and is overwritten on each call.
        try (InputStream in = new URL(System.getProperty("api.server") + "api/containers/productmedia-617835/download/" + name).openStream()) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        return photo;
    }

    /** The camera engine's answer to a snapshot, as it hands it to the view (no camera under Robolectric). */
    private void takePicture(RequestProductActivity screen, String image) throws Exception {
        // The CameraView is expected as the first child of framLayout.
        CameraView camera = (CameraView) ((FrameLayout) screen.findViewById(R.id.framLayout)).getChildAt(0);
        // The Stub's constructor is not public, so it is fetched with getDeclaredConstructor and
        // made accessible.
        Constructor<PictureResult.Stub> newStub = PictureResult.Stub.class.getDeclaredConstructor();
        newStub.setAccessible(true);
        PictureResult.Stub stub = newStub.newInstance();
        stub.isSnapshot = true;
        stub.data = Files.readAllBytes(image(screen, image).toPath());
        stub.size = new Size(64, 64);
        stub.format = PictureFormat.JPEG;
        // The view's private callback object is reached through its field, and
        // dispatchOnPictureTaken is called on it with the filled stub, as the camera engine would.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object engineCallback = callbacks.get(camera);
        java.lang.reflect.Method dispatch = engineCallback.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(engineCallback, stub);
    }

    /** Picks the stand-in's image of that name in the cropper and hands the crop back as Android does. */
    private void pickAndCrop(RequestProductActivity screen, String image) throws Exception {
        screen.findViewById(R.id.ivCamera).performClick();
        // The camera icon starts the cropper for a result, and the test builds that cropper itself
        // from the recorded intent.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper in turn starts a picker, and the test answers it with RESULT_OK and the
        // downloaded file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(screen, image))));
        // The cropper's own result then goes back to the request screen, finishing the round trip
        // in the order Android would.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Opens the scanner and hands the activity (its result handler) what the scanner decoded. */
    private void scan(RequestProductActivity screen, String text) {
        screen.findViewById(R.id.ivQrCode).performClick();
        settle(200);
        // The scanner dialog must be showing before the decoded result is handed over.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Every result is marked QR_CODE, including the plain numeric code.
        screen.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // The dialog closing marks the scan as handled, both on acceptance and on refusal.
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
    }

    private Dialog openSuggestion(RequestProductActivity screen, String name) {
        RecyclerView suggestions = screen.findViewById(R.id.rvSuggestionList);
        // Only rows currently attached to the RecyclerView are searched, so the suggestion must be
        // laid out; otherwise an AssertionError carries the screen text.
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            View row = suggestions.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvProductName)).getText().toString().equals(name)) {
                row.findViewById(R.id.llayout).performClick();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError(name + " not suggested: " + screen());
    }

    private static List<JsonObject> requestsOfAsha() {
        return StubServer.table("orders").stream().filter(o -> o.get("inshoppingcart").getAsInt() == 3
                && o.get("userId").getAsString().equals(ASHA)).collect(Collectors.toList());
    }

    /** Quantity of the product in the user's orders of that kind (1 cart, 2 inquiry). */
    private static int linesOf(String userId, int kind, String productId) {
        // Adds up the quantity of every orderdetails line for the product, across all of the
        // user's orders of that kind; lines of 1 and 2 give 3.
        return StubServer.table("orders").stream().filter(o -> o.get("userId").getAsString().equals(userId)
                        && o.get("inshoppingcart").getAsInt() == kind)
                .flatMap(o -> StubServer.table("orderdetails").stream().filter(l -> l.get("orderId").getAsString().equals(o.get("id").getAsString())))
                .filter(l -> l.get("productId").getAsString().equals(productId)).mapToInt(l -> l.get("quantity").getAsInt()).sum();
    }

    /** The order number of the list's first row, scrolling there (laid out on the next pass). */
    private static String firstOrderNo(RecyclerView rows) {
        rows.scrollToPosition(0);
        return orderNumbers(rows).get(0);
    }

    private static List<String> orderNumbers(RecyclerView rows) {
        List<String> numbers = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView no = rows.getChildAt(i).findViewById(R.id.tvOrderNo);
            // Children without a tvOrderNo are skipped, so only order rows are counted.
            if (no != null) {
                // The greedy pattern removes everything up to the last space, so "Order No 2019"
                // becomes "2019".
                numbers.add(no.getText().toString().replaceAll(".* ", ""));
            }
        }
        return numbers;
    }
}

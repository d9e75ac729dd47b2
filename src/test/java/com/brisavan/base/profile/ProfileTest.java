/*
 * Tests the profile screen, opened from the dashboard's drawer header while signed in as ASHA,
 * against that user's row in StubServer's "users" table. Every test enters through openProfile,
 * which waits until the name field shows "Asha Patel" and the push switch is checked. Field edits
 * go through edit and confirm: one pencil click opens a field and the next confirms it, and the
 * test then reads the saved value from the server row through field. Other tests cover validation
 * errors shown on TextInputLayouts, the cropped picture upload, the push switch and a language
 * change through LanguageActivity.
 */
package com.brisavan.base.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.language.LanguageActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;

/** The profile screen, opened from the dashboard's drawer header by a customer (role 2). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppDriver {

    /**
     * The user id every test signs in as, and the row that user() and field() read.
     */
    private static final String ASHA = "a0000000-0000-4000-8000-000000000001";

    @Test
    public void eachFieldIsSavedOnItsOwnSendingOnlyWhatChanged() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.ivProfileNameEdit).performClick();
        ((EditText) profile.findViewById(R.id.etName)).setText("Asha Shah");
        profile.findViewById(R.id.ivProfileNameEdit).performClick();
        // Waits for the success message before the next edit, so the name save has finished before
        // another pencil is pressed.
        runUntil(() -> screen().contains(profile.getString(R.string.msg_profile_updated_successfully)), 10000);
        edit(profile, R.id.ivProfileCellNoEdit, R.id.etCellNo, "9876500000");
        edit(profile, R.id.ivProfileCompanyNameEdit, R.id.etCompanyName, "Shah Traders");
        edit(profile, R.id.ivProfileEmailEdit, R.id.etEmail, "asha.shah@example.com");
        // Changed on the server meanwhile: a save of another field must not send the screen's old name back.
        user().addProperty("username", "Asha S");
        profile.findViewById(R.id.ivProfileCityEdit).performClick();
        ((Spinner) profile.findViewById(R.id.spProfileCity)).setSelection(2);
        profile.findViewById(R.id.ivProfileCityEdit).performClick();
        // The city is the last field saved, so once its id reaches the server every earlier save
        // has been handled too.
        runUntil(() -> "c1000000-0000-4000-8000-000000000002".equals(field("cityId")), 10000);

        // The server's "Asha S" survives the city save, which shows that a save sends only its own
        // field; if the whole form were sent, the name would go back to "Asha Shah".
        assertEquals("Asha S", field("username"));
        assertEquals("9876500000", field("cellnumber"));
        assertEquals("Shah Traders", field("companyname"));
        assertEquals("asha.shah@example.com", field("email"));
        // The company name must also reach the UserModel singleton, not only the server row.
        assertEquals("Shah Traders", UserModel.getInstance().getUserCompanyName());
    }

    @Test
    public void withNoCitiesFromTheServerANameEditIsStillSaved() {
        // Emptying "cities" before the screen opens checks that a missing city list does not stop
        // other fields from saving.
        StubServer.table("cities").clear();
        ProfileActivity profile = openProfile();
        edit(profile, R.id.ivProfileNameEdit, R.id.etName, "Asha Shah");
        runUntil(() -> "Asha Shah".equals(field("username")), 10000);
    }

    @Test
    public void aValueFailingItsFieldCheckStaysOpenAndIsNotSent() {
        ProfileActivity profile = openProfile();
        // "Asha 2" contains a digit and fails the letters-only rule, so the error shows and the
        // field stays open.
        edit(profile, R.id.ivProfileNameEdit, R.id.etName, "Asha 2");
        assertEquals(profile.getString(R.string.msg_enter_only_text_data), error(profile, R.id.tilUserName));
        assertTrue(profile.findViewById(R.id.etName).isEnabled());
        confirm(profile, R.id.ivProfileNameEdit, R.id.etName, "Asha Patel"); // the stored name: closes, nothing to send
        assertFalse(profile.findViewById(R.id.etName).isEnabled());

        edit(profile, R.id.ivProfileCompanyNameEdit, R.id.etCompanyName, "Patel 42"); // letters only, not the mobile rule
        assertEquals(profile.getString(R.string.msg_enter_only_text_data), error(profile, R.id.tilUserCompanyName));
        // The server still holds the earlier company name, so the rejected value was never sent.
        assertEquals("Patel Traders", field("companyname"));
        confirm(profile, R.id.ivProfileCompanyNameEdit, R.id.etCompanyName, ""); // optional: an empty company is sent
        runUntil(() -> field("companyname").isEmpty(), 10000);

        // Five digits fail the mobile number rule; the ten-digit value confirmed next is accepted
        // and checked on the server below.
        edit(profile, R.id.ivProfileCellNoEdit, R.id.etCellNo, "98765");
        assertEquals(profile.getString(R.string.msg_enter_mobile_number_incorrect), error(profile, R.id.tilUserCellNo));
        confirm(profile, R.id.ivProfileCellNoEdit, R.id.etCellNo, "9876543210");
        // "asha@" has no domain, and no valid email is confirmed afterwards, so the server keeps
        // the address asserted at the end.
        edit(profile, R.id.ivProfileEmailEdit, R.id.etEmail, "asha@");
        assertEquals(profile.getString(R.string.please_enter_valid_email), error(profile, R.id.tilUserEmail));

        assertEquals("Asha Patel", field("username"));
        assertEquals("9876543210", field("cellnumber"));
        assertEquals("asha@example.com", field("email"));
    }

    @Test
    public void aCroppedPictureIsUploadedSetOnTheUserAndKept() throws Exception {
        // Camera and storage permissions are granted before the screen opens, so the picture click
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.ivEditProfilePic).performClick();
        // Robolectric records the activity started for a result instead of running it, and the
        // test drives CropImageActivity itself with that intent.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // Downloads an image from the server's productmedia container into the cache directory,
        // giving the cropper a real file URI.
        File photo = new File(profile.getCacheDir(), "p08.png");
        try (InputStream in = new URL(ApiList.BASE_URL + "containers/productmedia-617835/download/p08.png").openStream()) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        // The profile's own crop intent is reused with the photo set as data, and setup() runs the
        // cropper through its lifecycle so it produces a result.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(crop.intent).setData(Uri.fromFile(photo))).setup().get();
        // Passes the cropper's result code and intent back to the profile, as Android would on
        // returning from the cropper.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The row's profilepic starts as "asha.png", so any other value means the upload finished
        // and the user row was updated.
        runUntil(() -> !"asha.png".equals(field("profilepic")), 10000);
        settle(500);

        String name = field("profilepic");
        assertEquals(name, UserModel.getInstance().getProfilepic());
        // The new file name must resolve through ApiList.getProfileImage to a download with at
        // least one byte.
        try (InputStream in = new URL(ApiList.getProfileImage(name)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void thePushSwitchShowsAndSavesTheUsersChoice() {
        ProfileActivity profile = openProfile();
        SwitchCompat push = profile.findViewById(R.id.swPushNotificationEnabledStatus);
        push.performClick();
        // The switch starts checked, because openProfile waits for that, so one click should store
        // 0 as pushnotification in the first usermetaauths row.
        runUntil(() -> StubServer.table("usermetaauths").get(0).get("pushnotification").getAsInt() == 0, 10000);
        assertFalse(push.isChecked());
    }

    @Test
    public void aLanguageChosenFromTheProfileAppliesOnReturn() {
        ProfileActivity arabic = chooseLanguage(openProfile(), R.id.llArabic);
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ar", LocaleUtils.getLocale(arabic));
        // The stored "selected_language" is 2 after choosing Arabic; 1 is only the default read
        // back when the key is absent.
        assertEquals(2, PrefHelper.getInstance().getInt("selected_language", 1));
        assertEquals("اختر لغتك المفضلة", ((TextView) arabic.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        // Switches back from the Arabic screen, checking that the change also works in reverse,
        // with the text and direction both restored.
        ProfileActivity english = chooseLanguage(arabic, R.id.llEnglish);
        assertEquals("Choose your preferred language", ((TextView) english.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
    }

    private ProfileActivity chooseLanguage(ProfileActivity profile, int row) {
        profile.findViewById(R.id.tvLanguage).performClick();
        LanguageActivity language = runUntilShown(LanguageActivity.class);
        language.findViewById(row).performClick();
        settle(300);
        // btnNext is clicked on whatever activity is current once the row click has settled, not
        // on the LanguageActivity reference taken earlier.
        current().findViewById(R.id.btnNext).performClick();
        // Waits for a ProfileActivity other than the old instance, since the new language is
        // checked on a newly created screen.
        runUntil(() -> current() instanceof ProfileActivity && current() != profile, 10000);
        return (ProfileActivity) current();
    }

    private ProfileActivity openProfile() {
        openDashboardAs(ASHA).findViewById(R.id.rlHeaderProfile).performClick();
        ProfileActivity profile = runUntilShown(ProfileActivity.class);
        SwitchCompat push = profile.findViewById(R.id.swPushNotificationEnabledStatus);
        // Both conditions must hold: the name field shows the loaded data and the switch reflects
        // the server's push flag, so each test starts from a fully loaded screen.
        runUntil(() -> ((EditText) profile.findViewById(R.id.etName)).getText().toString().equals("Asha Patel") && push.isChecked(), 10000);
        settle(500);
        return profile;
    }

    /** Opens the field with its pencil, types the value and confirms with the pencil. */
    private void edit(ProfileActivity profile, int pencil, int field, String value) {
        profile.findViewById(pencil).performClick();
        confirm(profile, pencil, field, value);
    }

    /** Types the value into the open field and confirms it with its pencil. */
    private void confirm(ProfileActivity profile, int pencil, int field, String value) {
        ((EditText) profile.findViewById(field)).setText(value);
        profile.findViewById(pencil).performClick();
        // After each confirm the screen is settled, and callers that need the saved server value
        // still wait for it with runUntil.
        settle(1000);
    }

    private static String error(ProfileActivity profile, int layout) {
        // String.valueOf turns a missing error into the text "null", so a comparison with a
        // message fails rather than throwing.
        return String.valueOf(((TextInputLayout) profile.findViewById(layout)).getError());
    }

    private static JsonObject user() {
        // findFirst().get() throws NoSuchElementException if the ASHA row is missing from "users".
        return StubServer.table("users").stream().filter(u -> u.get("id").getAsString().equals(ASHA)).findFirst().get();
    }

    private static String field(String name) {
        // The table is read again on every call, so conditions given to runUntil see server
        // updates; a missing property makes get return null, and getAsString then throws.
        return user().get(name).getAsString();
    }
}

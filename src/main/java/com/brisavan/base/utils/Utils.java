package com.brisavan.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.brisavan.base.R;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers of the screens: messages, money text, settings flags, right-to-left alignment,
 * images and keyboard.
 */
public class Utils {

    /**
     * The video id of the usual YouTube links: youtu.be/ID, youtube.com/watch?v=ID,
     * youtube.com/embed/ID, /v/ID, /shorts/ID and /live/ID.
     */
    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|e/|shorts/|live/))([A-Za-z0-9_-]{11})");

    /**
     * Answers of a snackbar: selectYes when its action is tapped, selectNo when it closes without
     * the action.
     */
    public interface OnSnackListenerOrder {
        void selectYes();

        void selectNo();
    }

    /**
     * Shows message in a snackbar over view. A non-empty action adds that button; tapping it
     * closes the bar and calls the listener's selectYes. When the bar closes any other way the
     * listener's selectNo is called. The bar stays until closed when isIndefinite, otherwise it
     * stays long when isLong and short when not.
     */
    public static void showSnackBar(Context context, View view, String message, String action,
                                    boolean isIndefinite, boolean isLong,
                                    final OnSnackListenerOrder listener) {
        int duration = isIndefinite ? Snackbar.LENGTH_INDEFINITE
                : (isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, duration);
        if (action != null && !action.isEmpty()) {
            snackbar.setAction(action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectYes();
                    }
                }
            });
        }
        if (listener != null) {
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    if (event != DISMISS_EVENT_ACTION) {
                        listener.selectNo();
                    }
                }
            });
        }
        snackbar.show();
    }

    /**
     * The same snackbar with the short or indefinite duration.
     */
    public static void showSnackBar(Context context, View view, String message, String action,
                                    boolean isIndefinite, OnSnackListenerOrder listener) {
        showSnackBar(context, view, message, action, isIndefinite, false, listener);
    }

    /**
     * The amount with two decimals, for example 1250.5 gives "1250.50".
     */
    public static String getCurrencyFormate(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /**
     * The amount text with two decimals. Text that is not a number is returned as it is.
     */
    public static String getCurrencyFormate(String amount) {
        try {
            return getCurrencyFormate(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /**
     * The currency symbol from the settings (pref "currency_symbol", "Rs" text when unset), a
     * space and the value, for example "₹ 1250.00".
     */
    public static String getStringWithCurrancySymbol(Context context, String value) {
        String symbol = PrefHelper.getInstance().getString("currency_symbol",
                StringUtils.getAppKeyValue(context, R.string.str_rs));
        return String.format(Locale.ENGLISH, "%1$s %2$s", symbol, value);
    }

    /**
     * Upper-cases the first letter of every word, for example "making charges" gives
     * "Making Charges". The other letters are left as they are.
     */
    public static String capitalizeString(String string) {
        if (string == null) {
            return null;
        }
        char[] chars = string.toCharArray();
        boolean wordStart = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                wordStart = true;
            } else if (wordStart) {
                chars[i] = Character.toUpperCase(chars[i]);
                wordStart = false;
            }
        }
        return String.valueOf(chars);
    }

    private static boolean isRightToLeft() {
        // Language 2 is Arabic.
        return PrefHelper.getInstance().getInt("selected_language", 1) == 2;
    }

    /**
     * Aligns the text to the right for Arabic and to the left otherwise; isCenterVertical also
     * centres it vertically.
     */
    public static void setTextViewFieldGravity(TextView textView, boolean isCenterVertical) {
        int vertical = isCenterVertical ? Gravity.CENTER_VERTICAL : Gravity.TOP;
        textView.setGravity((isRightToLeft() ? Gravity.RIGHT : Gravity.LEFT) | vertical);
    }

    /**
     * Aligns the field's text and hint to the right for Arabic and to the left otherwise.
     */
    public static void setEditTextFieldGravity(EditText editText) {
        editText.setGravity((isRightToLeft() ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
    }

    /**
     * Colours the hint of the layout, both inside the empty field and floating above it.
     */
    public static void setUpperHintColor(TextInputLayout textInputLayout, int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        textInputLayout.setDefaultHintTextColor(colorStateList);
        textInputLayout.setHintTextColor(colorStateList);
    }

    /**
     * The count for a badge: the number up to 99, "99+" above.
     */
    public static String getCounter(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * The video id of a YouTube link. Text that is not a YouTube link (for example an id alone)
     * is returned as it is.
     */
    public static String extractVideoIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(url.trim());
        if (matcher.find()) {
            return matcher.group(1);
        }
        return url.trim();
    }

    /**
     * The address of the thumbnail image of a YouTube video, given its link or its id.
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        return "https://img.youtube.com/vi/" + extractVideoIdFromUrl(videoUrl) + "/hqdefault.jpg";
    }

    /**
     * A blurred copy of the bitmap (three box-blur passes each way, close to a Gaussian blur).
     * Meant for small bitmaps, such as an image scaled down to be a blurred background.
     */
    public static Bitmap fastblur(Bitmap sentBitmap) {
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int radius = Math.max(1, Math.min(w, h) / 10);
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst; edges repeat the
     * border pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[index(line, Math.min(Math.max(i, 0), length - 1), w, horizontal)];
                a += (p >>> 24);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int out = src[index(line, Math.max(i - radius, 0), w, horizontal)];
                int in = src[index(line, Math.min(i + radius + 1, length - 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int position, int w, boolean horizontal) {
        return horizontal ? line * w + position : position * w + line;
    }

    /**
     * The bitmap as JPEG bytes, for uploading. A null bitmap gives no bytes.
     */
    public static byte[] getFileDataFromDrawable(Context context, Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Reads the settings array (JSON text of rows {registerallow, status, ...}) and tells whether
     * the row whose registerallow is the given name is switched on (status 1). A missing row or
     * unreadable text counts as off.
     */
    public static boolean getSettingStatus(String settingsJson, String registerAllow) {
        try {
            JSONArray jsonArray = new JSONArray(settingsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null && registerAllow.equals(jsonObject.optString("registerallow"))) {
                    return jsonObject.optInt("status", 0) == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The text with its digits written in the digits of the current language, for example
     * Arabic-Indic digits for Arabic. Other characters are kept.
     */
    public static String getStringWithLanguageFormate(String text) {
        char zero = DecimalFormatSymbols.getInstance(Locale.getDefault()).getZeroDigit();
        if (zero == '0') {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }

    /**
     * Hides the soft keyboard opened for the view.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stores the device's push (FCM) token in pref "devicetoken", which sign-in, sign-up and OTP
     * send to the server. While the token is not yet available, the stored value is kept.
     */
    public static void setDeviceToken(Context context) {
        String token = FirebaseInstanceId.getInstance().getToken();
        Debug.trace("DeviceToken", "" + token);
        if (token != null) {
            PrefHelper.getInstance().setString("devicetoken", token);
        }
    }

    /**
     * Colours the status bar with the colour resource.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }
}

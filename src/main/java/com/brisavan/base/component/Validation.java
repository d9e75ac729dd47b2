package com.brisavan.base.component;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks shared by the forms.
 */
public class Validation {

    /**
     * Indian GSTIN: 2-digit state code, 10-character PAN, entity number, "Z", check character.
     */
    private static final Pattern GST_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");

    /**
     * The trimmed text of the field.
     */
    public static String getValidData(EditText editText) {
        return getValidData(editText.getText().toString());
    }

    /**
     * The trimmed value, "" for null.
     */
    public static String getValidData(String value) {
        if (value == null) {
            return "";
        }
        return value.trim();
    }

    /**
     * True for a value with text, false for null, blank or "null".
     */
    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidateGST(String gst) {
        return gst != null && GST_PATTERN.matcher(gst.toUpperCase()).matches();
    }

    /**
     * True when the number is made of exactly length digits.
     */
    public static boolean isValidateMobileNumber(String mobileNumber, int length) {
        return mobileNumber != null && mobileNumber.length() == length && mobileNumber.matches("[0-9]+");
    }
}

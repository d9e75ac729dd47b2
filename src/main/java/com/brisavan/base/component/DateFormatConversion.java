package com.brisavan.base.component;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with fixed English patterns, so dates sent to the server keep Latin digits in
 * every app language.
 */
public class DateFormatConversion {

    public static String dateToStringConversion(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Re-formats a date string from one pattern to another; a value that doesn't parse is
     * returned unchanged.
     */
    public static String stringToStringConversion(String value, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Current time in milliseconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}

package com.brisavan.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Applies the app's colours, given as colour strings such as "#1B3A5C", to views.
 */
public class ColorComponents {

    /**
     * Tints the view's background with the colour, keeping the background's shape.
     */
    public static void setBackgroundTint(View view, String color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * Tints the image (the icon) of the view with the colour.
     */
    public static void setIconTint(Context context, ImageView imageView, String color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * A colour list that uses enabledColor while the view is enabled and disabledColor while it
     * is not.
     */
    public static ColorStateList getColorStateList(String enabledColor, String disabledColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                Color.parseColor(enabledColor),
                Color.parseColor(disabledColor)
        };
        return new ColorStateList(states, colors);
    }
}

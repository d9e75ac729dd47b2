package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class ButtonRalewayRegular extends AppCompatButton {

    public ButtonRalewayRegular(Context context) {
        super(context);
    }

    public ButtonRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

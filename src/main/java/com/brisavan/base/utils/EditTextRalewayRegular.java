package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class EditTextRalewayRegular extends AppCompatEditText {

    public EditTextRalewayRegular(Context context) {
        super(context);
    }

    public EditTextRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

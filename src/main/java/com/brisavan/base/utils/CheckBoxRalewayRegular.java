package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class CheckBoxRalewayRegular extends AppCompatCheckBox {

    public CheckBoxRalewayRegular(Context context) {
        super(context);
    }

    public CheckBoxRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The regular-weight text view used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class TextViewRalewayRegular extends AppCompatTextView {

    public TextViewRalewayRegular(Context context) {
        super(context);
    }

    public TextViewRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The medium-weight text view used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class TextViewRalewayMedium extends AppCompatTextView {

    public TextViewRalewayMedium(Context context) {
        super(context);
    }

    public TextViewRalewayMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRalewayMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

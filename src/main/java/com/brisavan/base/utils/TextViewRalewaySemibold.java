package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The semibold text view used in the layouts under this name.
 * It adds nothing to its base class; the text style comes from the layout and the theme.
 */
public class TextViewRalewaySemibold extends AppCompatTextView {

    public TextViewRalewaySemibold(Context context) {
        super(context);
    }

    public TextViewRalewaySemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRalewaySemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.brisavan.base.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose afterTextChanged also tells whether the text really changed, that is
 * whether it differs from the text before the edit (setting the same text again gives false).
 */
public abstract class TextWatcherExtended implements TextWatcher {

    private String textBefore = "";

    public abstract void afterTextChanged(Editable s, boolean isUserInput);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textBefore = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s, !textBefore.equals(s.toString()));
    }
}

/*
 * Declares the two splash requests a presenter exposes to its view.
 */
package com.brisavan.base.splash;

import android.content.Context;

public interface SplashPresenter {
    void isVisibleSignUpButton(Context context, boolean progress);

    void getColorCode(Context context, boolean progress);
}

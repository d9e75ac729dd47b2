/*
 * Contract for the two splash requests, sign-up button visibility and colour code, each reporting
 * its outcome to the SplashFinishListener it is given.
 */
package com.brisavan.base.splash;

import android.content.Context;

public interface SplashInteractor {
    void isVisibleSignUpButton(Context context, boolean isVisible, SplashFinishListener listener);
    void getColorCode(Context context, boolean isVisible, SplashFinishListener listener);
}

/*
 * Callbacks that report the sign-up visibility result, failures, and progress changes.
 */
package com.brisavan.base.splash;

public interface SplashFinishListener {
    void onSuccessIsSignUpVisible(boolean isVisible);

    void onFailure(String message, int code);
    void onShowProgress();
    void onHideProgress();
}

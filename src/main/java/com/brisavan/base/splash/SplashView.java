/*
 * Callbacks the splash screen implements to receive progress, sign-up visibility and errors.
 */
package com.brisavan.base.splash;

public interface SplashView {

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfIsSignUpVisible(boolean isVisible);

    void onFailure(String errorMessage, int responseCode);
}

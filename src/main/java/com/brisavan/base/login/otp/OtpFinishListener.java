/*
 * Callbacks through which code requests and checks report back: progress show/hide, then a
 * success/failure pair for each of four operations; failures carry a message and a status number.
 */
package com.brisavan.base.login.otp;

public interface OtpFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfOTPForSignUp(String message);
    void onFailureOfOTPForSignUp(String message, int statusNo);

    void onSuccessOfVerifyOtpForSignUp(String status);
    void onFailureOfVerifyOtpForSignUp(String message, int statusNo);

    void onSuccessOfOTPForLogin(String message);
    void onFailureOfOTPForLogin(String message, int statusNo);

    void onSuccessOfVerifyOtpForLogin();
    void onFailureOfVerifyOtpForLogin(String message, int statusNo);
}

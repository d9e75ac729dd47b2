/*
 * Callbacks through which the OTP presenter reports progress and the outcome of each sign-up or
 * login OTP request to the screen.
 */
package com.brisavan.base.login.otp;

public interface OtpView {
    void onShowProgress();

    void onHideProgress();

    /**
     * Message receives the OTP text returned by the server.
     */
    void onSuccessOfOTPForSignUp(String Message);

    void onFailureOfOTPForSignUp(String Message, int statusCode);

    void onSuccessOfVerifyOtpForSignUp(String userStatus);

    void onFailureOfVerifyOtpForSignUp(String Message, int statusCode);

    void onSuccessOfOTPForLogin(String Message);

    void onFailureOfOTPForLogin(String Message, int statusCode);

    void onSuccessOfVerifyOtpForLogin();

    void onFailureOfVerifyOtpForLogin(String Message, int statusCode);

}

/*
 * Declares the OTP requests a screen can start: getting and verifying a code, for sign-up or for
 * login.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

public interface OtpPresenter {

    /**
     * isShowProgress decides whether progress is shown before the request.
     */
    void getOtpForSignUp(Context context, UUID userId,String smsToken, final boolean isShowProgress);

    void verifyOtpForSignUp(Context context, UUID userId, String otp, final boolean isShowProgress);

    void getOtpForLogin(Context context, UUID userId, String smsToken, final boolean isShowProgress);

    void verifyOtpForLogin(Context context, UUID userId, String otp, final boolean isShowProgress);

}

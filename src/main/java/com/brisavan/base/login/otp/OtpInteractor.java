/*
 * Requests or verifies a code for sign-up or login for a user UUID; each call takes a loading flag
 * and reports its outcome to the given OtpFinishListener.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

public interface OtpInteractor {
    void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean isShowLoading, OtpFinishListener otpFinishListener);
    void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean isShowLoading, OtpFinishListener otpFinishListener);

    void getOtpForLogin(Context context, UUID userId, String smsToken, boolean isShowLoading, OtpFinishListener otpFinishListener);
    void verifyOtpForLogin(Context context, UUID userId, String otp, boolean isShowLoading, OtpFinishListener otpFinishListener);
}

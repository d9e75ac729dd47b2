/*
 * Runs the four network calls of the OTP step: requesting and verifying a one-time code for either
 * sign-up or login, and reporting each outcome to an OtpFinishListener. Each method can show
 * progress first, sends one request through the shared RestClient, and in the callback hides
 * progress before calling exactly one success or failure method. Codes are requested by GET to
 * sendOtp with query parameters and checked by POST to verifyOtp with a JSON body. The type
 * parameter and the body's code key tell sign-up from login. Login verification also replaces the
 * globally held UserModel with the parsed response.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpInteractorImpl implements OtpInteractor {

    @Override
    public void getOtpForSignUp(Context context, UUID userId, String smsToken, final boolean isShowProgress, final OtpFinishListener otpFinishListener) {
        // Progress is shown only when asked for, but onHideProgress runs in both callbacks
        // regardless, so the listener must accept a hide without a prior show.
        if (isShowProgress) {
            otpFinishListener.onShowProgress();
        }
        // type=signupotp asks for a sign-up code, and the reply carries the code under the same
        // key, which is read below.
        String strUrl = "usermetaauths/sendOtp" + "?userId=" + userId + "&receiverType=SMS" + "&type=signupotp&smstoken=" + smsToken;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, strUrl, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                otpFinishListener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optString does not throw when the key is missing, so any reply that parses
                    // as a JSON object reaches the success callback.
                    String otp = jsonObject.optString("signupotp");
                    otpFinishListener.onSuccessOfOTPForSignUp(otp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    otpFinishListener.onFailureOfOTPForSignUp(e.getMessage(), 401);
                }
            }

            @Override
            public void onFailure(String error, int statusCode) {
                otpFinishListener.onHideProgress();
                otpFinishListener.onFailureOfOTPForSignUp(error, statusCode);
            }
        });
    }

    @Override
    public void verifyOtpForSignUp(Context context, UUID userId, String otp, final boolean isShowProgress, final OtpFinishListener otpFinishListener) {
        if (isShowProgress) {
            otpFinishListener.onShowProgress();
        }
        // A put failure is only logged, and the request is still sent with whatever fields were
        // added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("signupotp", otp);
            jsonObject.put("userId", userId);
            // The device token comes from preferences and falls back to an empty value when none
            // is stored.
            jsonObject.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, "usermetaauths/verifyOtp", jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                otpFinishListener.onHideProgress();
                Debug.trace("verifyOtpForSignUp: " + response.toString());
                try {
                    JSONObject jObject = new JSONObject(response.toString());
                    // Success needs a userstatus field, whose string value is passed on unchanged.
                    // A reply without it is reported as a failure with the not-active message and
                    // code 0.
                    if (jObject.has("userstatus")) {
                        otpFinishListener.onSuccessOfVerifyOtpForSignUp(jObject.getString("userstatus"));
                    } else {
                        otpFinishListener.onFailureOfVerifyOtpForSignUp(context.getString(R.string.msg_user_is_not_active_yet), 0);
                    }
                } catch (Exception e) {
                    otpFinishListener.onFailureOfVerifyOtpForSignUp(context.getString(R.string.msg_user_is_not_active_yet), 0);
                }
            }

            @Override
            public void onFailure(String error, int statusCode) {
                otpFinishListener.onHideProgress();
                otpFinishListener.onFailureOfVerifyOtpForSignUp(error, statusCode);
            }
        });
    }

    @Override
    public void getOtpForLogin(Context context, UUID userId, String smsToken, final boolean isShowProgress, final OtpFinishListener otpFinishListener) {
        if (isShowProgress) {
            otpFinishListener.onShowProgress();
        }
        // This is the same request as for sign-up except for type=signinotp, and the reply's code
        // is read under that key.
        String strUrl = "usermetaauths/sendOtp" + "?userId=" + userId + "&receiverType=SMS" + "&type=signinotp&smstoken=" + smsToken;

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, strUrl, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                otpFinishListener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String otp = jsonObject.optString("signinotp");
                    otpFinishListener.onSuccessOfOTPForLogin(otp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    otpFinishListener.onFailureOfOTPForLogin(e.getMessage(), 401);
                }
            }

            @Override
            public void onFailure(String error, int statusCode) {
                otpFinishListener.onHideProgress();
                otpFinishListener.onFailureOfOTPForLogin(error, statusCode);
            }
        });
    }

    @Override
    public void verifyOtpForLogin(Context context, UUID userId, String otp, final boolean isShowProgress, final OtpFinishListener otpFinishListener) {
        if (isShowProgress) {
            otpFinishListener.onShowProgress();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Login verification differs from sign-up only in the signinotp key, and both post to
            // verifyOtp.
            jsonObject.put("signinotp", otp);
            jsonObject.put("userId", userId);
            jsonObject.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, "usermetaauths/verifyOtp", jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                otpFinishListener.onHideProgress();
                // The whole reply is mapped onto UserModel with the application's Gson and
                // installed through setUserModel before the listener is told, so it is in place
                // when onSuccessOfVerifyOtpForLogin runs.
                UserModel userModel = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<UserModel>() {
                }.getType());
                UserModel.setUserModel(userModel);
                otpFinishListener.onSuccessOfVerifyOtpForLogin();
            }

            @Override
            public void onFailure(String error, int statusCode) {
                otpFinishListener.onHideProgress();
                otpFinishListener.onFailureOfVerifyOtpForLogin(error, statusCode);
            }
        });
    }
}

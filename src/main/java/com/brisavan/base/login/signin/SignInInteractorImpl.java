/*
 * Posts a mobile number to the sign-in endpoint and stores the returned user id and API token in
 * the shared UserModel. Progress can be shown before the request and is hidden in both callbacks
 * before the listener gets the result.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInInteractorImpl implements SignInInteractor {

    @Override
    public void loginUser(Context context, String mobileNumber, final boolean isshowProgress, final SignInFinishListener listener) {

        if (isshowProgress) {
            listener.onShowProgress();
        }

        String url = ApiList.getSignIn();
        JSONObject j = new JSONObject();
        try {
            j.put("cellnumber", mobileNumber);
            // Besides the number, the request carries the stored device token, the app's OTP
            // signature and a fixed masterdetailId.
            j.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
            j.put("smstoken", MyApplication.getInstance().getOTPSignature());
            j.put("masterdetailId", "601f12f4-81ef-47dc-9c85-087272d23998");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, j, false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                UserModel userModel;
                // An existing UserModel is updated in place, so fields set earlier are kept; a new
                // one is made only when none exists.
                if (UserModel.getInstance() != null) {
                    userModel = UserModel.getInstance();
                } else {
                    userModel = new UserModel();
                }
                try {
                    JSONObject jObject=new JSONObject(response.toString());
                    String userId=jObject.optString("userId");
                    String apitoken=jObject.optString("apitoken");
                    // The id is set before the token, so a missing or malformed userId throws
                    // first and the token is never set; the error is only logged.
                    userModel.setUserId(UUID.fromString(userId));
                    userModel.setUserApiToken(apitoken);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // The model is stored and success is reported even when parsing failed.
                UserModel.setUserModel(userModel);
                listener.onSuccessOfSignInUser(userModel);
            }

            @Override
            public void onFailure(String error, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfSignInUser(error, statusCode);

            }
        });
    }
}

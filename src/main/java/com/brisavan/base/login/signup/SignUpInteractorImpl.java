/*
 * Runs the sign-up screen's two network calls through the shared RestClient and turns the replies
 * into listener callbacks. getCityListing sends a GET and parses the returned array into CityBean
 * objects. signUpUser builds a JSON body and POSTs it; on success it installs the returned user as
 * the shared UserModel and saves its API token in PrefHelper under "accesstoken". Progress is
 * shown only when showDialog is set, but every response path hides it.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpInteractorImpl implements SignUpInteractor {

    @Override
    public void getCityListing(Context context ,boolean showDialog, final SignUpFinishListener listener) {
        if(showDialog){
            listener.onShowProgress();
        }
        String URL = ApiList.getCityListing();
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, URL,new JSONArray(),false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                try {
                    // Reparses the response's string form, so any response object works if its
                    // toString is a JSON array; anything else lands in the catch.
                    JSONArray jsonArray = new JSONArray(response.toString());
                    // The anonymous TypeToken subclass carries the generic ArrayList<CityBean>
                    // type to Gson, which a plain class literal cannot express.
                    List<CityBean> cityBeanList = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CityBean>>() {
                    }.getType());
                    listener.onSuccessOfCityListing(cityBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures reach the view with code 2, through the same callback as
                    // network errors.
                    listener.onFailureOfCityListing(e.getMessage(),2);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // A network failure hides progress and passes the message and code to the view.
                listener.onHideProgress();
                listener.onFailureOfCityListing(message,code);
            }
        });
    }

    @Override
    public void signUpUser(Context context, String userName, String userCellNo, String userCompanyName, boolean value, UUID cityId, String emailId, String gstin, boolean showDialog, final SignUpFinishListener listener) {
        if(showDialog){
            listener.onShowProgress();
        }
        String URL = ApiList.getSingUp();
        // Body holds the user's inputs, the device token saved in preferences (or the default when
        // none is stored), and fixed values for status, registration route, role 2 and
        // isregistered false.
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("cellnumber",userCellNo);
            jsonObjectRequest.put("userstatus", "ACTIVE");
            jsonObjectRequest.put("registervia", "ALLOW");
            jsonObjectRequest.put("devicetoken", PrefHelper.getInstance().getString("devicetoken",""));
            jsonObjectRequest.put("roleId",2);
            // cityId is put only when the boolean flag is true; otherwise the key is left out of
            // the body.
            if(value) {
                jsonObjectRequest.put("cityId", cityId);
            }
            jsonObjectRequest.put("companyname",userCompanyName);
            jsonObjectRequest.put("username",userName);
            jsonObjectRequest.put("email", emailId);
            jsonObjectRequest.put("gstin", gstin);
            jsonObjectRequest.put("isregistered", false);
            jsonObjectRequest.put("masterdetailId", "601f12f4-81ef-47dc-9c85-087272d23998");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // method 1 = POST
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, URL, jsonObjectRequest, false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // A reply reaching onSuccess can still carry an "error" object; its message
                    // goes to the failure callback with code 100 and no user is stored.
                    if(jsonObject.has("error")){
                        listener.onFailureOfSignUpUser(jsonObject.optJSONObject("error").optString("message"), 100);
                    }else {
                        // Otherwise the whole reply is mapped to a UserModel and installed as the
                        // shared instance, so the token saved next comes from this reply.
                        UserModel userModel = MyApplication.getInstance().getGson().fromJson(jsonObject.toString(), new TypeToken<UserModel>() {
                        }.getType());
                        UserModel.setUserModel(userModel);
                        PrefHelper.getInstance().setString("accesstoken", UserModel.getInstance().getUserApiToken());
                        listener.onSuccessOfSignUpUser("Registration Successfully");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply also uses code 100, so the view cannot tell it apart
                    // from a server error by code.
                    listener.onFailureOfSignUpUser(e.getMessage(), 100);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfSignUpUser(message,code);
            }
        });
    }
}

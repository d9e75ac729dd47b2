/*
 * Starts a Razorpay Checkout in two steps. pay records the key, amount and optional email, then
 * getOrderId posts the amount to a URL the caller supplies. When the response carries an orderId,
 * it builds the checkout options and opens Checkout on the activity. Failures in either step are
 * only logged, and no result goes back to the caller.
 */
package com.brisavan.base.payment;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.razorpay.Checkout;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RozerPay {
    public static String TAG = RozerPay.class.getSimpleName();
    String amount = "";
    String email = "";
    String createOderIdApiUrl = "";
    private AppCompatActivity activity;
    Checkout checkout;
    RequestQueue requestQueue;

    /**
     * Checkout.preload is called at construction, before any pay call.
     */
    public RozerPay(AppCompatActivity activity) {
        this.activity = activity;
        Checkout.preload(activity);
        checkout = new Checkout();
        requestQueue = MyApplication.getInstance().getRequestQueue();

    }

    /**
     * Leaves email at its current value, empty on a fresh instance, so prefill.email is sent as an
     * empty string.
     */
    public void pay(String keyId, String amount, String createOderIdApiUrl) {
        checkout.setKeyID(keyId);
        this.amount = amount;
        this.createOderIdApiUrl = createOderIdApiUrl;
        getOrderId();
    }

    public void pay(String keyId, String email, String amount, String createOderIdApiUrl) {
        checkout.setKeyID(keyId);
        this.amount = amount;
        this.createOderIdApiUrl = createOderIdApiUrl;
        this.email = email;
        getOrderId();
    }


    /**
     * Reads the amount and URL that pay stored; called directly on a new instance it posts an
     * empty amount to an empty URL.
     */
    public void getOrderId() {
        JSONObject jParams = new JSONObject();
        try {
            jParams.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient.getInstance().postJSONObjectRequest(activity, Request.Method.POST, createOderIdApiUrl, jParams, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject responses = new JSONObject(object.toString());
                    // Without an orderId in the response nothing is opened and nothing is logged.
                    if (responses.has("orderId")) {
                        JSONObject options = new JSONObject();
                        options.put("name", ("" + UserModel.getInstance().getUserName()));
                        options.put("order_id", responses.getString("orderId"));
                        // Dotted names such as theme.color and prefill.email are put as flat keys
                        // on the options object.
                        options.put("theme.color", "" + Constant.AppColor.STR_HEADER_COLOR);
                        options.put("currency", "INR");
                        // The same amount string that was posted to the order endpoint is passed
                        // to Checkout unchanged.
                        options.put("amount", amount);
                        options.put("prefill.email", email);
                        options.put("prefill.contact", ("" + UserModel.getInstance().getUserCellNumber()));
                        checkout.open(activity, options);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error in starting Razorpay Checkout", e);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                Log.e(TAG, "Error in starting Razorpay Checkout " + error);
            }
        });
    }

}

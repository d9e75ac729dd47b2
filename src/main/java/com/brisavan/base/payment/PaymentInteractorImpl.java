/*
 * Performs the payment network calls through the shared RestClient and turns each response into
 * PaymentFinishListener callbacks. Settings come from a filtered GET and are parsed into
 * PaymentSettingBean objects. A payment-enabled flag derived from them is stored in PrefHelper
 * before the listener receives the list. Transaction details go out as a PATCH to the order
 * resource. In both calls the listener gets onHideProgress before the success or failure callback.
 */
package com.brisavan.base.payment;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.payment.model.PaymentSettingBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInteractorImpl implements PaymentInteractor {

    @Override
    public void getPaymentSettings(Context mContext, boolean isShowLoader, final PaymentFinishListener listener) {
        // Progress is shown only when requested, but onHideProgress is called in every callback
        // below regardless of this flag.
        if (isShowLoader) {
            listener.onShowProgress();
        }
        // The query string filters the settings endpoint by two fixed where-clauses, and the
        // response is read as a JSON array.
        String url = ApiList.getSettings() + "?filter[where][registerallow]=Payment_Details" + "&filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        RestClient.getInstance().getJsonArrayRequest(mContext, Request.Method.GET, url, new JSONArray(), false, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                ArrayList<PaymentSettingBean> paymentSettingBeanArrayList = new ArrayList<>();
                try {
                    JSONArray settingsArray = new JSONArray(object.toString());
                    boolean isPaymentEnabled = false;
                    // Only the first settings record is read; an empty array or a record without
                    // "text" leaves the list empty and the flag false.
                    if (settingsArray.length() != 0 && settingsArray.getJSONObject(0).has("text")) {
                        JSONArray paymentSettingArray = settingsArray.getJSONObject(0).getJSONArray("text");
                        if (paymentSettingArray != null) {
                            Type listType = new TypeToken<List<PaymentSettingBean>>() {
                            }.getType();
                            // The TypeToken keeps the generic element type, so Gson turns each
                            // array entry into a PaymentSettingBean.
                            ArrayList<PaymentSettingBean> parsedSettingList = new Gson().fromJson(paymentSettingArray.toString(), listType);
                            if (parsedSettingList != null && parsedSettingList.size() > 0) {
                                for (PaymentSettingBean bean : parsedSettingList) {
                                    // Any bean with status 1 enables payment; for example statuses
                                    // 0, 1, 0 give true and all zeros give false. Null entries are
                                    // still added to the list.
                                    if (bean != null && bean.getStatus() == 1) {
                                        Log.e("PaymentSetting", " : " + bean.getName());
                                        isPaymentEnabled = true;
                                    }
                                    paymentSettingBeanArrayList.add(bean);
                                }
                            }
                        }
                    }
                    // Reached only when parsing succeeds; a JSONException skips this write, so the
                    // stored flag keeps its previous value.
                    PrefHelper.getInstance().setBoolean("paymentEnabled", isPaymentEnabled);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also called after a JSONException, in which case the listener receives whatever
                // was collected so far, possibly an empty list.
                listener.onSuccessSettings(paymentSettingBeanArrayList);
            }

            @Override
            public void onFailure(String error, int responseCode) {
                listener.onHideProgress();
                listener.onFailureSettings(error, responseCode);
            }
        });
    }

    @Override
    public void storeTransactionDetails(final Context mContext, boolean isShowLoader, String str_order_id, JSONObject jParams, final PaymentFinishListener listener) {
        if (isShowLoader) {
            listener.onShowProgress();
        }
        // The interface's transactionType argument arrives here as the order id and forms the last
        // path segment; jParams is the PATCH body.
        String url = ApiList.BASE_URL + "orders/" + str_order_id;
        RestClient.getInstance().postJSONObjectRequest(mContext, Request.Method.PATCH, url, jParams, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // The response body is forwarded as a raw string without parsing.
                listener.onSuccessStoreTransactionDetails(object.toString());
            }

            @Override
            public void onFailure(String error, int responseCode) {
                listener.onHideProgress();
                listener.onFailureStoreTransactionDetails(error, responseCode);
            }
        });
    }
}

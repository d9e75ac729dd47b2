/*
 * Fetches one product request from the server and turns the response into an OrderModel for the
 * finish listener. The URL comes from ApiList.getRequestProduct with the order id and is sent
 * through RestClient with an empty JSON body. Progress is shown only when asked for. It is hidden
 * on every reply, success or failure, before the result is passed on.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.OrderModel;

import java.util.UUID;

import org.json.JSONObject;

public class RequestProductDetailsInteractorImpl implements RequestProductDetailsInteractor {

    @Override
    public void getRequestProductDetail(Context context, UUID orderId, boolean showProgress, RequestProductDetailFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }

        String url = ApiList.getRequestProduct(orderId);
        JSONObject jsonObject = new JSONObject();
        // Method 0 is a GET request
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject,
                true, new DataObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        listener.onHideProgress();
                        // Gson parses the response's string form into an OrderModel; any exception
                        // here, such as malformed JSON, becomes the generic something-went-wrong
                        // failure with code 0 instead of escaping the callback.
                        try {
                            OrderModel orderModel = MyApplication.getInstance().getGson().fromJson(result.toString(),
                                    new TypeToken<OrderModel>() {
                                    }.getType());

                            listener.onSuccessOfRequestProductDetail(orderModel);
                        } catch (Exception ex) {
                            ex.getMessage();
                            listener.onFailureOfRequestProduct(context.getString(R.string.msg_something_went_wrong), 0);
                        }
                    }

                    @Override
                    public void onFailure(String failureMessage, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfRequestProduct(failureMessage, errorCode);
                    }
                });
    }
}

/*
 * Sends two order requests through the shared RestClient and turns each reply into
 * OrderSummaryFinishListener callbacks. Each method may show progress, builds its URL from ApiList
 * and its JSON body from WebserviceConstant, then posts. The anonymous DataObserver hides progress
 * before it reports any outcome. The repeat-order reply is parsed for an id, while the notes reply
 * is forwarded as raw text.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.utils.StringUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInteractorImpl implements OrderInteractor {

    @Override
    public void getRepeatOrderStatus(Context context, boolean isProgress, UUID orderId,
                                     final OrderSummaryFinishListener listener) {

        // Progress is shown only when asked, yet every callback path below hides it, so the
        // listener must accept a hide with no earlier show.
        if (isProgress) {
            listener.onShowProgress();
        }

        String url = ApiList.setRepeatOrder();
        JSONObject jsonRequest = WebserviceConstant.setRepeatOrder(orderId);

        Log.d("getRepeatOrderStatus", url);
        Log.d("getRepeatOrderStatus", jsonRequest.toString());

        // request method 1
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url,
                jsonRequest, true, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();

                        Log.d("getRepeatOrderStatus", response.toString());

                        try {
                            // The reply is parsed again from its string form, so a reply that is
                            // not a JSON object, such as an array, raises JSONException and goes
                            // to the catch below.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // A reply without "id" ends with progress hidden and the failure
                            // callback, so the caller still gets a result for that case.
                            if (jsonObject.has("id")) {
                                // getString turns a numeric id into text, so an id of 42 reaches
                                // the listener as "42".
                                String order_Id = jsonObject.getString("id");

                                listener.onSuccessOfRepeatOrderStatus(order_Id);
                            } else {
                                // The code sent here is 0, not a status from the server, and the
                                // parse failure below uses 0 too.
                                listener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_something_went_wrong), 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onHideProgress();
                            // The exception message becomes the failure text, with code 0.
                            listener.onFailure(e.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onFailure(String response, int ErrorCode) {
                        listener.onHideProgress();
                        // Network failures keep the message and code from RestClient, unlike the
                        // parsing paths, which use 0.
                        listener.onFailure(response, ErrorCode);
                    }
                });
    }

    @Override
    public void editOrderNotes(Context context, UUID orderId, String orderNotes,
                               boolean isProgress, final OrderSummaryFinishListener listener) {

        if (isProgress) {
            listener.onShowProgress();
        }

        String url = ApiList.editOrderNotes();
        JSONObject jsonRequest = WebserviceConstant.editOrderNotes(orderId, orderNotes);

        // request method 7
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url,
                jsonRequest, true, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        Log.d("editOrderNotes", response.toString());
                        // The whole reply text is passed on unparsed, and the listener decides
                        // what it means.
                        listener.onSuccessOfEditNotes(response.toString());
                    }

                    @Override
                    public void onFailure(String response, int ErrorCode) {
                        listener.onHideProgress();
                        // Note-edit failures have their own callback, so the shown code calls the
                        // general onFailure only from the repeat-order request.
                        listener.onFailureOfEditNotes(response, ErrorCode);
                    }
                });
    }
}

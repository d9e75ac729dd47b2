/*
 * Carries out the cart's REST calls through the RestClient singleton and turns each reply into
 * CartFinishListener callbacks. Every method calls onShowProgress before sending when asked to,
 * and every response handler calls onHideProgress first, whether or not progress was shown. Cart
 * listings arrive as a JSON array whose first element becomes an OrderModel, and line changes are
 * flattened into one PATCH body carrying a recomputed total. Merchant settings are the only call
 * that writes state, storing GST information in PrefHelper.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartInteractorImpl implements CartInteractor {
    /**
     * Fetches the cart with limit in the URL and an empty body, then maps the first element of the
     * returned array to an OrderModel. An empty array yields onSuccessOfGetCartListing(null), so a
     * missing cart arrives on the success path.
     */
    @Override
    public void getCartListing(Context context, UUID userId, int limit, int skip, int isShoppingCart,
                               boolean showProgress, CartFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.getCartListing(userId, limit);
        JSONArray jObjectIn = new JSONArray();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, jObjectIn,
                true, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        try {
                            // The reply is re-parsed from its string form, so a body that is not a
                            // JSON array raises JSONException and is reported as a failure with
                            // status code 1.
                            JSONArray array = new JSONArray(response.toString());
                            // Only element 0 is read; any further elements are ignored.
                            if (array.length() > 0) {
                                JSONObject jsonObject = array.optJSONObject(0);
                                Gson gson = MyApplication.getInstance().getGson();
                                OrderModel mOrderModel = gson.fromJson(jsonObject.toString(), new TypeToken<OrderModel>() {
                                }.getType());
                                listener.onSuccessOfGetCartListing(mOrderModel);
                            } else {
                                listener.onSuccessOfGetCartListing(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailureOfGetCartListing(e.getMessage(), 1);
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfGetCartListing(message, errorCode);
                    }
                });
    }

    /**
     * Builds one PATCH body from all queued changes: added lines send quantity, amount and
     * orderId; updated lines send their detail id and new quantity; deleted lines send their id
     * and a deletedAt timestamp. Each bean is tested as added, then updated, then deleted, so only
     * the first flag that is set counts.
     */
    @Override
    public void updateCartDetails(Context context,
                                  UUID userId, UUID orderId, double amount, int isShoppingCart, List<CartUpdateChangesBean> mChangesList, int position, boolean showProgress, CartFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.editCartListing(orderId, false);

        JSONArray orderDetails = new JSONArray();
        JSONObject jObjectIn = new JSONObject();
        // One update or delete anywhere in the batch is enough to set its flag for the callbacks.
        boolean isDeleted = false, isUpdatedQuantity = false;
        int updatedQuantity = 0;
        try {
            // amount is the total of the cart's unchanged lines; the changed ones are added below.
            double totalAmount = amount;
            for (int i = 0; i < mChangesList.size(); i++) {
                CartUpdateChangesBean bean = mChangesList.get(i);
                JSONObject orderItems = null;
                if (bean.getIsAdded() == 1) {
                    orderItems = new JSONObject();
                    orderItems.put("quantity", bean.getOrderDetailsQty());
                    // New lines name this order; the change bean carries no product, so productId
                    // stays 0.
                    orderItems.put("productId", 0);
                    orderItems.put("amount", bean.getOrderDetailsAmount());
                    orderItems.put("orderId", orderId);
                } else if (bean.getIsUpdated() == 1) {
                    isUpdatedQuantity = true;
                    // Each updated bean overwrites this, so with several updates the last one's
                    // quantity is reported.
                    updatedQuantity = bean.getOrderDetailsQty();
                    orderItems = new JSONObject();
                    orderItems.put("id", bean.getOrderDetailsId());
                    orderItems.put("quantity", bean.getOrderDetailsQty());
                    isUpdatedQuantity = true;
                } else if (bean.getIsDeleted() == 1) {
                    isDeleted = true;
                    orderItems = new JSONObject();
                    orderItems.put("id", bean.getOrderDetailsId());
                    // Stamped with the device's current time, formatted with milliseconds and a
                    // literal Z suffix.
                    orderItems.put("deletedAt", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    isDeleted = true;
                }

                orderDetails.put(orderItems);

                // Deleted lines add nothing. Example: amount 100, an added line of qty 2 at 15 and
                // an updated line of qty 1 at 40 give 100 + 30 + 40 = 170.
                if (bean.getIsUpdated() == 1 || bean.getIsAdded() == 1)
                    totalAmount += bean.getOrderDetailsQty() * bean.getOrderDetailsAmount();
            }

            jObjectIn.put("totalamount", totalAmount);
            jObjectIn.put("userId", userId);
            jObjectIn.put("inshoppingcart", isShoppingCart);
            jObjectIn.put("orderdetails", orderDetails);

            Debug.trace("updateOrderDetails", jObjectIn.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The anonymous DataObserver can only capture effectively final locals, and the originals
        // are reassigned in the loop, hence these copies.
        boolean finalIsDelete = isDeleted;
        boolean finalIsUpdatedQuantity = isUpdatedQuantity;
        int finalUpdatedQuantity = updatedQuantity;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jObjectIn,
                true, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        // cart stays 0 when the reply lacks cartCounter or cannot be parsed, and
                        // the success callback still runs.
                        int cart = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            if (jsonObject.has("cartCounter"))
                                cart = jsonObject.getInt("cartCounter");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With isShoppingCart equal to 1 the listener receives the position and
                        // change flags along with the counter; any other value passes only the
                        // counter.
                        if (isShoppingCart == 1)
                            listener.onSuccessOfSingleUpdateCartDetails(finalIsDelete, position, finalIsUpdatedQuantity, finalUpdatedQuantity, cart);
                        else
                            listener.onSuccessOfUpdateCartDetails(cart);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        // The failure callback also says whether the batch contained a quantity
                        // update.
                        listener.onFailureOfUpdateCartDetails(message, errorCode, finalIsUpdatedQuantity);
                    }
                });
    }


    /**
     * Reads the cart count from the cart field of the first array element at the
     * notification-counter URL. A missing field, a JSON null, an empty array or any parsing
     * exception all report 0 through the success callback; only RestClient's onFailure reaches
     * onFailureOfProceedToCheckout.
     */
    @Override
    public void getCartCounter(Context context, boolean showProgress, UUID userId, CartFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.getNotificationCounter(userId);
        Debug.trace("getContactUsDetails", url);
        JSONArray jObjectIn = new JSONArray();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, jObjectIn,
                true, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        try {
                            JSONArray jsonArray = new JSONArray(response.toString());
                            if (jsonArray.length() != 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // getString renders a JSON null as the text null, so this test
                                // keeps getInt from being called on it.
                                if (jsonObject.has("cart") && !jsonObject.getString("cart").toString().equalsIgnoreCase("null")) {
                                    int cartCounter = jsonObject.getInt("cart");
                                    listener.onSuccessOfCartCounterCheckout(cartCounter);
                                } else {
                                    listener.onSuccessOfCartCounterCheckout(0);
                                }
                            } else {
                                listener.onSuccessOfCartCounterCheckout(0);
                            }
                        } catch (Exception e) {
                            listener.onSuccessOfCartCounterCheckout(0);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfProceedToCheckout(message, errorCode);
                    }
                });
    }
    /**
     * Loads merchant settings and stores the outcome in PrefHelper: the raw JSON under
     * gst_merchant_info when enablegst is 1, otherwise an empty string, plus a GSTEnabled flag.
     */
    @Override
    public void getMerchantSettings(Context context, boolean showProgress, CartFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.getSettings() +
                "?filter[where][registerallow]=Merchant_Information" +
                "&filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        JSONObject jObjectIn = new JSONObject();
        // A GET sent through postJSONObjectRequest; the filters travel in the query string, so the
        // body is empty.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jObjectIn,
                false, new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        Debug.trace("getContactUsDetails", response.toString());
                        boolean isGSTEnable = false;

                        if (response != null && !response.toString().isEmpty()) {
                            // A fresh Gson maps the reply to a MerchantInfoBean, so this endpoint
                            // must return a single JSON object, unlike the array replies above.
                            MerchantInfoBean bean = new Gson().fromJson(response.toString(), MerchantInfoBean.class);
                            if (bean != null)
                                isGSTEnable = bean.getEnablegst() == 1;
                        }

                        // Writing an empty string when GST is off replaces any details stored by
                        // an earlier call.
                        if (isGSTEnable)
                            PrefHelper.getInstance().setString("gst_merchant_info", response.toString());
                        else
                            PrefHelper.getInstance().setString("gst_merchant_info", "");

                        // GST is never enabled for the SJ and catalog jewellery app types
                        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                            PrefHelper.getInstance().setBoolean("GSTEnabled", false);
                        } else {
                            PrefHelper.getInstance().setBoolean("GSTEnabled", isGSTEnable);
                        }

                        // The listener gets no data here; the results are read back from
                        // PrefHelper.
                        listener.onSuccessOfMerchantSetting();
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        // On failure GST is switched off and no result callback follows, so
                        // gst_merchant_info keeps whatever value it had.
                        PrefHelper.getInstance().setBoolean("GSTEnabled", false);
                    }
                });
    }
}

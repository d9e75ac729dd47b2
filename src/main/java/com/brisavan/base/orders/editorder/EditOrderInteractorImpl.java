/*
 * Builds and sends the edit requests for one order and reports results back through an
 * EditOrderListener. updateCartDetails turns a list of cart changes into an "orderdetails" JSON
 * array and sums a base price. It then adds a shipping charge and GST tax, read from stored
 * preferences and the current user's country, before sending the body with PATCH.
 * getEditOrderDetails fetches the order and maps it to an OrderModel with Gson. Both show progress
 * only when asked, but always hide it when the response arrives, before the success or failure
 * callback.
 */
package com.brisavan.base.orders.editorder;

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
import com.brisavan.base.bean.ShippingChargesBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; each call builds its own request, so one instance can serve repeated calls.
 */
public class EditOrderInteractorImpl implements EditOrderInteractor {

    /**
     * Sends every change in listMultipleChanges in one PATCH. isShoppingCart goes into the body as
     * "inshoppingcart" and also picks the success callback; isSingleUpdateListPosition is only
     * passed back to the listener.
     */
    @Override
    public void updateCartDetails(Context context, UUID userId, UUID orderId, double subTotal, int isShoppingCart,
                                  List<CartUpdateChangesBean> listMultipleChanges, int isSingleUpdateListPosition, final boolean isProgress, final EditOrderListener listener) {
        if (isProgress)
            listener.onShowProgress();

        String url = ApiList.editCartListing(orderId, true);

        /************* order details array ***************/
        JSONArray orderDetailArray = new JSONArray();
        JSONObject jsonParams = new JSONObject();
        // The base price is recomputed from the change list; the passed-in subTotal is not used
        double amount = 0;
        // Rates stay 0 unless GST is enabled and merchant info is stored.
        double cgstRate = 0, sgstRate = 0, igstRate = 0;

        // These track what the change list held so the success callback can report it;
        // orderDetailsQuantity ends as the quantity of the last updated row.
        boolean isSingleUpdate = false;
        boolean isSingleDelete = false;
        int orderDetailsQuantity = 0;

        try {
            for (int i = 0; i < listMultipleChanges.size(); i++) {
                CartUpdateChangesBean bean = listMultipleChanges.get(i);

                JSONObject orderDetailsObject = null;

                // Flags are checked in the order added, updated, deleted, so a bean with several
                // flags set produces one row of the first matching kind. A bean with no flag set
                // produces no row.
                if (bean.getIsAdded() == 1) {
                    orderDetailsObject = new JSONObject();

                    orderDetailsObject.put("quantity", bean.getOrderDetailsQty());
                    // New rows name this order; the change bean carries no product, so productId
                    // stays 0.
                    orderDetailsObject.put("productId", 0);
                    orderDetailsObject.put("amount", bean.getOrderDetailsAmount());
                    orderDetailsObject.put("orderId", orderId);

                } else if (bean.getIsUpdated() == 1) {
                    isSingleUpdate = true;
                    orderDetailsQuantity = bean.getOrderDetailsQty();

                    orderDetailsObject = new JSONObject();

                    orderDetailsObject.put("id", bean.getOrderDetailsId());
                    orderDetailsObject.put("quantity", bean.getOrderDetailsQty());

                } else if (bean.getIsDeleted() == 1) {
                    isSingleDelete = true;

                    orderDetailsObject = new JSONObject();

                    orderDetailsObject.put("id", bean.getOrderDetailsId());
                    // Deleted rows are still sent, marked with the current time in the given
                    // pattern, rather than left out of the array.
                    orderDetailsObject.put("deletedAt", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }

                if (orderDetailsObject != null) {
                    orderDetailArray.put(orderDetailsObject);
                }

                // The base price counts updated, added and untouched rows (all flags 0) as
                // quantity times amount, and leaves deleted rows out. Example: an updated row of 2
                // x 150, an untouched row of 1 x 200 and a deleted row of 3 x 50 give 500.
                if (bean.getIsUpdated() == 1) {
                    amount += bean.getOrderDetailsQty() * bean.getOrderDetailsAmount();
                } else if (bean.getIsUpdated() != 1 && bean.getIsAdded() != 1) {
                    if (bean.getIsUpdated() == 0 && bean.getIsAdded() == 0 && bean.getIsDeleted() == 0) {
                        amount += bean.getOrderDetailsQty() * bean.getOrderDetailsAmount();
                    }
                } else {
                    amount += bean.getOrderDetailsQty() * bean.getOrderDetailsAmount();
                }
            }

            jsonParams.put("userId", userId);
            // Passes the isShoppingCart argument through unchanged.
            jsonParams.put("inshoppingcart", isShoppingCart);
            jsonParams.put("orderdetails", orderDetailArray);
            jsonParams.put("baseprice", amount);

            /* Shipping Charges */
            double shippingCharge = 0;

            // Shipping stays 0 unless it is enabled in preferences and a stored JSON list exists.
            boolean isShippingChargesEnabled = PrefHelper.getInstance().getBoolean("shipping_charge_enabled", false);
            if (isShippingChargesEnabled) {
                String strShippingInfo = PrefHelper.getInstance().getString("shipping_charge_info", "");
                if (!strShippingInfo.isEmpty()) {
                    ArrayList<ShippingChargesBean> listShippingCharges = new ArrayList<>();

                    Type type = new TypeToken<List<ShippingChargesBean>>() {
                    }.getType();
                    listShippingCharges = new Gson().fromJson(strShippingInfo, type);

                    if (listShippingCharges != null && listShippingCharges.size() > 0) {
                        // Stops at the first entry with id 3 whose status is 1; an id-3 entry with
                        // any other status is skipped and the search goes on.
                        for (int i = 0; i < listShippingCharges.size(); i++) {
                            // Id 3 is the order-amount based shipping charge
                            if (listShippingCharges.get(i).getId() == 3) {
                                if (listShippingCharges.get(i).getStatus() == 1) {
                                    if (listShippingCharges.get(i).getOptions() != null && listShippingCharges.get(i).getOptions().size() > 0) {
                                        ArrayList<ShippingChargesBean.Option> optionsList = (ArrayList<ShippingChargesBean.Option>) listShippingCharges.get(i).getOptions();

                                        // The first matching option wins. An option with
                                        // maxCondition set is open-ended (amount >= minValue); any
                                        // other needs minValue <= amount <= maxValue. Example:
                                        // options 0–499 at 50 and 500-and-up at 0: amount 300
                                        // gives 50, 750 gives 0, and 499.5 matches neither, so the
                                        // charge stays 0.
                                        for (int sub = 0; sub < optionsList.size(); sub++) {
                                            if (optionsList.get(sub).getMaxCondition()) {
                                                if (amount >= optionsList.get(sub).getMinValue()) {
                                                    shippingCharge = optionsList.get(sub).getCharges();
                                                    break;
                                                }
                                            } else {
                                                if (amount >= optionsList.get(sub).getMinValue() && amount <= optionsList.get(sub).getMaxValue()) {
                                                    shippingCharge = optionsList.get(sub).getCharges();
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Ends the outer search once an active id-3 entry is found,
                                    // even if none of its options matched.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Sent as a string, so 40.0 becomes "40.0", while totalamount below is sent as a
            // number.
            jsonParams.put("shippingprice", shippingCharge + "");

            // GST Details
            boolean isGSTPriceEnabled = PrefHelper.getInstance().getBoolean("GSTEnabled", false);
            if (isGSTPriceEnabled) {
                String strGSTInfo = PrefHelper.getInstance().getString("gst_merchant_info", "");
                if (!strGSTInfo.isEmpty()) {
                    MerchantInfoBean merchantInfo = new Gson().fromJson(strGSTInfo, MerchantInfoBean.class);

                    cgstRate = merchantInfo.getCGST();
                    sgstRate = merchantInfo.getSGST();
                    igstRate = merchantInfo.getIGST();

                    double taxSubTotal = 0;

                    // The country is the "countryname" of the stored billing address JSON when
                    // that string is valid. If it is not valid or cannot be parsed, the user's own
                    // country name is used.
                    String country = "";
                    try {
                        if (Validation.isValidString(UserModel.getInstance().getBillingaddress())) {
                            JSONObject jsonObject = new JSONObject(UserModel.getInstance().getBillingaddress());
                            country = jsonObject.optString("countryname");
                        } else {
                            country = UserModel.getInstance().getCountryname();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        country = UserModel.getInstance().getCountryname();
                    }

                    JSONObject taxObject = new JSONObject();

                    // The match ignores case. "india" gets CGST and SGST on the base price, and
                    // any other country gets IGST; a zero rate yields a zero tax price. Example: a
                    // base of 1000 at 9% CGST and 9% SGST gives 90 each and a taxed subtotal of
                    // 1180.
                    if (country.toLowerCase().equals("india")) {
                        double gstCGST = 0, gstSGST = 0;

                        if (cgstRate != 0)
                            gstCGST = (amount * cgstRate) / 100.0;

                        if (sgstRate != 0)
                            gstSGST = (amount * sgstRate) / 100.0;

                        taxSubTotal = amount + gstCGST + gstSGST;

                        try {
                            taxObject.put("cgst", cgstRate);
                            taxObject.put("sgst", sgstRate);
                            taxObject.put("cgstPrice", gstCGST);
                            taxObject.put("sgstPrice", gstSGST);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else {
                        double gstIGST = 0;

                        if (igstRate != 0)
                            gstIGST = (amount * igstRate) / 100.0;

                        taxSubTotal = amount + gstIGST;

                        try {
                            taxObject.put("igst", igstRate);
                            taxObject.put("igstPrice", gstIGST);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }

                    jsonParams.put("tax", taxObject);

                    // Shipping is added after tax, so it is not taxed: 1180 plus 40 shipping gives
                    // 1220.
                    jsonParams.put("totalamount", taxSubTotal + shippingCharge);
                } else {
                    jsonParams.put("totalamount", amount + shippingCharge);
                }
            } else {
                jsonParams.put("totalamount", amount + shippingCharge);
            }

            Debug.trace("updateOrderDetails", jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These copies are needed because the anonymous observer can only capture effectively
        // final variables, and the originals were reassigned in the loop.
        int finalOrderDetailsQuantity = orderDetailsQuantity;
        boolean finalIsSingleUpdate = isSingleUpdate, finalIsSingleDelete = isSingleDelete;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonParams, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                // Hides progress even when isProgress was false, so the listener must accept a
                // hide with no matching show.
                listener.onHideProgress();

                int cartCounter = 0;

                try {
                    JSONObject resultJSON = new JSONObject(response.toString());
                    // cartCounter stays 0 when the field is absent or the response is not a JSON
                    // object.
                    if (resultJSON.has("cartCounter")) {
                        cartCounter = resultJSON.getInt("cartCounter");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For isShoppingCart 0 or 2, the single-update callback gets the delete flag as
                // its first argument and the update flag as its third. Any other value gets only
                // the cart counter.
                if (isShoppingCart == 0 || isShoppingCart == 2)
                    listener.onSuccessOfSingleUpdateOrderDetails(finalIsSingleDelete, isSingleUpdateListPosition, finalIsSingleUpdate, finalOrderDetailsQuantity, cartCounter);
                else
                    listener.onSuccessOfUpdateOrderDetails(cartCounter);
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfUpdateOrderDetails(message, responseCode);
            }
        });
    }

    /**
     * Fetches one order and delivers it as an OrderModel, or reports a failure.
     */
    @Override
    public void getEditOrderDetails(Context context, UUID orderId, boolean isProgress, final EditOrderListener listener) {
        if (isProgress)
            listener.onShowProgress();

        String url = ApiList.getEditOrderDetails(orderId);

        JSONObject jsonParams = new JSONObject();

        // The GET uses the same JSON-object request helper, with an empty body.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonParams, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();

                OrderModel orderModel;

                try {
                    JSONObject resultJSON = new JSONObject(response.toString());

                    Gson gson = MyApplication.getInstance().getGson();
                    Type listTypeFavourite = new TypeToken<OrderModel>() {
                    }.getType();
                    // The response is parsed as a JSONObject first, so malformed JSON reports
                    // failure with code 1. The re-serialized text is then mapped with the
                    // application's shared Gson.
                    orderModel = gson.fromJson(resultJSON.toString(), listTypeFavourite);
                    listener.onSuccessOfEditOrderDetail(orderModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfEditOrderDetail(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfEditOrderDetail(message, responseCode);
            }
        });
    }
}

/*
 * Static helpers for the network layer: a connectivity check, a fire-and-forget cart counter push,
 * and builders for the JSON request bodies sent to endpoints that ApiList names. Each builder
 * creates a fresh JSONObject, catches any exception while filling it, prints the stack trace and
 * still returns the object, so a failure midway yields a partly filled body instead of an error.
 * The builders share no state.
 */
package com.brisavan.base.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebserviceConstant {

    /**
     * Reads the active network from the ConnectivityManager of the MyApplication instance, so that
     * instance must exist; no active network gives false, and a network that is still connecting
     * counts as online.
     */
    public static boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Sends a GET to the cart push path with an empty JSON object through the RestClient
     * singleton; both callbacks are empty, so the caller learns nothing of the outcome.
     */
    public static void sendPushNotificationForCartCounter(Context context,UUID userId) {
        String url = ApiList.sendCartCounterPushNotification(userId);
        JSONObject jsonObject = new JSONObject();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(String error, int jsonStatus) {
            }
        });
    }

    // SET push notification flag  1->Push notification ON  & 0-> OFF
    public static JSONObject setIsPushNotification(boolean isNotification) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushnotification", isNotification ? 1 : 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * The status is passed through as given under orderstatus, next to the order id.
     */
    public static JSONObject setCancelOrder(UUID id, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderstatus",status);
            jsonObject.put("orderId",id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setRepeatOrder(UUID id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Always marks the record with orderstatus 1 and inshoppingcart 3, then adds user, description
     * and category. Each media name becomes an object {"productname": name}, and an empty list
     * leaves productmedia out. A null list throws inside the try and is caught, so the body comes
     * back with the first five fields and no productmedia.
     */
    public static JSONObject setRequestProduct(UUID userId, String description,UUID categoryId,List<String> productMedia) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderstatus",1);
            jsonObject.put("inshoppingcart",3);
            jsonObject.put("userId",userId);
            jsonObject.put("description",description);
            jsonObject.put("categoryId",categoryId);
            JSONArray jsonArray = new JSONArray() ;
            for (String s : productMedia) {
                jsonArray.put(new JSONObject().put("productname",s));
            }
            if(jsonArray.length() > 0){
                jsonObject.put("productmedia",jsonArray);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setCheckApiAppVersion(String androidversion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("androidVersion", androidversion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    public static JSONObject setSingleCategory(UUID subCatId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subcatId", subCatId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    public static JSONObject setShortenUrl(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Both created and modified are stamped with the current date in yyyy-MM-dd form, each from
     * its own Date object.
     */
    public static JSONObject editOrderNotes(UUID id,String description) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("description", description);
            jsonObject.put("created",DateFormatConversion.dateToStringConversion(new Date(),"yyyy-MM-dd"));
            jsonObject.put("modified",DateFormatConversion.dateToStringConversion(new Date(),"yyyy-MM-dd"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    // builds the payment detail payload for an order
    public static JSONObject storeTransactionDetail(int payVia, String orderId, String txnId, String response) {
        JSONObject jsonObject = new JSONObject();
        String strPayVia = "";
        // Codes 1 to 6 choose a fixed provider label, e.g. 6 gives "COD"; any other code leaves
        // pay_via as the empty string.
        switch (payVia) {
            case 1:
                strPayVia = "Paytm";
                break;
            case 2:
                strPayVia = "PayU Money";
                break;
            case 3:
                strPayVia = "Paypal";
                break;
            case 4:
                strPayVia = "Razorpay";
                break;
            case 5:
                strPayVia = "GooglePay";
                break;
            case 6:
                strPayVia = "COD";
                break;
        }
        try {
            JSONObject jsonTransactionDetail = new JSONObject();
            jsonTransactionDetail.put("pay_via", strPayVia);
            jsonTransactionDetail.put("order_id", orderId);
            jsonTransactionDetail.put("transaction_no", txnId);
            jsonTransactionDetail.put("other_transaction_details", response);
            // The four fields are nested under paymentDetail rather than placed at the top level.
            jsonObject.put("paymentDetail", jsonTransactionDetail);
            // Traces the whole payload, including the raw response text, through Debug.
            Debug.trace("TRANSACTION", " :: " + jsonObject.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}

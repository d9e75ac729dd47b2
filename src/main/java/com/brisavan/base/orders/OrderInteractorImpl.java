/*
 * Fetches order statuses, pages of orders, filtered pages of orders, single order details and
 * cities, and cancels orders, by sending REST requests through the RestClient singleton and
 * passing the results to an OrderFinishListener. Each method follows the same path: when
 * isProgress is true it calls onShowProgress, builds a URL, issues the request with an anonymous
 * DataObserver, and on either outcome calls onHideProgress before the matching success or failure
 * callback. Responses become model lists or objects through the Gson instance held by
 * MyApplication. The class keeps no state of its own, so calls are independent and every result
 * arrives only through the listener.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
   @implNote  Implementation of OrderInteractor
 */
public class OrderInteractorImpl implements OrderInteractor {

    /**
     * Implementation of OrderInteractor
     * to get the list of status
     * @param mContext            reference of Context
     * @param isProgress          need to show the progressbar dialog
     * @param onFinishListener    reference of OrderFinishListener
     */
    @Override
    public void getOrderStatuses(Context mContext, boolean isProgress, OrderFinishListener onFinishListener) {
        // onShowProgress runs only when isProgress is true, but both callbacks below call
        // onHideProgress either way, so the listener may receive a hide without a show.
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // Uses the literal relative path "orderstatuses" rather than an ApiList builder, and sends
        // a GET with an empty JSONArray as the body argument.
        RestClient.getInstance().getJsonArrayRequest(mContext,
                Request.Method.GET,
                "orderstatuses",
                new JSONArray(),
                true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        // Progress is hidden before the data is parsed and handed on, so the
                        // dialog is already gone when the listener reacts to the result.
                        onFinishListener.onHideProgress();
                        // The response text goes straight to Gson as a list of OrderStatusModel.
                        // There is no JSONArray parse step and no empty-list branch here, so the
                        // listener gets exactly what Gson returns for that text.
                        List<OrderStatusModel> orderStatusModel =
                                MyApplication.getInstance().getGson()
                                        .fromJson(object.toString(), new TypeToken<ArrayList<OrderStatusModel>>() {
                                        }.getType());
                        onFinishListener.onSuccessOfGetOrderStatuses(orderStatusModel);
                    }

                    @Override
                    public void onFailure(String errorMsg, int statusCode) {
                        // Network and server failures reach the listener with the error message
                        // and status code that DataObserver supplied, without remapping.
                        onFinishListener.onHideProgress();
                        onFinishListener.onFailureOfGetOrderStatuses(errorMsg, statusCode);
                    }
                });
    }

    /**
     * Implementation of OrderInteractor
     * to get the list of orders
     * @param mContext            reference of Context
     * @param cuid                reference of login uuid
     * @param inShoppingCart      reference of inshoppingcart status
     * @param skip                reference of row offset
     * @param limit               reference of page size
     * @param isProgress          need to show the progressbar dialog
     * @param onFinishListener    reference of OrderFinishListener
     */
    @Override
    public void getOrderListing(Context mContext, UUID cuid, int inShoppingCart, int skip, int limit, boolean isProgress, OrderFinishListener onFinishListener) {
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // The URL carries the user id, cart status, row offset and page size. Paging is left to
        // the server, and each call returns one page.
        String apiURL = ApiList.getOrderListing(cuid, inShoppingCart, skip, limit);
        // A GET that expects a JSON array in reply; the empty JSONArray is only the body argument,
        // because all parameters are in the URL.
        RestClient.getInstance()
                .getJsonArrayRequest(mContext,
                        Request.Method.GET,
                        apiURL,
                        new JSONArray(),
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                // Progress is hidden before the try block, so the dialog is
                                // dismissed even when parsing then fails.
                                onFinishListener.onHideProgress();
                                try {
                                    // Reparsing the response text as a JSONArray checks that the
                                    // body really is an array. A non-array body throws
                                    // JSONException and goes to the failure callback instead of
                                    // reaching Gson.
                                    JSONArray arrayData = new JSONArray(object.toString());
                                    // Example: with skip 40 and limit 20 past the last row, the
                                    // server returns [], length is 0, and the listener receives a
                                    // new empty list. It never gets null for an empty page and can
                                    // see that no rows came back.
                                    if (arrayData.length() > 0) {
                                        // The TypeToken subclass keeps the ArrayList<OrderModel>
                                        // generic type at runtime, which Gson needs to build
                                        // OrderModel elements rather than generic maps.
                                        List<OrderModel> listData =
                                                MyApplication.getInstance().getGson()
                                                        .fromJson(arrayData.toString(), new TypeToken<ArrayList<OrderModel>>() {
                                                        }.getType());
                                        onFinishListener.onSuccessOfGetOrderListing(listData);
                                    } else {
                                        onFinishListener.onSuccessOfGetOrderListing(new ArrayList<OrderModel>());
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures report the fixed code 1 in place of an HTTP
                                    // status. The listener sees 1 when a response arrived but
                                    // could not be read as an array.
                                    onFinishListener.onFailureOfGetOrderListing(
                                            e.getMessage(),
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                // Same failure handling as the other methods: hide progress, then
                                // forward the message and status code unchanged.
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfGetOrderListing(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Implementation of OrderInteractor
     * to get the glance details of order
     * @param mContext            reference of Context
     * @param order_id            reference of order id
     * @param isProgress          need to show the progressbar dialog
     * @param onFinishListener    reference of OrderFinishListener
     */
    @Override
    public void getOrderDetails(Context mContext, UUID order_id, boolean isProgress, OrderFinishListener onFinishListener) {
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // The order id is built into the URL, so the request needs no body content.
        String apiURL = ApiList.getOrderDetails(order_id);
        // The JSONObject variant of the request is used here with GET, since the details response
        // is read as one JSON object and not an array. The empty JSONObject is only the body
        // argument.
        RestClient.getInstance()
                .postJSONObjectRequest(mContext,
                        Request.Method.GET,
                        apiURL,
                        new JSONObject(),
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                // Logs the raw response text under the tag getOrderDetails before
                                // any parsing, so the log shows responses that then fail to parse.
                                Log.d("getOrderDetails", object.toString());
                                try {
                                    // Parsing into a JSONObject first makes a non-object response
                                    // fail with code 1 instead of being passed to Gson.
                                    JSONObject responseData = new JSONObject(object.toString());
                                    // Gson builds a single OrderModel from the object text, and
                                    // that object goes to onSuccessOfOrderDetails.
                                    OrderModel orderModel =
                                            MyApplication.getInstance().getGson()
                                                    .fromJson(responseData.toString(), new TypeToken<OrderModel>() {
                                                    }.getType());
                                    onFinishListener.onSuccessOfOrderDetails(orderModel);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Like the listings, a parse failure uses the fixed code 1
                                    // rather than an HTTP status.
                                    onFinishListener.onFailureOfOrderDetails(
                                            e.getMessage(),
                                            1);
                                }

                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfOrderDetails(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Implementation of OrderInteractor
     * to get the filtered list of orders
     * @param mContext            reference of Context
     * @param filterCriteria      reference of selected criteria of filter
     * @param cuid                reference of login uuid
     * @param inShoppingCart      reference of inshoppingcart status
     * @param skip                reference of row offset
     * @param limit               reference of page size
     * @param isProgress          need to show the progressbar dialog
     * @param onFinishListener    reference of OrderFinishListener
     */
    @Override
    public void getFilterOrderListing(Context mContext, JSONObject filterCriteria, UUID cuid, int inShoppingCart, int skip, int limit, boolean isProgress, OrderFinishListener onFinishListener) {
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // ApiList places the filter criteria JSON, user id, cart status and paging values into the
        // GET URL, so the request body stays empty even though the filter is a JSON object.
        String apiUrl = ApiList.getFilterOrder(cuid, inShoppingCart, filterCriteria, skip, limit);
        RestClient.getInstance()
                .getJsonArrayRequest(mContext,
                        Request.Method.GET,
                        apiUrl,
                        new JSONArray(),
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                try {
                                    // Same array check and empty-page handling as getOrderListing,
                                    // but results go to the filtered-listing callbacks.
                                    JSONArray arrayData = new JSONArray(object.toString());
                                    if (arrayData.length() > 0) {
                                        List<OrderModel> listData =
                                                MyApplication.getInstance().getGson()
                                                        .fromJson(arrayData.toString(), new TypeToken<ArrayList<OrderModel>>() {
                                                        }.getType());
                                        onFinishListener.onSuccessOfFilteredOrderListing(listData);
                                    }else {
                                        // A filter that matches nothing returns [], which reaches
                                        // the listener as a new empty list, not as a failure.
                                        onFinishListener.onSuccessOfFilteredOrderListing(new ArrayList<OrderModel>());
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                    // A body that is not a JSON array reports code 1 through the
                                    // filtered-listing failure callback.
                                    onFinishListener.onFailureOfFilteredOrderListing(
                                            e.getMessage(),
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfFilteredOrderListing(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Implementation of OrderInteractor
     * to cancel the order
     * @param mContext    reference of Context
     * @param orderId     reference of order uuid
     * @param isProgress  need to show the progressbar dialog
     * @param onFinishListener   reference of OrderFinishListener
     */
    @Override
    public void setCancelOrder(Context mContext, UUID orderId, boolean isProgress, OrderFinishListener onFinishListener) {
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // The cancel endpoint URL takes no arguments; the order to cancel travels in the request
        // body.
        String apiURL = ApiList.setCancelOrder();
        // WebserviceConstant builds the PATCH body from the order id and the fixed value 5. Every
        // cancel call sends that same value, whatever the order.
        JSONObject param = WebserviceConstant.setCancelOrder(orderId, 5);
        // Sent as PATCH with the body built above and handled by the JSONObject variant of the
        // request.
        RestClient.getInstance()
                .postJSONObjectRequest(mContext,
                        Request.Method.PATCH,
                        apiURL,
                        param,
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                try {
                                    // only checks that the response is a JSON object
                                    new JSONObject(object.toString());
                                    // The callback takes no arguments, so nothing from the
                                    // response body is read or passed on.
                                    onFinishListener.onSuccessOfCancelOrder();
                                }catch (JSONException e){
                                    e.printStackTrace();
                                    // A reply that is not a JSON object reports failure with code
                                    // 1, even though the request came back through onSuccess.
                                    onFinishListener.onFailureOfCancelOrder(
                                            e.getMessage(),
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfCancelOrder(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Salesman listing: fetches one page of orders in the given cart status and reports through
     * the Salesman callbacks. It uses the same array check, empty-page list and code 1 parse
     * failure as getOrderListing. The cuid parameter is accepted but not used in building the URL.
     */
    @Override
    public void getOrderListingSalesman(Context mContext, UUID cuid, int inShoppingCart, int skip, int limit, boolean isProgress, OrderFinishListener onFinishListener){
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        // Unlike getOrderListing, no user id is passed. The URL depends only on paging and
        // cart status.
        String apiURL = ApiList.getOrderListingSalesman(inShoppingCart, skip, limit);
        RestClient.getInstance()
                .getJsonArrayRequest(mContext,
                        Request.Method.GET,
                        apiURL,
                        new JSONArray(),
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                try {
                                    // A non-array body throws here and skips the Gson step
                                    // entirely.
                                    JSONArray arrayData = new JSONArray(object.toString());
                                    if (arrayData.length() > 0) {
                                        List<OrderModel> listData =
                                                MyApplication.getInstance().getGson()
                                                        .fromJson(arrayData.toString(), new TypeToken<ArrayList<OrderModel>>() {
                                                        }.getType());
                                        onFinishListener.onSuccessOfGetOrderListingSalesman(listData);
                                    } else {
                                        // An empty page yields a new empty list, so the listener
                                        // always gets a non-null list on success.
                                        onFinishListener.onSuccessOfGetOrderListingSalesman(new ArrayList<OrderModel>());
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                    onFinishListener.onFailureOfGetOrderListingSalesman(
                                            e.getMessage(),
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                // Request failures keep the server status code, which separates
                                // them from the fixed code 1 used for parse failures.
                                onFinishListener.onFailureOfGetOrderListingSalesman(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Salesman filtered listing: it has no user id parameter. ApiList places the filter criteria,
     * cart status and paging in the GET URL, and results go to the Salesman filter callbacks.
     */
    @Override
    public void getFilterOrderListingSalesman(Context mContext, JSONObject filterCriteria, int inShoppingCart, int skip, int limit, boolean isProgress, OrderFinishListener onFinishListener){
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        String apiUrl = ApiList.getOrderListingSalesmanFilter(inShoppingCart, filterCriteria, skip, limit);
        RestClient.getInstance()
                .getJsonArrayRequest(mContext,
                        Request.Method.GET,
                        apiUrl,
                        new JSONArray(),
                        true,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                try {
                                    JSONArray arrayData = new JSONArray(object.toString());
                                    // Example: a filter with no matches returns [], length 0, so
                                    // onSuccessOfGetFilterOrderListingSalesman gets a new empty
                                    // list rather than a failure.
                                    if (arrayData.length() > 0) {
                                        List<OrderModel> listData =
                                                MyApplication.getInstance().getGson()
                                                        .fromJson(arrayData.toString(), new TypeToken<ArrayList<OrderModel>>() {
                                                        }.getType());
                                        onFinishListener.onSuccessOfGetFilterOrderListingSalesman(listData);
                                    } else {
                                        onFinishListener.onSuccessOfGetFilterOrderListingSalesman(new ArrayList<OrderModel>());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // As in the other listings, unreadable array text is reported
                                    // with code 1 through the matching failure callback.
                                    onFinishListener.onFailureOfGetFilterOrderListingSalesman(
                                            e.getMessage(),
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfGetFilterOrderListingSalesman(errorMsg, statusCode);
                            }
                        });
    }

    /**
     * Loads the city list through the same listener interface, using its city callbacks and the
     * same show and hide progress calls as the order methods.
     */
    @Override
    public void getCityListing(Context mContext, boolean isProgress, OrderFinishListener onFinishListener) {
        if (isProgress) {
            onFinishListener.onShowProgress();
        }
        String apiURL = ApiList.getCityListing();
        // This request passes false for the boolean argument that every other call in this class
        // sets to true; what that flag changes is decided inside RestClient.
        RestClient.getInstance()
                .getJsonArrayRequest(mContext,
                        Request.Method.GET,
                        apiURL,
                        new JSONArray(),
                        false,
                        new DataObserver() {
                            @Override
                            public void onSuccess(Object object) {
                                onFinishListener.onHideProgress();
                                try {
                                    JSONArray arrayData = new JSONArray(object.toString());
                                    // No length check here: the array text goes straight to Gson,
                                    // which gives an empty list for [] and a CityBean per element
                                    // otherwise.
                                    List<CityBean> listData = MyApplication.getInstance().getGson()
                                            .fromJson(arrayData.toString(), new TypeToken<ArrayList<CityBean>>() {
                                            }.getType());
                                    onFinishListener.onSuccessOfCityListing(listData);
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures for cities report code 2, where the order
                                    // methods use 1.
                                    onFinishListener.onFailureOfCityListing(
                                            e.getMessage(),
                                            2);
                                }
                            }

                            // Failure here hides progress and forwards the error to
                            // onFailureOfCityListing.
                            @Override
                            public void onFailure(String errorMsg, int statusCode) {
                                onFinishListener.onHideProgress();
                                onFinishListener.onFailureOfCityListing(errorMsg, statusCode);
                            }
                        });
    }
}

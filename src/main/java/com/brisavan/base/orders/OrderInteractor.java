/*
 * Requests for order data: customer and salesman listings, filtered listings driven by a JSON
 * filter object, order details, cities, statuses and order cancellation. Each call takes a
 * Context, a flag for showing progress and the OrderFinishListener that receives its result.
 * Listing calls page with skip and limit.
 */
package com.brisavan.base.orders;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

public interface OrderInteractor {

    void getOrderListing(Context context,UUID customerId, int inShoppingCart, int skip, int limit, boolean isShowProgress, OrderFinishListener listener);
    void getOrderListingSalesman(Context context,UUID customerId, int inShoppingCart, int skip, int limit, boolean isShowProgress, OrderFinishListener listener);
    /**
     * The salesman filter call takes no customer id, unlike getFilterOrderListing.
     */
    void getFilterOrderListingSalesman(Context context, JSONObject orderFilter, int inShoppingCart, int skip, int limit, boolean isShowProgress, OrderFinishListener listener);
    void getFilterOrderListing(Context context, JSONObject orderFilter, UUID customerId, int inShoppingCart, int skip, int limit, boolean isShowProgress, OrderFinishListener listener);
    void getOrderDetails(Context context, UUID orderId, boolean isShowProgress, OrderFinishListener listener);
    void getCityListing(Context context, boolean isShowProgress, OrderFinishListener listener);
    void setCancelOrder(Context context, UUID orderId, boolean isShowProgress, OrderFinishListener listener);
    void getOrderStatuses(Context context, boolean isShowProgress, OrderFinishListener listener);

}

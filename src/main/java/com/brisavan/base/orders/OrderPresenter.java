/*
 * Declares the order requests a screen can make: statuses, plain and filtered listings for
 * customers and salesmen, one order's details, cancelling an order and the city list.
 */
package com.brisavan.base.orders;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

public interface OrderPresenter {
    void getOrderStatuses(Context mContext, boolean isShowProgress);
    /**
     * skip and limit select the page to fetch. loadMoreData marks a request that appends to
     * rows already loaded.
     */
    void getOrderListing(Context mContext, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData);
    void getOrderDetails(Context mContext, UUID orderId, boolean isShowProgress);
    /**
     * The filtered variants also take the filter criteria as a JSONObject; the salesman filter
     * variant takes no customer id.
     */
    void getFilterOrderListing(Context mContext, JSONObject jsonObject, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData);
    void setCancelOrder(Context context, UUID orderId, boolean showProgress);
    void getOrderListingSalesman(Context mContext, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData);
    void getFilterOrderListingSalesman(Context mContext, JSONObject jsonObject, int inShoppingCart, int skip, int limit, boolean loadMoreData);
    void getCityListing(Context context, boolean showProgress);
}

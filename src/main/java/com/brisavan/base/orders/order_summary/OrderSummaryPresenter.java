/*
 * Actions the order-summary screen requests: fetch an order's repeat-order status and save its
 * note, each with an option to show progress.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;

import java.util.UUID;

public interface OrderSummaryPresenter {
    void getRepeatOrderStatus(Context context, boolean isProgress, UUID orderId);
    void editOrderNotes(Context context, UUID orderId, String orderNote, boolean isProgress);
}

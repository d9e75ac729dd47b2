/*
 * Declares two order calls that each take a Context, a progress flag and an order UUID and report
 * results only through the given OrderSummaryFinishListener.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;

import java.util.UUID;

public interface OrderInteractor {

    void getRepeatOrderStatus(Context context, boolean progress, UUID orderId,                                                    OrderSummaryFinishListener listener);

    void editOrderNotes(Context context, UUID orderId, String orderNotes,                                                             boolean progress, OrderSummaryFinishListener listener);
}

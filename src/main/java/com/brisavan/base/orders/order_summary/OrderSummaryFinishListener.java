/*
 * Receives progress and result events from the order calls, with separate success and failure
 * callbacks for repeat orders and note edits.
 */
package com.brisavan.base.orders.order_summary;

public interface OrderSummaryFinishListener {

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfRepeatOrderStatus(String orderId);

    void onFailure(String message, int statusCode);

    void onSuccessOfEditNotes(String orderNotes);

    void onFailureOfEditNotes(String message, int statusCode);
}

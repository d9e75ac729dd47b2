/*
 * Callbacks the order-summary screen implements to toggle progress and receive repeat-order and
 * note-edit results or failures.
 */
package com.brisavan.base.orders.order_summary;

public interface OrderSummaryView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfRepeatOrderStatus(String orderId);

    void onFailure(String msg, int statusCode);

    void onSuccessOfEditNotes(String msg);

    void onFailureOfEditNotes(String msg, int statusCode);
}

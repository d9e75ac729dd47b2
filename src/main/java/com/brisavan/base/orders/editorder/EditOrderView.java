/*
 * UI side of the edit-order flow: the presenter calls these with the interactor's results
 * unchanged, one success or failure per request after the progress calls.
 */
package com.brisavan.base.orders.editorder;

import com.brisavan.base.bean.OrderModel;

public interface EditOrderView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfUpdateOrderDetails(int cartCounter);

    void onSuccessOfSingleUpdateOrderDetails(boolean isSingleUpdate, int isSingleUpdateListPosition, boolean isUpdate, int orderDetailsQuantity, int cartCounter);

    void onFailureOfUpdateOrderDetails(String message, int responseCode);

    void onSuccessOfEditOrderDetail(OrderModel orderModel);

    void onFailureOfEditOrderDetail(String message, int responseCode);
}

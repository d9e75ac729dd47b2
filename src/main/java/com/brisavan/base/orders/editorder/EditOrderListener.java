/*
 * Callback contract that EditOrderInteractorImpl drives and EditOrderPresenterImpl implements: a
 * progress pair around each request, then one success or failure per request kind.
 */
package com.brisavan.base.orders.editorder;

import com.brisavan.base.bean.OrderModel;

public interface EditOrderListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfUpdateOrderDetails(int cartCounter);

    void onSuccessOfSingleUpdateOrderDetails(boolean isSingleUpdate, int isSingleUpdateListPosition, boolean isUpdate, int orderDetailsQuantity, int cartCounter);

    void onFailureOfUpdateOrderDetails(String message, int responseCode);

    void onSuccessOfEditOrderDetail(OrderModel orderModel);

    void onFailureOfEditOrderDetail(String message, int responseCode);
}

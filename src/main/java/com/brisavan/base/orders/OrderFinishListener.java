/*
 * Callback contract for order requests, with progress hooks plus success methods that carry the
 * loaded orders, the order detail, the cities or the statuses. Failure methods carry a message and
 * an error code. The salesman listing, the filtered listing and the filtered salesman listing each
 * have their own success and failure pair, so a caller can tell which request finished.
 */
package com.brisavan.base.orders;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;

public interface OrderFinishListener {
    void onShowProgress();
    void onHideProgress();
    void onFailureOfGetOrderListing(String error, int errorCode);
    void onFailureOfGetOrderListingSalesman(String error, int errorCode);
    void onFailureOfOrderDetails(String error, int errorCode);
    void onFailureOfCancelOrder(String error, int errorCode);
    void onFailureOfFilteredOrderListing(String error, int errorCode);
    void onSuccessOfGetOrderListing(List<OrderModel> orderModelList);
    void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelList);
    void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList);
    void onSuccessOfOrderDetails(OrderModel orderModel);
    void onSuccessOfCityListing(List<CityBean> beanList);
    void onFailureOfCityListing(String error, int errorCode);
    /**
     * Cancel success carries no data, only the fact that the cancel went through.
     */
    void onSuccessOfCancelOrder();
    void onFailureOfEditOrderDetail(String error, int errorCode);
    void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModelList);
    void onFailureOfGetOrderStatuses(String error, int errorCode);
    void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> list);
    void onFailureOfGetFilterOrderListingSalesman(String errorMessage, int errorCode);


}

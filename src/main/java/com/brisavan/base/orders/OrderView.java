/*
 * Declares the callbacks an order screen receives from its requests. Show and hide progress wrap
 * the work, then each request has a success and failure pair: statuses, listings, salesman and
 * filtered listings, details, cancelling and cities. Every failure carries a message and an error
 * code. Editing order details has only a failure callback here.
 */
package com.brisavan.base.orders;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;

public interface OrderView {
    void onShowProgress();

    void onHideProgress();


    void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModelList);

    void onFailureOfGetOrderStatuses(String msg, int errorCode);


    void onSuccessOfGetOrderListing(List<OrderModel> mOrderModels);

    void onFailureOfGetOrderListing(String msg, int errorCode);


    void onSuccessOfGetOrderListingSalesman(List<OrderModel> mOrderModels);

    void onFailureOfGetOrderListingSalesman(String msg, int errorCode);


    void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> mOrderModels);

    void onFailureOfGetFilterOrderListingSalesman(String msg, int errorCode);


    void onSuccessOfFilteredOrderListing(List<OrderModel> mOrderModels);

    void onFailureOfFilteredOrderListing(String msg, int errorCode);


    void onSuccessOfOrderDetails(OrderModel mOrderModel);

    void onFailureOfOrderDetails(String msg, int errorCode);


    /**
     * Cancelling success carries no data; only the fact that it worked is reported.
     */
    void onSuccessOfCancelOrder();

    void onFailureOfCancelOrder(String msg, int errorCode);


    void onFailureOfEditOrderDetail(String msg, int errorCode);



    void onSuccessOfCityListing(List<CityBean> cityBeanList);

    void onFailureOfCityListing(String msg, int errorCode);
}

/*
 * Connects an OrderView to an OrderInteractor for the order screens. Each request method passes
 * its arguments unchanged to the interactor, along with this object as the OrderFinishListener.
 * Each callback, including progress show and hide, is relayed unchanged to the view. The presenter
 * keeps no state besides these two references and switches no threads, so results reach the view
 * however the interactor delivers them.
 */
package com.brisavan.base.orders;

import android.content.Context;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Plays two roles: the OrderPresenter the view calls into, and the OrderFinishListener the
 * interactor reports back to.
 */
public class OrderPresenterImpl implements OrderFinishListener, OrderPresenter {
    private OrderView view;
    private OrderInteractor interactor;

    /**
     * The interactor is always a new OrderInteractorImpl and cannot be swapped. The view is held
     * for the presenter's whole life, and no method releases it.
     */
    public OrderPresenterImpl(OrderView view) {
        this.view = view;
        this.interactor = new OrderInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    /**
     * Success callbacks hand the model objects to the view without copying or filtering them.
     */
    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatuses) {
        view.onSuccessOfGetOrderStatuses(orderStatuses);
    }

    /**
     * Failure callbacks pass the message and error code as received; no code is interpreted here.
     */
    @Override
    public void onFailureOfGetOrderStatuses(String errorMessage, int errorCode) {
        view.onFailureOfGetOrderStatuses(errorMessage,errorCode);
    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderList) {
        this.view.onSuccessOfGetOrderListing(orderList);
    }

    @Override
    public void onFailureOfGetOrderListing(String error, int code) {
        this.view.onFailureOfGetOrderListing(error, code);
    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel orderDetail) {
        this.view.onSuccessOfOrderDetails(orderDetail);
    }

    @Override
    public void onFailureOfOrderDetails(String error,int code) {
        this.view.onFailureOfOrderDetails(error, code);
    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> filteredOrderList) {
        this.view.onSuccessOfFilteredOrderListing(filteredOrderList);
    }

    @Override
    public void onFailureOfFilteredOrderListing(String error, int code) {
        this.view.onFailureOfFilteredOrderListing(error, code);
    }

    @Override
    public void onFailureOfEditOrderDetail(String error, int code) {
        this.view.onFailureOfEditOrderDetail(error, code);
    }

    @Override
    public void onSuccessOfCancelOrder() {
        this.view.onSuccessOfCancelOrder();
    }

    @Override
    public void onFailureOfCancelOrder(String error, int code) {
        this.view.onFailureOfCancelOrder(error, code);
    }

    /**
     * Salesman listings use their own callbacks, so the view can tell them apart from customer
     * listings.
     */
    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderList) {
        view.onSuccessOfGetOrderListingSalesman(orderList);
    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String error, int code) {
        view.onFailureOfGetOrderListingSalesman(error, code);
    }

    /**
     * City results follow the same relay pattern as the order callbacks.
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> cityList) {
        view.onSuccessOfCityListing(cityList);
    }

    @Override
    public void onFailureOfCityListing(String error, int code) {
        view.onFailureOfCityListing(error, code);
    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String error, int code) {
        view.onFailureOfGetFilterOrderListingSalesman(error, code);
    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderList) {
        view.onSuccessOfGetFilterOrderListingSalesman(orderList);
    }

    /**
     * Each request passes this as the listener, so its outcome returns through the matching
     * onSuccessOf or onFailureOf method above.
     */
    @Override
    public void getOrderStatuses(Context mContext, boolean isShowProgress) {
        this.interactor.getOrderStatuses(mContext, isShowProgress, this);
    }

    /**
     * skip, limit and loadMoreData pass through untouched; the presenter does no paging arithmetic
     * of its own.
     */
    @Override
    public void getOrderListing(Context mContext, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData) {
        this.interactor.getOrderListing(mContext, customerId, inShoppingCart, skip, limit, loadMoreData, this);
    }

    @Override
    public void getOrderDetails(Context mContext, UUID orderId, boolean isShowProgress) {
        this.interactor.getOrderDetails(mContext, orderId, isShowProgress, this);
    }

    @Override
    public void getFilterOrderListing(Context mContext, JSONObject jsonObject, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData) {
        this.interactor.getFilterOrderListing(mContext, jsonObject, customerId, inShoppingCart, skip, limit, loadMoreData, this);
    }

    @Override
    public void setCancelOrder(Context context, UUID orderId, boolean showProgress) {
        this.interactor.setCancelOrder(context, orderId, showProgress, this);
    }

    @Override
    public void getOrderListingSalesman(Context mContext, UUID customerId, int inShoppingCart, int skip, int limit, boolean loadMoreData) {
        this.interactor.getOrderListingSalesman(mContext, customerId, inShoppingCart, skip, limit, loadMoreData, this);
    }

    @Override
    public void getFilterOrderListingSalesman(Context mContext, JSONObject jsonObject, int inShoppingCart, int skip, int limit, boolean loadMoreData) {
        // Unlike getFilterOrderListing, the salesman filter request carries no customer id.
        this.interactor.getFilterOrderListingSalesman(mContext, jsonObject, inShoppingCart, skip, limit, loadMoreData, this);
    }

    @Override
    public void getCityListing(Context context, boolean showProgress) {
        interactor.getCityListing(context, showProgress, this);
    }
}

/*
 * Sits between the detail view and the interactor. getRequestProductDetail forwards the request to
 * a RequestProductDetailsInteractorImpl created in the constructor, passing this presenter as the
 * finish listener. The interactor's callbacks come back here and are relayed one-for-one to the
 * view. Progress, success and failure therefore reach the activity unchanged, including the
 * failure message and error code.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import com.brisavan.base.bean.OrderModel;

import java.util.UUID;

public class RequestProductDetailDetailPresenterImpl implements RequestProductDetailFinishListener, RequestProductDetailPresenter {
    private RequestProductDetailView view;
    private RequestProductDetailsInteractor interactor;

    public RequestProductDetailDetailPresenterImpl(RequestProductDetailView view) {
        this.view = view;
        this.interactor = new RequestProductDetailsInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfRequestProductDetail(OrderModel orderModel) {
        view.onSuccessOfRequestProductDetail(orderModel);
    }

    @Override
    public void onFailureOfRequestProduct(String failureMessage, int errorCode) {
        view.onFailureOfRequestProduct(failureMessage, errorCode);
    }

    @Override
    public void getRequestProductDetail(Context context, UUID orderId, boolean isNeedToShow) {
        interactor.getRequestProductDetail(context, orderId, isNeedToShow, this);
    }
}

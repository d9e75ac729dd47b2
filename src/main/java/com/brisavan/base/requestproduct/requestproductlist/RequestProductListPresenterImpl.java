/*
 * Sits between the list screen and the interactor. getRequestProductListing forwards every
 * argument unchanged to the interactor and passes the presenter itself as the finish listener. The
 * interactor then reports back through onShowProgress, onHideProgress,
 * onSuccessOfGetRequestProductListing and onFailure, and each hands its arguments straight to the
 * view. The presenter keeps no state beyond these two collaborators.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public class RequestProductListPresenterImpl implements RequestProductFinishListener, RequestProductListPresenter {
    private RequestProductListView view;
    private RequestProductListInteractor interactor;

    public RequestProductListPresenterImpl(RequestProductListView view) {
        this.view = view;
        // The interactor is created here, so each presenter owns its own
        // RequestProductListInteractorImpl instead of receiving one from outside.
        this.interactor = new RequestProductListInteractorImpl();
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
    public void onSuccessOfGetRequestProductListing(List<OrderModel> orderModels, boolean isPagination) {
        view.onSuccessOfGetRequestProductListing(orderModels, isPagination);
    }

    @Override
    public void onFailure(String message, int requestCode) {
        view.onFailure(message, requestCode);
    }

    @Override
    public void getRequestProductListing(Context context, boolean isRefresh, boolean showProgress, UUID id, int pageNo, FilterRequestProductBean filterRequestProductBean, int totalData, int pageSize) {
        interactor.getRequestProductListing(context, isRefresh, showProgress,  id, pageNo, filterRequestProductBean, totalData, pageSize,this);
    }
}

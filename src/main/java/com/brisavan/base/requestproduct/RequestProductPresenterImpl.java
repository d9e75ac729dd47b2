/*
 * Sits between the screen and the network layer. Screen calls go to a
 * RequestProductInteractorImpl, with this presenter passed as the listener, and each listener
 * callback is forwarded unchanged to the view. Besides the view and the interactor it holds no
 * state, so the view sees callbacks in the same order the interactor sends them.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

public class RequestProductPresenterImpl implements RequestProductFinishListener, RequestProductPresenter {

    private RequestProductView view;
    private RequestProductInteractor interactor;

    public RequestProductPresenterImpl(RequestProductView view) {
        this.view = view;
        // The interactor is always the concrete network implementation, created here rather than
        // passed in.
        interactor = new RequestProductInteractorImpl();
    }

    /**
     * This and each callback below pass their arguments to the view exactly as received.
     */
    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productList) {
        view.onSuccessOfUploadProduct(imageNameList, productList);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID requestId) {
        view.onSuccessOfRequestProduct(requestId);
    }

    @Override
    public void onSuccessOfAddToCart(int number, boolean inInquiry) {
        view.onSuccessOfAddToCart(number, inInquiry);
    }

    @Override
    public void onFailureOfRequestProduct(String msg, int code) {
        view.onFailureOfRequestProduct(msg, code);
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryArrayList) {
        view.onSuccessOfCategoryListing(categoryArrayList);
    }

    @Override
    public void onFailureOfCategoryListing(String msg, int code) {
        view.onFailureOfCategoryListing(msg, code);
    }

    @Override
    public void uploadProductImage(Context context, List<String> productImageList, boolean isProgress) {
        // Passing this makes the presenter the interactor's listener, so results come back through
        // the callback methods above.
        interactor.uploadProductImage(context, productImageList, isProgress, this);
    }

    @Override
    public void setRequestProduct(Context context, UUID userId, String description, UUID category, List<String> imageList, boolean isProgress) {
        interactor.setRequestProduct(context, userId, description, category, imageList, isProgress, this);
    }

    @Override
    public void addToCart(Context context, UUID userId, double orderTotal, int quantity, ProductBean productBean, boolean isProgress) {
        interactor.addToCart(context, userId, orderTotal, quantity, productBean, isProgress, this);
    }

    @Override
    public void getCategoryListing(Context context, boolean isProgress) {
        interactor.getCategoryListing(context, isProgress, this);
    }
}

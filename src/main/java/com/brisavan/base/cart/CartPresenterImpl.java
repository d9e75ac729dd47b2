/*
 * Sits between the cart screen and its interactor. Request methods forward their arguments
 * unchanged to a CartInteractorImpl, passing this object as the CartFinishListener. Each listener
 * callback forwards its values unchanged to the CartView. Results therefore reach the view through
 * the callbacks the interactor invokes on this presenter, and no state beyond the view and
 * interactor references is kept.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public class CartPresenterImpl implements CartFinishListener, CartPresenter {

    private CartView view;
    private CartInteractor interactor;

    /**
     * The interactor is built here rather than passed in, so each presenter owns its own
     * CartInteractorImpl; the view must be non-null, since every callback below calls it without a
     * check.
     */
    public CartPresenterImpl(CartView view) {
        this.view = view;
        interactor = new CartInteractorImpl();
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
    public void onSuccessOfGetCartListing(OrderModel orderModel) {
        view.onSuccessOfGetCartListing(orderModel);
    }

    @Override
    public void onFailureOfGetCartListing(String errorMsg, int errorCode) {
        view.onFailureOfGetCartListing(errorMsg, errorCode);
    }

    @Override
    public void onSuccessOfUpdateCartDetails(int cartCount) {
        view.onSuccessOfUpdateCartDetails(cartCount);
    }

    @Override
    public void onSuccessOfSingleUpdateCartDetails(boolean isDelete, int position, boolean isQuantityUpdated, int updatedQuantity, int cartCounter) {
        // All five values are passed in the same order, so the view receives isDelete, position,
        // isQuantityUpdated, updatedQuantity and cartCounter exactly as the interactor reported
        // them.
        view.onSuccessOfSingleUpdateCartDetails(isDelete, position, isQuantityUpdated, updatedQuantity, cartCounter);
    }

    @Override
    public void onFailureOfUpdateCartDetails(String errorMsg, int errorCode, boolean isRemove) {
        view.onFailureOfUpdateCartDetails(errorMsg, errorCode, isRemove);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCount) {
        view.onSuccessOfCartCounterCheckout(cartCount);
    }

    @Override
    public void onFailureOfProceedToCheckout(String errorMsg, int errorCode) {
        view.onFailureOfProceedToCheckout(errorMsg, errorCode);
    }

    @Override
    public void onSuccessOfMerchantSetting() {
        view.onSuccessOfMerchantSetting();
    }

    @Override
    public void getCartListing(Context context, UUID storeUUID, int pageNumber, int pageSize, int categoryId, boolean isProgressRequire) {
        // Passing this as the listener is what routes the interactor's results back through the
        // callbacks above to the view.
        interactor.getCartListing(context, storeUUID, pageNumber, pageSize, categoryId, isProgressRequire, this);
    }

    @Override
    public void updateCartDetails(Context context, UUID storeUUID, UUID id, double mPrice, int quantity, List<CartUpdateChangesBean> cartUpdateChangesBeanList, int position, boolean isProgressRequire) {
        interactor.updateCartDetails(context, storeUUID, id, mPrice, quantity, cartUpdateChangesBeanList, position, isProgressRequire,this);
    }

    @Override
    public void getCartCounter(Context context, boolean isProgress, UUID storeUuid) {
        interactor.getCartCounter(context, isProgress, storeUuid, this);
    }

    @Override
    public void getMerchantSettings(Context context, boolean isProgressRequire) {
        interactor.getMerchantSettings(context, isProgressRequire, this);
    }
}

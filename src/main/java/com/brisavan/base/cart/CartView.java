/*
 * Callbacks the cart screen implements to receive what CartPresenterImpl forwards: showing and
 * hiding progress, the listing, update and checkout-counter outcomes, and merchant settings
 * loading.
 */
package com.brisavan.base.cart;

import com.brisavan.base.bean.OrderModel;

/**
 * This used to controll various operation between presener and activity.
 */
public interface CartView {

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetCartListing(OrderModel orderModel);

    /**
     * Failures carry a message and a numeric code, as passed on by the presenter.
     */
    void onFailureOfGetCartListing(String errorMsg, int errorCode);

    void onSuccessOfUpdateCartDetails(int cartCount);

    void onSuccessOfSingleUpdateCartDetails(boolean isDelete, int position, boolean isQuantityUpdated, int updatedQuantity, int cartCounter);

    void onFailureOfUpdateCartDetails(String errorMsg, int errorCode, boolean isRemove);

    void onSuccessOfCartCounterCheckout(int cartCount);

    void onFailureOfProceedToCheckout(String errorMsg, int errorCode);

    void onSuccessOfMerchantSetting();
}

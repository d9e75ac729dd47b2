/*
 * Callbacks the cart interactor uses to report results: showing and hiding progress, success or
 * failure of loading the cart, changing its lines and fetching the cart count, and merchant
 * settings being loaded.
 */
package com.brisavan.base.cart;

import com.brisavan.base.bean.OrderModel;

public interface CartFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onFailureOfGetCartListing(String message, int statusCode);

    void onSuccessOfGetCartListing(OrderModel mOrderModel);

    void onFailureOfUpdateCartDetails(String message, int statusCode, boolean isQuantityUpdated);

    void onSuccessOfUpdateCartDetails(int cart);

    void onSuccessOfSingleUpdateCartDetails(boolean isDelete, int position, boolean isQuantityUpdated, int updatedQuantity, int cartCounter);

    void onFailureOfProceedToCheckout(String message, int statusCode);

    void onSuccessOfCartCounterCheckout(int cartCount);

    void onSuccessOfMerchantSetting();
}

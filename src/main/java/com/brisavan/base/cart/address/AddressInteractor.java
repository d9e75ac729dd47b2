package com.brisavan.base.cart.address;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Network actions for the address screens, each reporting back through the AddressFinishListener
 * passed in.
 */
public interface AddressInteractor {

    /**
     * Sends both a shipping and a billing address as JSON objects; isOpenCartOnly changes what the
     * request does.
     */
    void addAddress(Context context, UUID userId, String addressId, String emailId, JSONObject address, JSONObject billingAddress, boolean isOpenCartOnly, AddressFinishListener finishListener);

    void getUserDetails(Context context, UUID userId, boolean isShowProgress, AddressFinishListener finishListener);

    void getCountryListing(Context context, boolean isShowProgress, AddressFinishListener finishListener);

    /**
     * Cities depend on the chosen state and states on the chosen country, so these calls take the
     * parent id of the selection.
     */
    void getStateListing(Context context, String countryId, boolean isShowProgress, boolean isClearList, AddressFinishListener finishListener);

    void getCityListing(Context context, String stateId, boolean isShowProgress, boolean isClearList, AddressFinishListener finishListener);

    /**
     * Amounts are mixed in type: price and total are double, discount may be a null Double, while
     * shipping and tax are Strings.
     */
    void proceedToCheckout(Context context, UUID userId, UUID orderId, int quantity, double price, double total, String couponCode,Double discount,
                           String shippingAmount,String taxAmount,String paymentMethod, JSONObject jsonObject, JSONObject shippingAddress, boolean isShowProgress, AddressFinishListener finishListener);

    void getCartCounter(Context context, boolean isShowProgress, UUID userId, AddressFinishListener finishListener);
}

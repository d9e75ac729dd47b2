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
     * Sends both a shipping and a billing address as JSON objects; showProgress decides whether the
     * progress callbacks are used.
     */
    void addAddress(Context context, UUID userId, String companyName, String email, JSONObject shippingAddress, JSONObject billingAddress, boolean showProgress, AddressFinishListener finishListener);

    void getUserDetails(Context context, UUID userId, boolean isShowProgress, AddressFinishListener finishListener);

    void getCountryListing(Context context, boolean isShowProgress, AddressFinishListener finishListener);

    /**
     * Cities depend on the chosen state and states on the chosen country, so these calls take the
     * parent id of the selection.
     */
    void getStateListing(Context context, String countryId, boolean isShowProgress, boolean isClearList, AddressFinishListener finishListener);

    void getCityListing(Context context, String stateId, boolean isShowProgress, boolean isClearList, AddressFinishListener finishListener);

    /**
     * Amounts are mixed in type: totalamount and baseprice are double, total may be a null Double,
     * while shippingprice is a String.
     */
    void proceedToCheckout(Context context, UUID userId, UUID orderId, int inshopingcart, double totalamount, double baseprice, String shippingprice,Double total,
                           String description,String gstin,String lastOrderId, JSONObject shippingAddressObj, JSONObject billingAddressObj, boolean isProgressBar, AddressFinishListener finishListener);

    void getCartCounter(Context context, boolean isShowProgress, UUID userId, AddressFinishListener finishListener);
}

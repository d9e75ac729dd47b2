/*
 * Callbacks through which address work reports back. Progress is reported with a show/hide pair.
 * Each kind of request has success methods, and failures pass a message with an integer error
 * code.
 */
package com.brisavan.base.cart.address;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;

public interface AddressFinishListener {
    void onShowProgress();
    void onHideProgress();

    void onSuccessOfAddAddress(String successMessage);

    void onSuccessOfGetUserDetails();

    void onSuccessOfCountryListing(List<CountryBean> countryBeans);

    /**
     * isClearList has the same name as the flag taken by the interactor's state and city listing
     * calls.
     */
    void onSuccessOfStateListing(List<StateBean> stateBeans, boolean isClearList);

    void onSuccessOfCityListing(List<CitiesBean> stateBeans, boolean isClearList);

    void onSuccessOfProceedToCheckout(Object o);

    void onSuccessOfCartCounterCheckout(int cartCounter);

    void onFailureOfAddAddress(String failureMessage, int errorCode);

    void onFailureOfGetUserDetails(String failureMessage, int errorCode);

    void onFailureOfCountryListing(String failureMessage, int errorCode);

    void onFailureOfCityListing(String failureMessage, int errorCode);

    void onFailureOfProceedToCheckout(String failureMessage, int errorCode);
}

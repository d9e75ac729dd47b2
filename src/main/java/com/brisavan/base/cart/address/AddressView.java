/*
 * Screen-side callbacks that AddressPresenterImpl invokes as each address or checkout request
 * shows progress, completes or fails.
 */
package com.brisavan.base.cart.address;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;

public interface AddressView {

    void onShowProgress();

    /**
     * May arrive without a preceding onShowProgress.
     */
    void onHideProgress();

    void onSuccessOfGetUserDetails();

    void onFailureOfGetUserDetails(String message, int errorCode);

    void onSuccessOfCountryListing(List<CountryBean> countryBeans);

    /**
     * Also used for state-listing failures.
     */
    void onFailureOfCountryListing(String message, int errorCode);

    /**
     * isForShipping echoes the request flag so the right form's spinner is filled.
     */
    void onSuccessOfStateListing(List<StateBean> stateBeans, boolean isForShipping);

    void onSuccessOfCityListing(List<CitiesBean> citiesBeans, boolean isForShipping);

    void onFailureOfCityListing(String message, int errorCode);

    void onSuccessOfAddAddress(String message);

    void onFailureOfAddAddress(String message, int errorCode);

    void onSuccessOfProceedToCheckout(Object object);

    void onFailureOfProceedToCheckout(String message, int errorCode);

    /**
     * counter is 0 when the response has no cart count or cannot be parsed.
     */
    void onSuccessOfCartCounterCheckout(int counter);
}

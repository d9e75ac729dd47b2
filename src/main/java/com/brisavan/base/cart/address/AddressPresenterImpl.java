/*
 * Connects an AddressView to an AddressInteractorImpl, acting as the interactor's listener. The
 * view calls the request methods, which forward their arguments to the interactor along with this
 * presenter. The interactor's results come back through the listener methods, and each one is
 * passed straight to the same-named view method. The only state is the two references held from
 * construction.
 */
package com.brisavan.base.cart.address;

import android.content.Context;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class AddressPresenterImpl implements AddressFinishListener {

    /**
     * Every interactor callback ends up on this view, which is held for the presenter's lifetime.
     */
    private AddressView view;
    private AddressInteractor interactor;

    public AddressPresenterImpl(AddressView view) {
        this.view = view;
        // The presenter creates its own interactor, so each presenter has its own independent
        // interactor.
        interactor = new AddressInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        // Called after every response, even when no progress was shown.
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfGetUserDetails() {
        view.onSuccessOfGetUserDetails();
    }

    @Override
    public void onFailureOfGetUserDetails(String message, int errorCode) {
        view.onFailureOfGetUserDetails(message, errorCode);
    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryBeans) {
        view.onSuccessOfCountryListing(countryBeans);
    }

    @Override
    public void onFailureOfCountryListing(String message, int errorCode) {
        // Also receives state-listing failures, because the interactor reports those through this
        // callback.
        view.onFailureOfCountryListing(message, errorCode);
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> stateBeans, boolean isForShipping) {
        view.onSuccessOfStateListing(stateBeans, isForShipping);
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> citiesBeans, boolean isForShipping) {
        view.onSuccessOfCityListing(citiesBeans, isForShipping);
    }

    @Override
    public void onFailureOfCityListing(String message, int errorCode) {
        view.onFailureOfCityListing(message, errorCode);
    }

    @Override
    public void onSuccessOfAddAddress(String message) {
        view.onSuccessOfAddAddress(message);
    }

    @Override
    public void onFailureOfAddAddress(String message, int errorCode) {
        view.onFailureOfAddAddress(message, errorCode);
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object object) {
        view.onSuccessOfProceedToCheckout(object);
    }

    @Override
    public void onFailureOfProceedToCheckout(String message, int errorCode) {
        view.onFailureOfProceedToCheckout(message, errorCode);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int counter) {
        view.onSuccessOfCartCounterCheckout(counter);
    }

    public void getCountryListing(Context context, boolean isProgressBar) {
        interactor.getCountryListing(context, isProgressBar, this);
    }

    /**
     * countryId becomes the interactor's parentId filter for the state query.
     */
    public void getStateListing(Context context, String countryId, boolean isForShipping, boolean isProgressBar) {
        interactor.getStateListing(context, countryId, isForShipping, isProgressBar, this);
    }

    public void getCityListing(Context context, String stateId, boolean isForShipping, boolean isProgressBar) {
        interactor.getCityListing(context, stateId, isForShipping, isProgressBar, this);
    }

    public void getUserDetails(Context context, UUID userId, boolean isProgressBar) {
        interactor.getUserDetails(context, userId, isProgressBar, this);
    }

    /**
     * Null shipping, billing or email arguments are omitted from the update and leave the cached
     * values unchanged.
     */
    public void addAddress(Context context, UUID userId, String companyname, String email,
                           JSONObject shippingaddressobj, JSONObject billingaddressobj, boolean isProgressBar) {
        interactor.addAddress(context, userId, companyname, email, shippingaddressobj, billingaddressobj,
                isProgressBar, this);
    }

    /**
     * The value passed as tax arrives in the interactor's baseprice parameter, and total is sent
     * as the shipping price.
     */
    public void proceedToCheckout(Context context, UUID userId, UUID orderId, int inshopingcart, double totalamount,
                                  double tax,  String shippingprice, Double total,
                                  String description, String gstin, String lastOrderId, JSONObject shippingAddressObj,
                                  JSONObject billingAddressObj,
                                  boolean isProgressBar) {
        interactor.proceedToCheckout(context, userId, orderId, inshopingcart, totalamount, tax, shippingprice,
                total, description, gstin, lastOrderId, shippingAddressObj, billingAddressObj, isProgressBar,
                this);
    }

    /**
     * On success the view always receives a count, which is 0 when the response has none.
     */
    public void getCartCounter(Context context, boolean isProgressBar, UUID userId) {
        interactor.getCartCounter(context, isProgressBar, userId, this);
    }
}

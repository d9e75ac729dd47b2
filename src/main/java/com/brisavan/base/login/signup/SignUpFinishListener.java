/*
 * Callbacks through which the sign-up interactor reports progress, and the results or failures
 * (message and code) of the city and registration requests.
 */
package com.brisavan.base.login.signup;

import com.brisavan.base.bean.CityBean;

import java.util.List;

public interface SignUpFinishListener {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfCityListing(List<CityBean> response);
    void onFailureOfCityListing(String message, int code);
    void onSuccessOfSignUpUser(String response);
    void onFailureOfSignUpUser(String message, int code);
}

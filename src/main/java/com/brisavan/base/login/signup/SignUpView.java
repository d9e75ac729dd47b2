/*
 * Callbacks the sign-up screen implements to show or hide progress and display city list and
 * registration results or errors.
 */
package com.brisavan.base.login.signup;

import com.brisavan.base.bean.CityBean;

import java.util.List;

public interface SignUpView {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfCityListing(List<CityBean> response);
    void onFailureOfCityListing(String message, int code);
    void onSuccessOfSignUpUser(String response);
    void onFailureOfSignUpUser(String message, int code);
}

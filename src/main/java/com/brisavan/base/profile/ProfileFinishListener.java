/*
 * Callbacks through which profile requests report progress, results and errors to their caller;
 * ProfilePresenterImpl implements them.
 */
package com.brisavan.base.profile;

import com.brisavan.base.bean.CityBean;

import java.util.List;

public interface ProfileFinishListener {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfGetUserDetails();
    /**
     * Failures of both the user-details fetch and the update come here; other requests use
     * onFailure or onFailureOfCityListing.
     */
    void onFailureOfGetUserDetails(String message,int code);
    void onFailure(String message, int code);
    void onSuccessOfUpdateUserDetails();
    void onSuccessOfCityListing(List<CityBean> cityList);
    void onFailureOfCityListing(String message,int code);
    void onSuccessOfIsUserEditable(boolean isUserEditable);
    void onSuccessOfNotificationStatus(boolean notificationStatus);
    void onSuccessOfGetNotificationStatus(boolean notificationStatus);
}

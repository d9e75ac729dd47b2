/*
 * Callbacks a profile screen implements so another layer can drive it: progress show and hide,
 * generic failures, and separate success or failure signals for loading and updating user details,
 * editability, notification status and city listing.
 */
package com.brisavan.base.profile;

import com.brisavan.base.bean.CityBean;

import java.util.List;

public interface ProfileView {
    void onShowProgress();

    void onHideProgress();

    void onFailure(String msg, int code);

    void onFailureOfGetUserDetails(String msg, int code);

    void onSuccessOfGetUserDetails();

    void onSuccessOfUpdateUserDetails();

    void onSuccessOfIsUserEditable(boolean isUserEditable);

    void onSuccessOfNotificationStatus(boolean status);

    void onSuccessOfGetNotificationStatus(boolean notificationStatus);

    void onSuccessOfCityListing(List<CityBean> cityArrayList);

    void onFailureOfCityListing(String msg, int code);
}

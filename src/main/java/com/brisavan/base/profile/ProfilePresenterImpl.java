/*
 * Connects a ProfileView to the profile interactor. Each public request method hands its arguments
 * to the interactor with this presenter as the listener, and every listener callback is passed
 * unchanged to the method of the same name on the view. The presenter keeps no state beyond those
 * two references, so results reach the view in whatever order the interactor reports them.
 */
package com.brisavan.base.profile;

import android.content.Context;

import com.brisavan.base.bean.CityBean;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class ProfilePresenterImpl implements ProfileFinishListener {
    /**
     * Always a new ProfileInteractorImpl made in the constructor; it cannot be supplied from
     * outside.
     */
    private ProfileInteractor interactor;
    /**
     * Receives every callback, so it must stay non-null for as long as requests can complete.
     */
    private ProfileView view;

    public ProfilePresenterImpl(ProfileView view) {
        this.view = view;
        this.interactor = new ProfileInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfGetUserDetails() {
        view.onSuccessOfGetUserDetails();
    }

    @Override
    public void onFailureOfGetUserDetails(String message, int code) {
        view.onFailureOfGetUserDetails(message, code);
    }

    @Override
    public void onFailure(String message, int code) {
        view.onFailure(message, code);
    }

    @Override
    public void onSuccessOfUpdateUserDetails() {
        view.onSuccessOfUpdateUserDetails();
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityList) {
        view.onSuccessOfCityListing(cityList);
    }

    @Override
    public void onFailureOfCityListing(String message, int code) {
        view.onFailureOfCityListing(message, code);
    }

    @Override
    public void onSuccessOfIsUserEditable(boolean isUserEditable) {
        view.onSuccessOfIsUserEditable(isUserEditable);
    }

    @Override
    public void onSuccessOfNotificationStatus(boolean notificationStatus) {
        view.onSuccessOfNotificationStatus(notificationStatus);
    }

    /**
     * The parameter name differs from the interface, but the value is forwarded unchanged.
     */
    @Override
    public void onSuccessOfGetNotificationStatus(boolean isNotificationStatus) {
        view.onSuccessOfGetNotificationStatus(isNotificationStatus);
    }

    /**
     * The context is passed through to the interactor for the request.
     */
    public void getCityListing(Context context, boolean isShow) {
        interactor.getCityListing(context, isShow, this);
    }

    public void getUserDetails(Context context, UUID userId, boolean isShow) {
        interactor.getUserDetails(context, userId, isShow, this);
    }

    public void updateUserDetails(Context context, UUID userId, JSONObject jsonObject, boolean isShow) {
        interactor.updateUserDetails(context, userId, jsonObject, isShow, this);
    }

    public void updateNotificationStatus(Context context, boolean isShow, UUID userId, boolean isNotificationTrue) {
        interactor.updateNotificationStatus(context, isShow, userId, isNotificationTrue, this);
    }

    public void getIsUserEditable(Context context, boolean isShow) {
        interactor.getIsUserEditable(context, isShow, this);
    }

    public void getNotificationStatus(Context context, boolean isShow, UUID userId) {
        interactor.getNotificationStatus(context, isShow, userId, this);
    }

    /**
     * isShow is passed as the interactor's isDialog flag, which decides whether onShowProgress is
     * sent.
     */
    public void uploadProfileImage(Context context, String picturePath, boolean isShow){
        interactor.uploadProfileImage(context,picturePath,isShow,this);
    }
}

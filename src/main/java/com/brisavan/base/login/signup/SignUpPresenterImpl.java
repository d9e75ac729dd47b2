/*
 * Connects the sign-up view to SignUpInteractorImpl. Requests from the view go to the interactor
 * with this presenter as the listener, and each listener callback is forwarded unchanged to the
 * view. Apart from these two references the presenter keeps no state.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import com.brisavan.base.bean.CityBean;

import java.util.List;
import java.util.UUID;

public class SignUpPresenterImpl implements SignUpFinishListener,SignUpPresenter {

    private SignUpView view;
    private SignUpInteractor interactor;

    public SignUpPresenterImpl(SignUpView view) {
        this.view = view;
        // Each presenter creates its own interactor; SignUpInteractorImpl has no fields, so
        // separate instances share nothing.
        this.interactor = new SignUpInteractorImpl();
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
    public void onSuccessOfCityListing(List<CityBean> response) {
        view.onSuccessOfCityListing(response);
    }

    @Override
    public void onFailureOfCityListing(String message, int code) {
        view.onFailureOfCityListing(message,code);
    }

    @Override
    public void onSuccessOfSignUpUser(String response) {
        view.onSuccessOfSignUpUser(response);
    }

    @Override
    public void onFailureOfSignUpUser(String message, int code) {
        view.onFailureOfSignUpUser(message,code);
    }

    @Override
    public void getCityListing(Context context, boolean showDialog) {
        // Passing this makes the presenter receive the interactor's callbacks and relay them to
        // the view.
        interactor.getCityListing(context,showDialog,this);
    }

    @Override
    public void signUpUser(Context context, String userName, String userCellNo, String userCompanyName, boolean value, UUID cityId, String emailId, String gstin, boolean showDialog) {
        interactor.signUpUser(context,userName,userCellNo,userCompanyName,value,cityId,emailId,gstin,showDialog,this);
    }
}

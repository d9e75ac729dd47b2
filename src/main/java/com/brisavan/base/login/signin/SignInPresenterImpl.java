/*
 * Links a SignInView to its own SignInInteractorImpl, passing login requests down and forwarding
 * each interactor callback unchanged to the view.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

import com.brisavan.base.bean.UserModel;

public class SignInPresenterImpl implements SignInFinishListener, SignInPresenter {

    private SignInView view;
    private SignInInteractor interactor;

    public SignInPresenterImpl(SignInView view) {
        this.view = view;
        // Each presenter creates its own interactor.
        interactor = new SignInInteractorImpl();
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
    public void onSuccessOfSignInUser(UserModel userModel) {
        view.onSuccessOfSignInUser(userModel);
    }

    @Override
    public void onFailureOfSignInUser(String message, int statusCode) {
        view.onFailureOfSignInUser(message, statusCode);
    }

    @Override
    public void loginUser(Context context, String mobileNumber, boolean isshowProgress) {
        // Passing this makes the presenter the listener, so the interactor's results come back
        // through the methods above.
        interactor.loginUser(context, mobileNumber, isshowProgress, this);
    }
}

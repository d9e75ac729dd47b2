/*
 * Connects an OtpView to an OtpInteractorImpl. Requests from the view go straight to the
 * interactor, and the interactor's results come back through this object, which forwards each one
 * unchanged to the view. It keeps no logic or state of its own beyond these two references.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

/**
 * Because it is also the OtpFinishListener, each request can pass this object as its callback, so
 * one presenter serves all four flows.
 */
public class OtpPresenterImpl implements OtpFinishListener, OtpPresenter {
    private OtpView view;
    private OtpInteractor interactor;

    public OtpPresenterImpl(OtpView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter has its own
        // instance.
        interactor = new OtpInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        // This is called from the interactor's network callbacks, so it runs once the request has
        // completed.
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfOTPForSignUp(String otp) {
        view.onSuccessOfOTPForSignUp(otp);
    }

    @Override
    public void onFailureOfOTPForSignUp(String message, int code) {
        view.onFailureOfOTPForSignUp(message, code);
    }

    @Override
    public void onSuccessOfVerifyOtpForSignUp(String userStatus) {
        view.onSuccessOfVerifyOtpForSignUp(userStatus);
    }

    @Override
    public void onFailureOfVerifyOtpForSignUp(String message, int code) {
        view.onFailureOfVerifyOtpForSignUp(message, code);
    }

    @Override
    public void onSuccessOfOTPForLogin(String otp) {
        view.onSuccessOfOTPForLogin(otp);
    }

    @Override
    public void onFailureOfOTPForLogin(String message, int code) {
        view.onFailureOfOTPForLogin(message, code);
    }

    @Override
    public void onSuccessOfVerifyOtpForLogin() {
        view.onSuccessOfVerifyOtpForLogin();
    }

    @Override
    public void onFailureOfVerifyOtpForLogin(String message, int code) {
        view.onFailureOfVerifyOtpForLogin(message, code);
    }

    @Override
    public void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean isShowProgress) {
        // Passing this routes the reply back into the listener methods above.
        interactor.getOtpForSignUp(context, userId, smsToken, isShowProgress, this);
    }

    @Override
    public void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean isShowProgress) {
        interactor.verifyOtpForSignUp(context, userId, otp, isShowProgress, this);
    }

    @Override
    public void getOtpForLogin(Context context, UUID userId, String smsToken, boolean isShowProgress) {
        interactor.getOtpForLogin(context, userId, smsToken, isShowProgress, this);
    }

    @Override
    public void verifyOtpForLogin(Context context, UUID userId, String otp, boolean isShowProgress) {
        interactor.verifyOtpForLogin(context, userId, otp, isShowProgress, this);

    }
}

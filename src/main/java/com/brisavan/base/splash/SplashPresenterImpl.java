/*
 * Connects the splash view to SplashInteractorImpl: view requests go to the interactor with this
 * presenter as listener, and each listener callback is passed one-to-one to the matching
 * SplashView method.
 */
package com.brisavan.base.splash;

import android.content.Context;

public class SplashPresenterImpl implements SplashFinishListener, SplashPresenter {

    private SplashView view;
    private SplashInteractor interactor;

    /**
     * Always creates its own interactor, so the view cannot supply a different one.
     */
    public SplashPresenterImpl(SplashView view) {
        this.view = view;
        this.interactor = new SplashInteractorImpl();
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
    public void onSuccessIsSignUpVisible(boolean isVisible) {
        view.onSuccessOfIsSignUpVisible(isVisible);
    }

    @Override
    public void onFailure(String errorMessage, int responseCode) {
        view.onFailure(errorMessage, responseCode);
    }

    @Override
    public void isVisibleSignUpButton(Context context, boolean progress) {
        interactor.isVisibleSignUpButton(context, progress, this);
    }

    @Override
    public void getColorCode(Context context, boolean progress) {
        interactor.getColorCode(context, progress, this);
    }

}

/*
 * Relays logout requests from the view to LogoutInteractorImpl, passing itself as the listener,
 * and forwards each result unchanged to the view.
 */
package com.brisavan.base.logout;

import android.content.Context;

public class LogoutPresenterImpl implements LogoutFinishListener,LogoutPresenter {

    private LogoutView view;
    private LogoutInteractor interactor;
	
	public LogoutPresenterImpl(LogoutView view) {
        this.view = view;
        this.interactor = new LogoutInteractorImpl();
    }
	
    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfLogoutUser() {
        view.onSuccessOfLogoutUser();
    }

    @Override
    public void onFailureOfLogoutUser(String message, int code) {
        view.onFailureOfLogoutUser(message,code);
    }

    @Override
    public void logoutUser(Context context, boolean showDialog) {
        // The interface's isProgressShow flag arrives here as showDialog and goes to the
        // interactor unchanged.
        interactor.logoutUser(context,showDialog,this);
    }
}

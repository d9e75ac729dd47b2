/*
 * Relays between a PrivacyPolicyView and its own PrivacyPolicyInteractorImpl. getPrivacyPolicy
 * passes the flags on with this presenter as listener, and each callback goes to the view
 * unchanged.
 */
package com.brisavan.base.privacypolicy;

import android.content.Context;

public class PrivacyPolicyPresenterImpl implements PrivacyPolicyFinishListener,PrivacyPolicyPresenter {
    private PrivacyPolicyView view;
    private PrivacyPolicyInteractor interactor;

    public PrivacyPolicyPresenterImpl(PrivacyPolicyView view) {
        this.view = view;
        this.interactor = new PrivacyPolicyInteractorImpl();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfPrivacyPolicy(String str_PrivacyPolicyText, boolean isSwipeToRefresh) {
        view.onSuccessOfPrivacyPolicy(str_PrivacyPolicyText,isSwipeToRefresh);
    }

    @Override
    public void onFailureOfPrivacyPolicy(String error, int responseCode) {
        view.onFailureOfPrivacyPolicy(error, responseCode);
    }

    @Override
    public void getPrivacyPolicy(Context mContext, boolean isShowLoader, boolean isSwipeToRefresh) {
        // The swipe flag goes out and comes back unchanged, so the view knows which indicator to
        // manage.
        interactor.getPrivacyPolicy(mContext,isShowLoader,isSwipeToRefresh,this);
    }
}

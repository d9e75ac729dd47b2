/*
 * Relays a contact-details request from the view to an interactor the presenter creates itself,
 * and relays the interactor's results back. It passes itself as the finish listener, so each
 * progress, success and failure callback arrives here and is forwarded unchanged to the same view.
 */
package com.brisavan.base.contactus;

import android.content.Context;

import java.util.UUID;

public class ContactUsPresenterImpl implements ContactUsFinishListener, ContactUsPresenter {

    private ContactUsView view;
    private ContactUsInteractor interactor;

    public ContactUsPresenterImpl(ContactUsView view) {
        this.view = view;
        interactor = new ContactUsInteractorImpl();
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
    public void onSuccessOfContactUsDetails(ContactUsBean contactUsBean) {
        view.onSuccessOfContactUsDetail(contactUsBean);
    }

    @Override
    public void onFailure(String message, int responseCode) {
        view.onFailure(message, responseCode);
    }

    @Override
    public void getContactUsDetails(Context context, boolean showProgress, UUID organizationID) {
        interactor.getContactUsDetails(context, showProgress, organizationID, this);
    }
}

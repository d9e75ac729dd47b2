package com.brisavan.base.contactus;

/**
 * Callbacks the interactor uses to report the contact us request.
 */
public interface ContactUsFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfContactUsDetails(ContactUsBean contactUsBean);

    void onFailure(String message, int responseCode);
}

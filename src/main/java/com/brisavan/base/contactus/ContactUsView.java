/*
 * Callbacks a screen implements to show progress, contact details or a failure.
 */
package com.brisavan.base.contactus;

public interface ContactUsView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfContactUsDetail(ContactUsBean contactUsBean);

    void onFailure(String message, int responseCode);
}

package com.brisavan.base.contactus;

import android.content.Context;

import java.util.UUID;

/**
 * Entry point the contact us screen uses to request the merchant's contact details.
 */
public interface ContactUsPresenter {
    void getContactUsDetails(Context context, boolean showProgress, UUID organizationID);
}

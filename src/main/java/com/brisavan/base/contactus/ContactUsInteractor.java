package com.brisavan.base.contactus;

import android.content.Context;

import java.util.UUID;

/**
 * Fetches the merchant information settings row from the server.
 */
public interface ContactUsInteractor {
    void getContactUsDetails(Context context, boolean showProgress, UUID organizationID, ContactUsFinishListener listener);
}

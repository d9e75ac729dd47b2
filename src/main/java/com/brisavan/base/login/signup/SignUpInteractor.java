/*
 * Declares the two sign-up network operations, loading cities and registering a user, each
 * reporting through a SignUpFinishListener.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import java.util.UUID;

public interface SignUpInteractor {
    void getCityListing(Context context, boolean showDialog, SignUpFinishListener mListener);
    void signUpUser(Context context, String userName,String userCellNo,String userCompanyName, boolean cityId,UUID city,String email,String gstin, boolean showDialog, SignUpFinishListener mListener);
}

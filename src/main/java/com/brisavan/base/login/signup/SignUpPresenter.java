package com.brisavan.base.login.signup;

import android.content.Context;

import java.util.UUID;

/**
 * Entry point the sign-up view calls to start its requests.
 */
public interface SignUpPresenter {
    void getCityListing(Context context, boolean showDialog);
    void signUpUser(Context context, String userName,String userCellNo,String userCompanyName, boolean cityId,UUID city,String email,String gstin, boolean showDialog);
}

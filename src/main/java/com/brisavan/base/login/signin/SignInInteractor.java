/*
 * Declares the network call that submits a mobile number for login.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

public interface SignInInteractor {

    void loginUser(Context context, String mobileNumber, boolean isShowProgress, SignInFinishListener listener);
}

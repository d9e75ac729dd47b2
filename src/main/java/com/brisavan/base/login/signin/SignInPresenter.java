/*
 * Declares the login request the sign-in screen can start.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

public interface SignInPresenter {

    void loginUser(Context context, String mobileNumber, boolean isshowProgress);
}

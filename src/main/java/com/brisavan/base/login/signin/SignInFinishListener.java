/*
 * Callbacks the sign-in interactor uses to report progress and the login result, with the user
 * model on success.
 */
package com.brisavan.base.login.signin;

import com.brisavan.base.bean.UserModel;

public interface SignInFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfSignInUser(UserModel userModel);

    void onFailureOfSignInUser(String Message, int statusCode);

}

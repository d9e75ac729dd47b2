/*
 * Callbacks the logout screen implements to hide progress and show logout success or failure.
 */
package com.brisavan.base.logout;

public interface LogoutView {
    void onHideProgress();
    void onSuccessOfLogoutUser();
    void onFailureOfLogoutUser(String message, int code);
}

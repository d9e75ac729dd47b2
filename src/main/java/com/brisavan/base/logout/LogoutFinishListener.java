/*
 * Callbacks for hiding progress and reporting logout success or failure.
 */
package com.brisavan.base.logout;

public interface LogoutFinishListener {
    void onHideProgress();
    void onSuccessOfLogoutUser();
    void onFailureOfLogoutUser(String message, int code);
}

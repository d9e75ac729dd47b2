/*
 * Entry point the logout view calls to start logging the user out.
 */
package com.brisavan.base.logout;

import android.content.Context;

public interface LogoutPresenter {
    void logoutUser(Context context,boolean isProgressShow);
}

/*
 * Declares the logout network call, reporting to a LogoutFinishListener.
 */
package com.brisavan.base.logout;

import android.content.Context;

public interface LogoutInteractor {
    void logoutUser(Context context,boolean showDialog, LogoutFinishListener mListener);
}

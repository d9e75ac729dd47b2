/*
 * Sends a POST with an empty JSON body to the logout endpoint through RestClient. Both response
 * paths hide progress before notifying the listener.
 */
package com.brisavan.base.logout;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;

import org.json.JSONObject;

public class LogoutInteractorImpl implements LogoutInteractor {

    @Override
    public void logoutUser(Context context,boolean showDialog, final LogoutFinishListener listener) {
        if(showDialog) {
            listener.onHideProgress();
        }
        String URL = ApiList.getLogOut();
        // method 1 = POST
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, URL,new JSONObject(),true,new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                // The response body is ignored; any reply reaching onSuccess counts as a
                // successful logout.
                listener.onHideProgress();
                listener.onSuccessOfLogoutUser();
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfLogoutUser(message, code);
            }
        });
    }
}

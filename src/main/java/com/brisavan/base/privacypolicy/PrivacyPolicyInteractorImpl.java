/*
 * Fetches the privacy policy JSON with a GET through RestClient and reports the result through
 * PrivacyPolicyFinishListener. A non-empty "text" field becomes onSuccessOfPrivacyPolicy, with the
 * caller's swipe flag echoed back. A missing or empty field, or any exception while parsing,
 * becomes onFailureOfPrivacyPolicy with a generic message and code 0. Server failures pass their
 * own message and code through.
 */
package com.brisavan.base.privacypolicy;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;

import org.json.JSONObject;

public class PrivacyPolicyInteractorImpl implements PrivacyPolicyInteractor {

    @Override
    public void getPrivacyPolicy(final Context mContext, boolean isShowLoader, final boolean isSwipeToRefresh, final PrivacyPolicyFinishListener listener) {
        if (isShowLoader) {
            listener.onHideProgress();
        }
        String url = ApiList.getPrivacyPolicy();
        // The GET goes through postJSONObjectRequest with an empty JSON object as the body.
        RestClient.getInstance().postJSONObjectRequest(mContext, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONObject joResponse = new JSONObject(object.toString());
                    if (joResponse.has("text")) {
                        String str_termsConditions = joResponse.getString("text");
                        // An empty string counts as a failure, so the view never receives blank
                        // HTML.
                        if (str_termsConditions != null && !str_termsConditions.isEmpty()) {
                            listener.onSuccessOfPrivacyPolicy(str_termsConditions, isSwipeToRefresh);
                        } else {
                            listener.onFailureOfPrivacyPolicy(mContext.getString(R.string.msg_something_went_wrong), 0);
                        }
                    } else {
                        listener.onFailureOfPrivacyPolicy(mContext.getString(R.string.msg_something_went_wrong), 0);
                    }
                } catch (Exception ex) {
                    // Every failure detected locally reports code 0; only onFailure forwards a
                    // code from the server.
                    listener.onFailureOfPrivacyPolicy(mContext.getString(R.string.msg_something_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfPrivacyPolicy(error, responseCode);
            }
        });
    }
}

package com.brisavan.base.contactus;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Reads the Merchant_Information settings row of the organization, the same object the cart and
 * home screens read for GST, and turns it into a ContactUsBean.
 */
public class ContactUsInteractorImpl implements ContactUsInteractor {

    @Override
    public void getContactUsDetails(final Context context, boolean showProgress, UUID organizationID, final ContactUsFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.getContactUs() + "&filter[where][masterdetailId]=" + organizationID;
        // A GET issued through the JSON-object request helper with an empty body, without the
        // auth header, like the other merchant information requests.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                try {
                    ContactUsBean contactUsBean = new Gson().fromJson(response.toString(), ContactUsBean.class);
                    if (contactUsBean != null) {
                        listener.onSuccessOfContactUsDetails(contactUsBean);
                    } else {
                        listener.onFailure(context.getString(R.string.msg_something_went_wrong), 0);
                    }
                } catch (Exception e) {
                    listener.onFailure(context.getString(R.string.msg_something_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailure(message, responseCode);
            }
        });
    }
}

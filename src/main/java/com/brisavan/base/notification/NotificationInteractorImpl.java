/*
 * Sends GET requests through the shared RestClient for one page of a user's notifications and for
 * the unread counter, and reports each outcome to a NotificationFinishListener. Progress is shown
 * only when showProgress is set. The listing response is parsed with the application's Gson into
 * NotificationBean objects. The counter response is read as a JSON array whose first object
 * carries the count. No state is kept between calls.
 */
package com.brisavan.base.notification;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.NotificationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the notification receiver and counter responses into listener callbacks.
 */
public class NotificationInteractorImpl implements NotificationInteractor {

    @Override
    public void getNotificationListing(Context context, boolean showProgress, UUID userId, int skip, int limit, final boolean isLoadMore, final NotificationFinishListener listener) {
        // onHideProgress is called on every success and failure even when this show was skipped,
        // so the listener must accept a hide without a show.
        if (showProgress)
            listener.onShowProgress();
        // Newest first, with the notification text and the order it refers to included.
        String url = ApiList.getNotificationListing(userId, skip, limit);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // The response is turned back into text and parsed again, so any object whose
                    // toString is not JSON array text lands in the catch below.
                    JSONArray arrayData = new JSONArray(object.toString());
                    List<NotificationBean> notificationBeanList = new ArrayList<>();
                    // For an empty array Gson is skipped and the empty ArrayList above is kept, so
                    // the listener gets an empty list, not null.
                    if (arrayData.length() > 0) {
                        notificationBeanList = MyApplication.getInstance().getGson()
                                .fromJson(arrayData.toString(), new TypeToken<ArrayList<NotificationBean>>() {
                                }.getType());
                    }
                    // isLoadMore is passed back exactly as it was given to the call.
                    listener.onSuccessOfNotificationListing(notificationBeanList, isLoadMore);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors go to the same onFailure path as request failures, with code 1.
                    listener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(error, errorCode);
            }
        });
    }

    @Override
    public void getNotificationCounter(Context context, boolean showProgress, UUID userId, final NotificationFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getNotificationCounter(userId);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // The unread count is "notifications" of the first counter row; a missing row,
                // key or null value counts as 0, as on the dashboard.
                int notificationCounter = 0;
                try {
                    JSONArray jsonArray = new JSONArray(object.toString());
                    if (jsonArray.length() != 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // getString gives text for a number too, and the text "null" for a JSON
                        // null, so the null case is filtered out here before getInt.
                        if (jsonObject.has("notifications") && !jsonObject.getString("notifications").equalsIgnoreCase("null")) {
                            // For [{"notifications": 5}] the count is 5. org.json's getInt also
                            // accepts numeric text, so "5" gives 5 as well.
                            notificationCounter = jsonObject.getInt("notifications");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response or non-numeric count is only logged. The listener then
                    // still gets onSuccessOfNotificationCounter with 0, never onFailure.
                    e.printStackTrace();
                }
                listener.onSuccessOfNotificationCounter(notificationCounter);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(error, errorCode);
            }
        });
    }
}

package com.brisavan.base.notification;

import android.content.Context;

import java.util.UUID;

/**
 * Entry points the notification screen uses: one page of the user's notifications, and the
 * unread counter.
 */
public interface NotificationPresenter {
    void getNotificationListing(Context context, boolean showProgress, UUID userId, int skip, int limit, boolean isLoadMore);

    void getNotificationCounter(Context context, boolean showProgress, UUID userId);
}

package com.brisavan.base.notification;

import android.content.Context;

import java.util.UUID;

/**
 * Fetches the user's notification receivers page by page, and the unread counter.
 */
public interface NotificationInteractor {
    void getNotificationListing(Context context, boolean showProgress, UUID userId, int skip, int limit, boolean isLoadMore, NotificationFinishListener listener);

    void getNotificationCounter(Context context, boolean showProgress, UUID userId, NotificationFinishListener listener);
}

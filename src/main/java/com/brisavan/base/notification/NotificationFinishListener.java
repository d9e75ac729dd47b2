/*
 * Receives the interactor's results: progress start and end, a page of notifications with its
 * isLoadMore flag, the unread count, or a failure with its code.
 */
package com.brisavan.base.notification;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;

/**
 * Callbacks the interactor uses to report the notification requests.
 */
public interface NotificationFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfNotificationListing(List<NotificationBean> notificationBeanList, boolean isLoadMore);

    void onFailure(String error, int errorCode);

    void onSuccessOfNotificationCounter(int count);
}

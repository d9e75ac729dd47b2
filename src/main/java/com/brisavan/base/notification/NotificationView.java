/*
 * Callback contract for notification loading: progress show and hide, a page of notifications with
 * a load-more flag, failures with a code, and a counter value.
 */
package com.brisavan.base.notification;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;

public interface NotificationView {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfNotificationListing(List<NotificationBean> notificationBeanList, boolean isLoadMore);
    void onFailure(String error, int errorCode);
    void onSuccessOfNotificationCounter(int count);
}

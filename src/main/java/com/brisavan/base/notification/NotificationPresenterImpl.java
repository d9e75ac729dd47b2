/*
 * Sits between NotificationView and NotificationInteractorImpl. The view calls the two request
 * methods, which pass this presenter to the interactor as its listener, and each listener callback
 * is forwarded to the view with the same arguments. The presenter holds only the view and the
 * interactor it creates in its constructor, and keeps no request state. Overlapping requests
 * therefore reach the view in the order they finish.
 */
package com.brisavan.base.notification;

import android.content.Context;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;
import java.util.UUID;

/**
 * Forwards view requests to the interactor and each interactor callback to the view unchanged.
 */
public class NotificationPresenterImpl implements NotificationFinishListener, NotificationPresenter {

    private NotificationView view;
    private NotificationInteractor interactor;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
        interactor = new NotificationInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfNotificationListing(List<NotificationBean> notificationBeanList, boolean isLoadMore) {
        view.onSuccessOfNotificationListing(notificationBeanList, isLoadMore);
    }

    @Override
    public void onFailure(String error, int errorCode) {
        view.onFailure(error, errorCode);
    }

    @Override
    public void onSuccessOfNotificationCounter(int count) {
        view.onSuccessOfNotificationCounter(count);
    }

    @Override
    public void getNotificationListing(Context context, boolean showProgress, UUID userId, int skip, int limit, boolean isLoadMore) {
        // Passing this makes the presenter the listener, so results come back through the
        // callbacks above.
        interactor.getNotificationListing(context, showProgress, userId, skip, limit, isLoadMore, this);
    }

    @Override
    public void getNotificationCounter(Context context, boolean showProgress, UUID userId) {
        interactor.getNotificationCounter(context, showProgress, userId, this);
    }
}

/*
 * Connects the order-summary view to a new OrderInteractorImpl. Each request is passed to the
 * interactor with this object as the listener. Each listener callback then goes straight to the
 * view, unchanged.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;

import java.util.UUID;

public class OrderSummaryPresenterImpl implements OrderSummaryFinishListener, OrderSummaryPresenter {
    private OrderSummaryView view;
    /**
     * Created in the constructor, so every presenter has its own interactor.
     */
    private OrderInteractor interactor;

    public OrderSummaryPresenterImpl(OrderSummaryView view) {
        this.view = view;
        this.interactor = new OrderInteractorImpl();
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
    public void onSuccessOfRepeatOrderStatus(String orderId) {
        view.onSuccessOfRepeatOrderStatus(orderId);
    }

    @Override
    public void onFailure(String msg, int statusCode) {
        view.onFailure(msg, statusCode);
    }

    @Override
    public void onSuccessOfEditNotes(String msg) {
        view.onSuccessOfEditNotes(msg);
    }

    @Override
    public void onFailureOfEditNotes(String msg, int statusCode) {
        view.onFailureOfEditNotes(msg, statusCode);
    }

    @Override
    public void getRepeatOrderStatus(Context context, boolean isProgress, UUID orderId) {
        // Because this object is passed as the listener, the result comes back through
        // onSuccessOfRepeatOrderStatus or onFailure above.
        interactor.getRepeatOrderStatus(context, isProgress, orderId, this);
    }

    @Override
    public void editOrderNotes(Context context, UUID orderId, String orderNote, boolean isProgress) {
        // Argument order changes here: isProgress moves before the listener to match the
        // interactor's signature. Results return through onSuccessOfEditNotes or
        // onFailureOfEditNotes.
        interactor.editOrderNotes(context, orderId, orderNote, isProgress, this);
    }
}

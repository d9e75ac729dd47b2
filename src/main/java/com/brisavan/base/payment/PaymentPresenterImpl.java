/*
 * Connects a PaymentView to a PaymentInteractorImpl. Requests from the screen go to the interactor
 * with this presenter as the listener, and each listener callback is relayed unchanged to the
 * view. The presenter holds no state beyond these two references.
 */
package com.brisavan.base.payment;

import android.content.Context;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class PaymentPresenterImpl implements PaymentFinishListener, PaymentPresenter {
    private PaymentView view;
    private PaymentInteractor interactor;

    /**
     * The interactor is created here, so each presenter owns its own PaymentInteractorImpl.
     */
    public PaymentPresenterImpl(PaymentView view) {
        this.view = view;
        this.interactor = new PaymentInteractorImpl();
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
    public void onSuccessSettings(ArrayList<PaymentSettingBean> paymentSettingBeanArrayList) {
        view.onSuccessSettings(paymentSettingBeanArrayList);
    }

    @Override
    public void onFailureSettings(String error, int responseCode) {
        view.onFailureSettings(error, responseCode);
    }

    @Override
    public void onSuccessStoreTransactionDetails(String res) {
        view.onSuccessStoreTransactionDetails(res);
    }

    @Override
    public void onFailureStoreTransactionDetails(String error, int responseCode) {
        view.onFailureStoreTransactionDetails(error, responseCode);
    }

    @Override
    public void getPaymentSettings(Context mContext, boolean isShowLoader) {
        // Passing this presenter as the listener routes the interactor's results back to the
        // stored view.
        interactor.getPaymentSettings(mContext, isShowLoader, PaymentPresenterImpl.this);
    }

    @Override
    public void storeTransactionDetails(Context mContext, boolean isShowLoader, String transactionType, JSONObject jParams) {
        interactor.storeTransactionDetails(mContext, isShowLoader, transactionType, jParams, PaymentPresenterImpl.this);
    }
}

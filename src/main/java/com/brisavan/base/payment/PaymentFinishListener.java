/*
 * Callback contract for showing and hiding progress and for reporting whether payment settings
 * loaded and whether transaction details were stored. Both failure callbacks carry a message and a
 * status code.
 */
package com.brisavan.base.payment;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

public interface PaymentFinishListener {

    void onShowProgress();

    void onHideProgress();

    // success and fail paymnet setting
    void onSuccessSettings(ArrayList<PaymentSettingBean> paymentSettingSuccessBeanArrayList);

    void onFailureSettings(String errorMessage, int statusCode);

    //on store transaction details
    void onSuccessStoreTransactionDetails(String success);

    void onFailureStoreTransactionDetails(String errorMessage, int statusCode);
}

/*
 * Callbacks a payment screen implements to receive progress changes, the parsed settings list, and
 * the success or failure of storing transaction details.
 */
package com.brisavan.base.payment;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

public interface PaymentView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessSettings(ArrayList<PaymentSettingBean> paymentSettingBeanArrayList);

    void onFailureSettings(String error, int responseCode);

    void onSuccessStoreTransactionDetails(String res);

    void onFailureStoreTransactionDetails(String error, int responseCode);
}

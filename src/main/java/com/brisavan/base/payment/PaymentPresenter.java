/*
 * Declares the payment actions a screen can request; results come back through view callbacks, not
 * return values.
 */
package com.brisavan.base.payment;

import android.content.Context;

import org.json.JSONObject;

public interface PaymentPresenter {
    void getPaymentSettings(Context mContext, boolean isShowLoader);

    void storeTransactionDetails(Context mContext, boolean isShowLoader, String transactionType, JSONObject jParams);
}

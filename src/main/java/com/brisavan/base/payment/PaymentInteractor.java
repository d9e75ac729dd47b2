/*
 * Declares the two payment network operations, each reporting progress and results asynchronously
 * through a PaymentFinishListener callback instead of a return value.
 */
package com.brisavan.base.payment;

import android.content.Context;

import org.json.JSONObject;

public interface PaymentInteractor {
    void getPaymentSettings(Context mContext, boolean isShowLoader, PaymentFinishListener listener);

    void storeTransactionDetails(Context mContext, boolean isShowLoader, String transactionType, JSONObject jParams, PaymentFinishListener listener);
}

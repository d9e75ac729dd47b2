/*
 * Loads one request by id and reports progress, then the result or a failure, to the given
 * listener.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import java.util.UUID;

public interface RequestProductDetailsInteractor {
    void getRequestProductDetail(Context context, UUID orderId, boolean showProgress , RequestProductDetailFinishListener listener);
}

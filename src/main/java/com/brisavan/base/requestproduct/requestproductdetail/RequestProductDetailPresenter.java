/*
 * Starts loading one request by id; isNeedToShow chooses whether progress is shown.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import java.util.UUID;

public interface RequestProductDetailPresenter {
    void getRequestProductDetail(Context context, UUID orderId, boolean isNeedToShow);
}

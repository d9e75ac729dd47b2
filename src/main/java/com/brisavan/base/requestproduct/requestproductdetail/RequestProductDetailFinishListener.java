/*
 * Callbacks an interactor makes while loading a request: progress on and off, then the parsed
 * OrderModel or a failure message and code.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import com.brisavan.base.bean.OrderModel;

public interface RequestProductDetailFinishListener {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfRequestProductDetail(OrderModel orderModel);
    void onFailureOfRequestProduct(String failureMessage, int errorCode);
}

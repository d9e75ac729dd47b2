/*
 * Screen-side callbacks for the detail load; they match the finish listener so the presenter can
 * relay each call directly.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import com.brisavan.base.bean.OrderModel;

public interface RequestProductDetailView {
    void onShowProgress();
    void onHideProgress();
    void onSuccessOfRequestProductDetail(OrderModel orderModel);
    void onFailureOfRequestProduct(String failureMessage, int errorCode);
}

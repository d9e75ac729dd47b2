/*
 * Callback contract for one request-product listing fetch: onShowProgress may come first,
 * onHideProgress comes with every response, then either onSuccessOfGetRequestProductListing with
 * the page and whether it should be appended, or onFailure with a message and code.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import com.brisavan.base.bean.OrderModel;

import java.util.List;

public interface RequestProductFinishListener {

    /**
     * On success of get product listing
     * @param arrOrderModel object of array list of OrderModel
     * @param isPagination : for pagination true
     */
    void onSuccessOfGetRequestProductListing(List<OrderModel> arrOrderModel, boolean isPagination);

    /**
     * on showing progress
     */
    void onShowProgress();

    /**
     * On hiding progress
     */
    void onHideProgress();

    /**
     * On failure of get product listing
     * @param message String
     * @param code int type
     */
    void onFailure(String message, int code);
}

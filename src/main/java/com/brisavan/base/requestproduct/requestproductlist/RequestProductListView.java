/*
 * Callbacks the list screen implements for progress, a loaded page of orders flagged for
 * pagination, and failures.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import com.brisavan.base.bean.OrderModel;

import java.util.List;

public interface RequestProductListView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetRequestProductListing(List<OrderModel> orderModels, boolean isPagination);

    void onFailure(String msg, int requestCode);
}

/*
 * Callbacks the request-product screen implements to receive presenter results: progress changes,
 * uploaded image names and products, the created request id, cart or inquiry completion,
 * categories, and failures with a message and code.
 */
package com.brisavan.base.requestproduct;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

public interface RequestProductView {

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productList);

    void onSuccessOfRequestProduct(UUID requestId);

    void onSuccessOfAddToCart(int number, boolean inInquiry);

    void onFailureOfRequestProduct(String msg, int code);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryArrayList);

    void onFailureOfCategoryListing(String msg, int code);
}

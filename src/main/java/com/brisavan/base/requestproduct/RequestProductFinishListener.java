/*
 * Results the request-product interactor reports back: progress show and hide, uploaded image
 * names with matched products, the new request's id, cart or inquiry completion, category lists,
 * and failures with a message and code.
 */
package com.brisavan.base.requestproduct;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

public interface RequestProductFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productList);

    void onSuccessOfRequestProduct(UUID requestProductId);

    void onSuccessOfAddToCart(int number, boolean inInquiry);

    void onFailureOfRequestProduct(String msg, int code);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryArrayList);

    void onFailureOfCategoryListing(String msg, int code);
}

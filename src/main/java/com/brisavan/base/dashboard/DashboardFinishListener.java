/*
 * Callbacks through which dashboard requests report back: showing and hiding progress, a success
 * method for each kind of result, and failures with a message and code. DashboardInteractor takes
 * an implementation as the last argument of each request.
 */
package com.brisavan.base.dashboard;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;
import java.util.UUID;

public interface DashboardFinishListener {
    /**
     * The general failure callback also carries intentFrom alongside the message and code;
     * add-to-cart, single-product, sample-request and single-category each have their own failure
     * callback.
     */
    void onFailure(String message, int code, int intentFrom);

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCategoryListing(List<CategoryBean> CategoryBeanList);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> SubCategoryBeanList);

    void onSuccessOfProductListing(List<ProductBean> productBeans, boolean isLoadMore, int subCategoryCount);

    void onSuccessOfNotificationCounter(int Notificationcount, int cartCount);

    void onSuccessOfAddToCart(int cartCount, boolean notify);

    void onFailureOfAddToCart(String message, int code);

    void onSuccessOfSingleProduct(ProductBean productBean);

    void onFailureOfSingleProduct(String message, int code);

    void onSuccessOfUploadProduct(List<String> urlsList, List<ProductBean> mBeanList);

    void onSuccessOfRequestProduct(UUID productRequestId);

    void onSuccessOfSampleRequest(int SampleRequestCount, boolean isUpdate);

    void onFailureOfSampleRequest(String message, int code);

    void onSuccessOfIsInquiry(boolean isInquiry, boolean isNext, boolean isFromPagination);

    void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> SubCategoryBeanList);

    void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID childCategoryId);

    void onFailureOfSingleCategory(String message, int code);

}

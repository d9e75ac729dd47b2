/*
 * Callbacks the dashboard screen implements to receive progress changes, listing results and
 * per-action successes or failures from DashboardPresenterImpl, which forwards each one unchanged.
 */
package com.brisavan.base.dashboard;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;
import java.util.UUID;

public interface DashboardView {

    void onShowProgress();

    void onHideProgress();

    /**
     * isFromSearch and category describe the listing request this result belongs to.
     */
    void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isFromSearch, int category);
    void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList);
    void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList);
    void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList);
    void onSuccessOfNotificationCounter(int response,int response1);
    void onSuccessOfIsInquiry(boolean isInquiry,boolean isNext,boolean isFromPagination);
    /**
     * The general failure callback is the only one that also carries a status value; the
     * per-action failures below carry just the message and isLogout.
     */
    void onFailure(String msg, int isLogout, int status);

    void onSuccessOfAddToCart(int response, boolean isQuickInquiry);
    void onFailureOfAddToCart(String msg, int isLogout);

    void onSuccessOfUploadProduct(List<String> imagePath, List<ProductBean> productBeanList);
    void onSuccessOfRequestProduct(UUID responseId);
    void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryId);
    void onFailureOfSingleCategory(String msg, int isLogout);
    void onSuccessOfSingleProduct(ProductBean productBean);
    void onFailureOfSingleProduct(String msg, int isLogout);
    void onSuccessOfSampleRequest(int response, boolean isQuickInquiry);
    void onFailureOfSampleRequest(String msg, int isLogout);
}

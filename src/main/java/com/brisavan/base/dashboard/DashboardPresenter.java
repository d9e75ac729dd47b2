/*
 * Declares the dashboard actions a screen can start. Each method has the same parameters as the
 * matching DashboardInteractorImpl method, minus the trailing listener. Every method returns void;
 * results come back later through callbacks, and getUserDetails delivers its result through the
 * shared user model.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface DashboardPresenter {

    /**
     * categoryId is an int here, while the other lookups take UUID ids.
     */
    void getProductListing(Context context, boolean showProgress, boolean isPagination, FilterProductBean filterProductBean, int categoryId, int limit);

    void getCategoryListing(Context context, boolean showProgress);

    void getSubCategoryListing(Context context,UUID categoryId, boolean showProgress);

    void getSubCategoryListingDeepLinking(Context context,UUID categoryId, boolean showProgress);

    void getNotificationCounter(Context context, boolean showProgress, UUID userId);

    /**
     * isNext and isFromPagination are not sent with the request; they only come back with the
     * result.
     */
    void getIsInquiry(Context context, boolean showProgress, boolean isNext, boolean isFromPagination);

    void addToCart(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean showProgress);

    /**
     * A non-empty variationsList adds one order line per variation unless isSingleQuantity is set.
     */
    void addToCartVariation(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean isSingleQuantity,ArrayList<ProductDetailKeyValueBean> variationsList, boolean showProgress);

    void sampleRequest(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean showProgress);

    void uploadProductImage(Context context, List<String> imagesListApi, boolean showProgress);

    void setRequestProduct(Context context, UUID userId, String description, UUID categoryId, List<String> imageNamesList, boolean showProgress);

    void getSingleCategory(Context context,UUID subCategoryId , boolean showProgress);

    void getSingleProduct(Context context, UUID productId, boolean showProgress);

    /**
     * The fetched user replaces the shared user model and keeps the current API token.
     */
    void getUserDetails(Context context, UUID userId, boolean showProgress);
}

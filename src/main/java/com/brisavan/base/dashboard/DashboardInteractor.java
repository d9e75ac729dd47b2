/*
 * Declares the dashboard's requests: category, sub-category, product and single-item lookups, cart
 * and sample requests, image uploads, product requests and user details. Each method takes a
 * Context first, a showProgress flag, and a DashboardFinishListener last, and every one returns
 * void, so results come back through the listener instead of a return value.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface DashboardInteractor {
    void getCategoryListing(Context context, boolean showProgress, DashboardFinishListener listener);

    void getSubCategoryListing(Context context, UUID mSubCategoryId, boolean showProgress, DashboardFinishListener listener);

    /**
     * Besides the filter, takes a page number, a pull-to-refresh flag and a subCategoryCount; the
     * listener's product callback also has a subCategoryCount parameter.
     */
    void getProductListing(Context context, boolean showProgress, boolean isPullToReferesh, FilterProductBean filter, int page, int subCategoryCount, DashboardFinishListener listener);

    /**
     * Takes a UserAppId rather than the userId used by the cart methods; the listener's counter
     * callback returns both a notification count and a cart count.
     */
    void getNotificationCounter(Context context, boolean showProgress, UUID UserAppId, DashboardFinishListener listener);

    /**
     * productBean is the product being added; totalAmount is a double, so amounts may be
     * fractional.
     */
    void addToCart(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean showProgress, DashboardFinishListener listener);

    void uploadProductImage(Context context, List<String> productImages, boolean showProgress, DashboardFinishListener listener);

    /**
     * Takes the same arguments as addToCart; the listener has separate success and failure
     * callbacks for sample requests.
     */
    void sampleRequest(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean showProgress, DashboardFinishListener listener);

    /**
     * Sends the request text, the images and the category; success returns a productRequestId.
     */
    void setRequestProduct(Context context, UUID userId, String description, UUID categoryId, List<String> imageNamesList, boolean showProgress, DashboardFinishListener listener);

    void getSingleProduct(Context context, UUID productId, boolean showProgress, DashboardFinishListener listener);

    void getIsInquiry(Context context, boolean showProgress, boolean isNext, boolean isFromPagination, DashboardFinishListener listener);

    /**
     * Like addToCart, but also takes an isSingleQuantity flag and the chosen variation key/value pairs.
     */
    void addToCartVariation(Context context, UUID userId, double totalAmount, int quantity, ProductBean productBean, UUID cityId, String size, boolean isSingleQuantity, ArrayList<ProductDetailKeyValueBean> variationsList, boolean showProgress, DashboardFinishListener listener);

    void getUserDetails(Context context, UUID userID, boolean showProgress, DashboardFinishListener listener);

    void getSingleCategory(Context context, UUID id, boolean showProgress, DashboardFinishListener listener);

    /**
     * Takes the same arguments as getSingleCategory; the listener has a separate callback for
     * deep-linking sub-category results.
     */
    void getSubCategoryListingDeepLinking(Context context, UUID id, boolean showProgress, DashboardFinishListener listener);
}

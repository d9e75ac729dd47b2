/*
 * Connects a DashboardView to a DashboardInteractorImpl in both directions. Each request method
 * forwards its arguments, plus this presenter as the listener, to the interactor. The interactor
 * then reports back through the DashboardFinishListener methods, and each of those passes its
 * arguments unchanged to the view method of the same name. The presenter holds no data beyond the
 * two references, and no result is filtered, cached or reshaped on its way to the view.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the view's entry point (DashboardPresenter) and as the interactor's callback target
 * (DashboardFinishListener) at the same time, which is why the request methods hand over this.
 */
public class DashboardPresenterImpl implements DashboardFinishListener, DashboardPresenter {

    /**
     * Set once in the constructor and used without a check by every callback, so it must stay
     * usable as long as an interactor request can still complete.
     */
    private DashboardView dashboardView;
    /**
     * Made in the constructor, one per presenter, so all requests from this presenter go through
     * the same interactor instance.
     */
    private DashboardInteractor dashboardInteractor;

    public DashboardPresenterImpl(DashboardView dashboardView) {

        this.dashboardView = dashboardView;

        // Instance the interactor
        dashboardInteractor = new DashboardInteractorImpl();
    }

    /**
     * Progress callbacks go straight to the view; this class never decides on its own when
     * progress is shown or hidden.
     */
    @Override
    public void onShowProgress() {
        dashboardView.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        dashboardView.onHideProgress();
    }


    /**
     * isFromSearch and category are passed through untouched, so the view alone decides how the
     * list is applied, for example replacing or appending.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isFromSearch, int category) {
        dashboardView.onSuccessOfProductListing(productBeanList, isFromSearch, category);
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        dashboardView.onSuccessOfCategoryListing(categoryBeanList);
    }


    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {
        dashboardView.onSuccessOfSubCategoryListing(subCategoryBeanList);
    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {
        dashboardView.onSuccessOfSubCategoryListingDeepLinking(subCategoryBeanList);
    }

    /**
     * Both counters are handed on as-is, in the same order they arrived.
     */
    @Override
    public void onSuccessOfNotificationCounter(int response, int response1) {
        dashboardView.onSuccessOfNotificationCounter(response, response1);
    }

    /**
     * All three flags are relayed unchanged to the view.
     */
    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isNext, boolean isFromPagination) {
        dashboardView.onSuccessOfIsInquiry(isInquiry, isNext, isFromPagination);
    }

    /**
     * Shared failure path for the listing-style requests; isLogout and status stay plain ints
     * whose meaning is left to the view.
     */
    @Override
    public void onFailure(String msg, int isLogout, int status) {
        dashboardView.onFailure(msg, isLogout, status);
    }

    /**
     * Add-to-cart has its own success and failure callbacks; isQuickInquiry tells the view which
     * kind of request produced the result.
     */
    @Override
    public void onSuccessOfAddToCart(int response, boolean isQuickInquiry) {
        dashboardView.onSuccessOfAddToCart(response, isQuickInquiry);
    }

    @Override
    public void onFailureOfAddToCart(String msg, int isLogout) {
        dashboardView.onFailureOfAddToCart(msg, isLogout);
    }

    /**
     * Both the image paths and the product list are relayed together in one view call.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> imagePath, List<ProductBean> productBeanList) {
        dashboardView.onSuccessOfUploadProduct(imagePath, productBeanList);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID responseId) {
        dashboardView.onSuccessOfRequestProduct(responseId);
    }

    /**
     * The category id travels back alongside the bean, so the view gets both from the callback.
     */
    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryId) {
        dashboardView.onSuccessOfSingleCategory(categoryBean, categoryId);
    }

    @Override
    public void onFailureOfSingleCategory(String msg, int isLogout) {
        dashboardView.onFailureOfSingleCategory(msg, isLogout);
    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        dashboardView.onSuccessOfSingleProduct(productBean);
    }

    @Override
    public void onFailureOfSingleProduct(String msg, int isLogout) {
        dashboardView.onFailureOfSingleProduct(msg, isLogout);
    }

    @Override
    public void onSuccessOfSampleRequest(int response, boolean isQuickInquiry) {
        dashboardView.onSuccessOfSampleRequest(response, isQuickInquiry);
    }

    @Override
    public void onFailureOfSampleRequest(String msg, int isLogout) {
        dashboardView.onFailureOfSampleRequest(msg, isLogout);
    }

    /**
     * Passes this as the listener, so whatever the interactor reports for this request comes back
     * through the callbacks above and on to the view.
     */
    @Override
    public void getProductListing(Context context, boolean isProgressShow, boolean isFromSearch, FilterProductBean filterProductBean, int categoryId, int page) {
        dashboardInteractor.getProductListing(context, isProgressShow, isFromSearch, filterProductBean, categoryId, page, this);
    }

    @Override
    public void getCategoryListing(Context context, boolean isProgressShow) {
        dashboardInteractor.getCategoryListing(context, isProgressShow, this);
    }

    @Override
    public void getSubCategoryListing(Context context, UUID categoryId, boolean isFromDashboard) {
        dashboardInteractor.getSubCategoryListing(context, categoryId, isFromDashboard, this);
    }

    @Override
    public void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean isProgressShow) {
        dashboardInteractor.getSubCategoryListingDeepLinking(context, categoryId, isProgressShow, this);
    }

    @Override
    public void getNotificationCounter(Context context, boolean isProgressShow, UUID userId) {
        dashboardInteractor.getNotificationCounter(context, isProgressShow, userId, this);
    }

    @Override
    public void getIsInquiry(Context context, boolean isProgressShow, boolean isNext, boolean isFromPagination) {
        dashboardInteractor.getIsInquiry(context, isProgressShow, isNext, isFromPagination, this);
    }

    /**
     * Arguments are forwarded in the same order; the rate is a double and the quantity an int,
     * with no checks here.
     */
    @Override
    public void addToCart(Context context, UUID productId, double add_to_cart_product_rate, int add_to_cart_product_quantity, ProductBean productBean, UUID productVariationId,
                          String variationName, boolean isQuickInquiry) {
        dashboardInteractor.addToCart(context, productId, add_to_cart_product_rate, add_to_cart_product_quantity, productBean, productVariationId, variationName, isQuickInquiry, this);
    }


    /**
     * Same as addToCart, plus the chosen key/value pairs and the isVariationId flag, all passed
     * through unchanged.
     */
    @Override
    public void addToCartVariation(Context context, UUID productId, double add_to_cart_product_rate, int add_to_cart_product_quantity, ProductBean productBean, UUID productVariationId, String variationName, boolean isQuickInquiry, ArrayList<ProductDetailKeyValueBean> keyValueBeanList, boolean isVariationId) {
        dashboardInteractor.addToCartVariation(context, productId, add_to_cart_product_rate, add_to_cart_product_quantity, productBean, productVariationId, variationName, isQuickInquiry, keyValueBeanList, isVariationId, this);
    }

    @Override
    public void uploadProductImage(Context context, List<String> productImages, boolean isProgressShow) {
        dashboardInteractor.uploadProductImage(context, productImages, isProgressShow, this);
    }

    /**
     * The user id, description, category id and image paths all go to the interactor as given.
     */
    @Override
    public void setRequestProduct(Context context, UUID userId, String description, UUID categoryId, List<String> productImages, boolean isProgressShow) {
        dashboardInteractor.setRequestProduct(context, userId, description, categoryId, productImages, isProgressShow, this);
    }

    @Override
    public void getSingleCategory(Context context, UUID categoryId, boolean isProgressShow) {
        dashboardInteractor.getSingleCategory(context, categoryId, isProgressShow, this);
    }

    @Override
    public void getSingleProduct(Context context, UUID productId, boolean isProgressShow) {
        dashboardInteractor.getSingleProduct(context, productId, isProgressShow, this);
    }

    /**
     * Takes the same shape of arguments as addToCart but calls the interactor's sampleRequest.
     */
    @Override
    public void sampleRequest(Context context, UUID product_id, double add_to_cart_product_rate, int add_to_cart_product_quantity, ProductBean productBean, UUID variationId, String variationName, boolean isQuickInquiry) {
        dashboardInteractor.sampleRequest(context, product_id, add_to_cart_product_rate, add_to_cart_product_quantity, productBean, variationId, variationName, isQuickInquiry, this);
    }

    /**
     * Forwards to the interactor with this as the listener, the same as the other requests.
     */
    @Override
    public void getUserDetails(Context context, UUID userId, boolean isProgressShow) {
        dashboardInteractor.getUserDetails(context, userId, isProgressShow, this);
    }
}

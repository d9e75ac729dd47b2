/*
 * Builds the request URLs for the app's REST calls as plain strings, most of them rooted at
 * BASE_URL. Listing builders add filter[where], filter[include] and filter[order] query
 * parameters, and paged ones end with getFilter's skip and limit pair. Image download URLs read
 * the current token from the UserModel singleton at call time, so the same file gives a different
 * URL once the user changes. Values such as ids and search text are concatenated unchanged. Every
 * method is static, and no state is kept beyond the constants.
 */
package com.brisavan.base.api;

import android.util.Log;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;

import java.util.UUID;

import org.json.JSONObject;

@SuppressWarnings("SpellCheckingInspection")
public class ApiList {


    public final static Boolean IS_OTP_DISPLAY = true;

    /** Root of the one REST server every call goes to; the system property api.server points it elsewhere. */
    public static final String SERVER = System.getProperty("api.server", "https://api.shopapp.example/");
    /**
     * Every builder based on BASE_URL appends its resource path directly, so an api.server value
     * must end in a slash; e.g. a value ending in "/v2" would give "/v2api/".
     */
    public static final String BASE_URL = SERVER + "api/";
    /**
     * Prefix for file-container downloads; the three image getters add a container name, a file
     * name and an access token after it.
     */
    private static final String IMAGE_URL = BASE_URL + "containers/";
    /**
     * Share links use this separate fixed host, so the api.server property does not move them;
     * product and order links differ only by the p/ or o/ segment.
     */
    private static final String DYNAMIC_LINK_URL = "https://links.shopapp.example/store/";


    public static String getProductShareUrl(String id) {
        return DYNAMIC_LINK_URL + "p/" + id;
    }

    public static String getOrderShareUrl(String id) {
        return DYNAMIC_LINK_URL + "o/" + id;
    }

    /**
     * Paging suffix shared by the listing builders; it starts with "&", so it must follow a query
     * that already has "?". E.g. skip 20 and limit 10 give "&filter[skip]=20&filter[limit]=10".
     */
    public static String getFilter(int skip, int limit) {
        return "&filter[skip]=" + skip + "&filter[limit]=" + limit;
    }

    /**
     * Orders for one user with the given inshoppingcart value, their orderdetails included, newest
     * first, one page at a time.
     */
    public static String getOrderListing(UUID userId, int inShoppingCart, int skip, int limit) {
        final String url = BASE_URL + "orders" + "?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + inShoppingCart +
                "&filter[include]=orderdetails" + "&filter[order][0]=created DESC" + getFilter(skip, limit);
        return url;
    }

    /**
     * Same user and cart filter as getOrderListing, but also includes category and lets the bean
     * pick the order on created: a date of "0" sorts oldest first, while any other date or a null
     * bean sorts newest first. When the bean is non-null its date must be non-null, because
     * equalsIgnoreCase is called on it directly.
     */
    public static String getRequestProductListing(UUID userId, int inShoppingCart, FilterRequestProductBean filterRequestProductBean, int skip, int limit) {
        String url = BASE_URL + "orders" + "?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + inShoppingCart +
                "&filter[include]=orderdetails";

        url = url + "&filter[include]=category";
        if (filterRequestProductBean != null) {
            if (filterRequestProductBean.getDate().equalsIgnoreCase(String.valueOf(0))) {
                url = url + "&filter[order][0]=created ASC";
            } else {
                url = url + "&filter[order][0]=created DESC";
            }
        } else {
            url = url + "&filter[order][0]=created DESC";
        }
        url = url + getFilter(skip, limit);

        // Writes the finished URL to logcat under the tag getRequestPro.
        Log.d("getRequestPro", url);
        return url;
    }

    /**
     * No paging parameters are added, and the order on created is given with no direction.
     */
    public static String getCartListing(UUID userId, int inShoppingCart) {
        final String url = BASE_URL + "orders" + "?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + inShoppingCart +
                "&filter[order][0]=created";
        return url;
    }

    public static String getUserById(UUID userId) {
        final String url = BASE_URL + "users/" + userId;
        return url;
    }

    public static String getNotificationCounter(UUID userId) {
        final String url = BASE_URL + "commoncounters?filter[where][userId]=" + userId;
        return url;
    }

    public static String getProductImage(String imageName) {
        // The token comes from the UserModel singleton at call time; a URL built while no instance
        // exists ends with an empty access_token.
        return (IMAGE_URL + "productmedia-617835/download/" + imageName + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : ""));
    }

    /**
     * Same pattern as getProductImage, pointed at the profile picture container.
     */
    public static String getProfileImage(String imageName) {
        return (IMAGE_URL + "profilepic-617835/download/" + imageName + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : ""));
    }

    public static String getRequestProductImage(String imageName) {
        return (IMAGE_URL + "requestproduct-617835/download/" + imageName + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : ""));
    }

    /**
     * Starts from active products (productstatus 1) with brand, media and category included, then
     * layers bean options on top: a search text, one category filter and up to two order keys. A
     * null bean yields only the base query plus paging.
     */
    public static String getProductListing(FilterProductBean bean, int skip, int limit) {
        String url = BASE_URL + "products?filter[include]=productbrand&filter[include]=productmedia&filter[include]=category&filter[where][productstatus]=1";
        if (bean != null) {
            // A non-empty search rebuilds the URL as the base plus a name like %text% match;
            // nothing has been appended yet at this point, so no earlier part is lost.
            if (bean.getStrSearch() != null && !bean.getStrSearch().isEmpty()) {
                url = BASE_URL + "products?filter[include]=productbrand&filter[include]=productmedia&filter[include]=category&filter[where][productstatus]=1&filter[where][name][like]=%"
                        + bean.getStrSearch() + "%";
            }
            // A subcategory id wins over a category id, and either counts only when its text is
            // neither empty nor "0". The subcategory filters on categoryId, while the category
            // filters on maincategory.
            if (bean.getSubCategoryId() != null && !bean.getSubCategoryId().toString().isEmpty() && !bean.getSubCategoryId().toString().equalsIgnoreCase("0")) {
                url = url + "&filter[where][categoryId]=" + bean.getSubCategoryId();
            } else if (bean.getCategoryId() != null && !bean.getCategoryId().toString().isEmpty() && !bean.getCategoryId().toString().equalsIgnoreCase("0")) {
                url = url + "&filter[where][maincategory]=" + bean.getCategoryId();
            }

            // Next free filter[order] slot: it stays 0 unless a price sort takes slot 0, in which
            // case the sort type lands in slot 1. E.g. isPrice "isHighToLow" with sortType 2 gives
            // "&filter[order][0]=price DESC&filter[order][1]=sellcounter DESC".
            int i = 0;
            // price high to low or low to high sorting
            if (bean.getIsPrice() != null && !bean.getIsPrice().isEmpty()) {
                // Only these two exact strings set a price order; any other value adds nothing and
                // leaves i at 0.
                if (bean.getIsPrice().equals("isLowToHigh")) {
                    url = url + "&filter[order][0]=price";
                    i = 1;
                } else if (bean.getIsPrice().equals("isHighToLow")) {
                    url = url + "&filter[order][0]=price DESC";
                    i = 1;
                }
            }

            // 1-newest first 2-best selling
            if (bean.getSortType() != 0) {
                // Sort types other than 1 and 2 add no order.
                if (bean.getSortType() == 1) {
                    url = url + "&filter[order][" + i + "]=created DESC";
                } else if (bean.getSortType() == 2) {
                    url = url + "&filter[order][" + i + "]=sellcounter DESC";
                }
            }
        }
        url = url + getFilter(skip, limit);
        Debug.trace("getProductListing" + url);

        return url;

    }

    /**
     * Active categories with isCategory 0 whose parentId is the given id, sorted by name;
     * getCategoryListing asks for isCategory 1 instead.
     */
    public static String getSubCategoryListing(UUID categoryId) {
        final String url = BASE_URL + "categories?filter[where][categorystatus]=1&filter[where][isCategory]=0&filter[where][parentId]=" + categoryId + "&filter[order]=name";
        return url;
    }

    /**
     * Notification receiver rows for the user, each with its notification and order included,
     * newest first and paged.
     */
    public static String getNotificationListing(UUID userId, int skip, int limit) {
        final String url = BASE_URL + "notificationreceivers?filter[where][userId]=" + userId + "&filter[include]=notification&" +
                "filter[include]=order&filter[order][0]=created DESC" + getFilter(skip, limit);
        return url;
    }


    public static String getOrderDetails(final UUID param) {
        final String url = BASE_URL + "orders/" + param + "?filter[include]=orderdetails&filter[include]=productmedia";
        return url;
    }

    public static String getEditOrderDetails(final UUID param) {
        final String url = BASE_URL + "orders/" + param + "?filter[iseditable]=true";
        return url;
    }

    /**
     * Builds the user's order listing from optional keys in jsonData, which must not be null:
     * isDateAscending sorts by created, isPriceLowToHigh by totalamount, and orderStatus filters
     * by status. Only a key's presence turns its part on; a present key whose value is not a
     * boolean reads as false and so sorts descending.
     */
    public static String getFilterOrder(UUID userId, int inShoppingCart, JSONObject jsonData, int skip, int limit) {
        StringBuilder url = new StringBuilder(BASE_URL + "orders");
        url.append("?filter[where][userId]=").append(userId).append("&filter[where][inshoppingcart]=").append(inShoppingCart).append("&filter[include]=orderdetails");

        // Order slot counter: the date sort takes slot 0 and pushes the price sort to slot 1. E.g.
        // isDateAscending false with isPriceLowToHigh true gives "[0]=created DESC" and then
        // "[1]=totalamount".
        int i = 0;
        if (jsonData.has("isDateAscending")) {
            if (jsonData.optBoolean("isDateAscending")) {
                url.append("&filter[order][").append(i).append("]=created");
                i = 1;
            } else {
                url.append("&filter[order][").append(i).append("]=created").append(" DESC");
                i = 1;
            }
        }

        if (jsonData.has("isPriceLowToHigh")) {
            if (jsonData.optBoolean("isPriceLowToHigh")) {
                url.append("&filter[order][").append(i).append("]=totalamount");
            } else {
                url.append("&filter[order][").append(i).append("]=totalamount").append(" DESC");
            }
        }
        if (jsonData.has("orderStatus")) {
            // optInt yields 0 when the value is not a number, and that 0 is then sent as the
            // status.
            int orderStatus = jsonData.optInt("orderStatus");
            url.append("&filter[where][orderstatus]=").append(orderStatus);
        }

        url.append(getFilter(skip, limit));
        return url.toString();
    }

    public static String editCartListing(UUID orderId, boolean isEdit) {
        // With isEdit false, the bare order URL is returned with no query string.
        final String url = BASE_URL + "orders/" + orderId + (isEdit ? "?filter[orderedit]=true" : "");
        return url;
    }

    /**
     * The user id goes in as a plain query parameter; WebserviceConstant calls this URL with GET
     * and an empty body.
     */
    public static String sendCartCounterPushNotification(UUID userId) {
        final String url = BASE_URL + "users/cartpush?userId=" + userId;
        return url;
    }

    public static String setProfilePic(UUID userId) {
        // Returns the same URL as getUserById.
        final String url = BASE_URL + "users/" + userId;
        return url;
    }

    /**
     * Addresses a usermetaauths row directly by the id passed in, while getNotificationStatus
     * looks one up by userId.
     */
    public static String updateNotificationStatus(UUID id) {
        final String url = BASE_URL + "usermetaauths/" + id;
        return url;
    }

    public static String getNotificationStatus(UUID userId) {
        final String url = BASE_URL + "usermetaauths/findOne" + "?filter[where][userId]=" + userId;
        return url;
    }

    /**
     * Same order path as getOrderDetails, but it includes productmedia and category instead of
     * orderdetails.
     */
    public static String getRequestProduct(final UUID param) {
        final String url = BASE_URL + "orders/" + param + "?filter[include]=productmedia&filter[include]=category";
        return url;
    }

    /**
     * The sign-in, sign-up and logout paths are returned relative, with no BASE_URL prefix.
     */
    public static String getSignIn() {
        final String url = "users/login";
        return url;
    }

    public static String getSingUp() {
        final String url = "users";
        return url;
    }

    public static String getLogOut() {
        final String url = "users/logout";
        return url;
    }

    public static String setCheckApiVersion() {
        // The masterdetailId value is fixed in the query; getColorCodes and getCityListing use the
        // same one.
        final String url = BASE_URL + "settings/checkversion?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        return url;
    }

    /**
     * These endpoints take no query; the request body carries the data, and WebserviceConstant has
     * payload builders with matching names.
     */
    public static String setRequestProduct() {
        final String url = BASE_URL + "orders/requestProduct";
        return url;
    }

    public static String setAddToCart() {
        final String url = BASE_URL + "orders/addtocart";
        return url;
    }

    public static String setShortenUrl() {
        final String url = BASE_URL + "products/shortnewURL";
        return url;
    }


    public static String setRepeatOrder() {
        final String url = BASE_URL + "orders/repeatOrder";
        return url;
    }

    public static String setCancelOrder() {
        final String url = BASE_URL + "orders/cancelOrder";
        return url;
    }

    public static String editOrderNotes() {
        final String url = BASE_URL + "orders";
        return url;
    }

    public static String setPlaceOrder() {
        final String url = BASE_URL + "orders/placeOrder";
        return url;
    }

    /**
     * Upload paths use the same container names as the image download getters but carry no
     * access_token.
     */
    public static String uploadProfileImage() {
        final String url = BASE_URL + "containers/profilepic-617835/upload";
        return url;
    }

    public static String uploadReqeustProductImage() {
        final String url = BASE_URL + "containers/requestproduct-617835/upload";
        return url;
    }


    public static String setProductInquiry() {
        final String url = BASE_URL + "orders/productInquiry";
        return url;
    }


    public static String getSettings() {
        final String url = BASE_URL + "settings";
        return url;
    }

    public static String getContactUs() {
        // Settings filtered to those whose registerallow is Merchant_Information.
        final String url = BASE_URL + "settings?filter[where][registerallow]=Merchant_Information";
        return url;
    }

    public static String getColorCodes() {
        final String url = BASE_URL + "settings/getColorCode?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        return url;
    }

    public static String getCategoryListing() {
        final String url = BASE_URL + "categories?filter[where][categorystatus]=1&filter[where][isCategory]=1&filter[order]=name";
        return url;
    }

    /**
     * Fixed first page of five active products by sellcounter, highest first; getLatestProducts
     * takes ten by created, newest first.
     */
    public static String getBestSellingProducts() {
        final String url = BASE_URL + "products?filter[include]=productbrand&filter[include]=productmedia&filter[include]=category&filter[where][productstatus]=1&filter[skip]=0&filter[limit]=5&filter[order][0]=sellcounter DESC";
        return url;
    }

    public static String getLatestProducts() {
        final String url = BASE_URL + "products?filter[include]=productbrand&filter[include]=productmedia&filter[include]=category&filter[where][productstatus]=1&filter[skip]=0&filter[limit]=10&filter[order][0]=created DESC";
        return url;
    }

    public static String getPrivacyPolicy() {
        // Settings row addressed by the fixed id 12.
        final String url = BASE_URL + "settings/12";
        return url;
    }


    public static String getSingleCategory() {
        return BASE_URL + "categories/getcategory";
    }


    /**
     * The id goes in as a plain query parameter, next to an active-status filter.
     */
    public static String getSingleProduct(UUID id) {
        final String url = BASE_URL + "products/getSingleProduct?id=" + id + "&filter[where][productstatus]=1";
        return url;
    }

    /**
     * The salesman listing takes no user id; only inshoppingcart, orderdetails, newest-first order
     * and paging are sent.
     */
    public static String getOrderListingSalesman(int inShoppingCart, int skip, int limit) {
        final String url = BASE_URL + "orders/salesmanOrderListingWithFilter?" + "&filter[where][inshoppingcart]=" + inShoppingCart +
                "&filter[include]=orderdetails" + "&filter[order][0]=created DESC" + getFilter(skip, limit);
        return url;
    }

    /**
     * Salesman filter builder reading the same optional keys as getFilterOrder plus OrderCity,
     * with the same key-presence rules. Its sorts use named slots, [date] and [totalamount],
     * rather than a counter, so either or both can be present.
     */
    public static String getOrderListingSalesmanFilter(int inShoppingCart, JSONObject jsonData, int skip, int limit) {
        StringBuilder url = new StringBuilder(BASE_URL + "orders");
        url.append("/salesmanOrderListingWithFilter").append("?filter[where][inshoppingcart]=").append(inShoppingCart).append("&filter[include]=orderdetails");

        if (jsonData.has("isDateAscending")) {
            if (jsonData.optBoolean("isDateAscending")) {
                url.append("&filter[order][date]=date ASC");
            } else {
                url.append("&filter[order][date]=date DESC");
            }
        }

        if (jsonData.has("isPriceLowToHigh")) {
            if (jsonData.optBoolean("isPriceLowToHigh")) {
                url.append("&filter[order][totalamount]=totalamount");
            } else {
                url.append("&filter[order][totalamount]=totalamount DESC");
            }
        }

        if (jsonData.has("orderStatus")) {
            int orderStatus = jsonData.optInt("orderStatus");
            url.append("&filter[where][orderstatus]=").append(orderStatus);
        }

        // The key is OrderCity with a capital O, and its value is sent as cityId; optString turns
        // a non-string value into its text.
        if (jsonData.has("OrderCity")) {
            String orderCity = jsonData.optString("OrderCity");
            url.append("&filter[where][cityId]=").append(orderCity);
        }


        url.append(getFilter(skip, limit));
        return url.toString();
    }


    public static String getCityListing() {
        // Relative path like the sign-in paths, filtered by the same fixed masterdetailId.
        final String url = "cities?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        return url;
    }

    public static String getCompanyLogo() {
        // Fixed file in the profile picture container; unlike the image getters, no access_token
        // is added.
        return BASE_URL + "containers/profilepic-617835/download/companylogo.png";
    }

}

package com.brisavan.base.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.FilterRequestProductBean;

import java.util.UUID;

/**
 * Wrapper around the app's SharedPreferences. The filters of the product and request product
 * lists are kept in it as JSON.
 */
public class PrefHelper {

    private static final String PREF_NAME = "app_preferences";
    private static final String KEY_PRODUCT_FILTER = "product_filter";
    private static final String KEY_REQUEST_PRODUCT_FILTER = "request_product_filter";
    private static final String KEY_CUSTOMER_USER_ID = "customer_user_id";
    private static final String KEY_CUSTOMER_CITY_ID = "customer_city_id";

    private static PrefHelper instance;
    private static final Gson gson = new Gson();

    private PrefHelper() {
    }

    public static synchronized PrefHelper getInstance() {
        if (instance == null) {
            instance = new PrefHelper();
        }
        return instance;
    }

    /**
     * Read from the current application each time, so a new application instance gets its own
     * preferences.
     */
    private SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public void clearAllPrefs() {
        getPreferences().edit().clear().apply();
    }

    /**
     * Returns the stored product filter, or (when none is stored and defaultFilter is empty) a new
     * filter with no category, no price order, no search text and sort type 0.
     */
    public static FilterProductBean getProductFilter(String defaultFilter) {
        String json = getInstance().getString(KEY_PRODUCT_FILTER, defaultFilter);
        if (json == null || json.isEmpty()) {
            FilterProductBean filterProductBean = new FilterProductBean();
            filterProductBean.setIsPrice("");
            filterProductBean.setStrSearch("");
            return filterProductBean;
        }
        return gson.fromJson(json, FilterProductBean.class);
    }

    public static void setProductFilter(FilterProductBean filterProductBean) {
        getInstance().setString(KEY_PRODUCT_FILTER, gson.toJson(filterProductBean));
    }

    public static void clearProductFilter() {
        getInstance().getPreferences().edit().remove(KEY_PRODUCT_FILTER).apply();
    }

    /**
     * Returns the stored request product filter, or (when none is stored and defaultFilter is
     * empty) a new filter with an empty date, meaning no sort chosen.
     */
    public static FilterRequestProductBean getRequestProductFilter(String defaultFilter) {
        String json = getInstance().getString(KEY_REQUEST_PRODUCT_FILTER, defaultFilter);
        if (json == null || json.isEmpty()) {
            FilterRequestProductBean filterRequestProductBean = new FilterRequestProductBean();
            filterRequestProductBean.setDate("");
            return filterRequestProductBean;
        }
        return gson.fromJson(json, FilterRequestProductBean.class);
    }

    public static void setRequestProductFilter(FilterRequestProductBean filterRequestProductBean) {
        getInstance().setString(KEY_REQUEST_PRODUCT_FILTER, gson.toJson(filterRequestProductBean));
    }

    /**
     * The customer the user acts for, or null when none is stored.
     */
    public static UUID getCustomerUserId() {
        String customerUserId = getInstance().getString(KEY_CUSTOMER_USER_ID, "");
        if (customerUserId == null || customerUserId.isEmpty()) {
            return null;
        }
        return UUID.fromString(customerUserId);
    }

    public static void clearCustomerUserId() {
        getInstance().getPreferences().edit().remove(KEY_CUSTOMER_USER_ID).apply();
    }

    public static void clearCustomerCityId() {
        getInstance().getPreferences().edit().remove(KEY_CUSTOMER_CITY_ID).apply();
    }
}

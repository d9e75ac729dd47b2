/*
 * Issues GET requests for the category list, or for the subcategories of one category by UUID,
 * through RestClient. Each JSON array response is turned into typed beans with the application's
 * Gson instance. A call may first signal progress, then reports through one DataObserver. Its
 * success or failure branch hides progress before handing the listener either the list or the
 * error message and code.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.Debug;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class CategoryInteractorImpl implements CategoryInteractor {

    @Override
    public void getCategoryListing(Context context, boolean showProgress, CategoryFinishListener listener) {
        // Progress is shown only when requested, but onHideProgress runs on both outcomes
        // regardless, so listeners must tolerate a hide with no matching show.
        if (showProgress) {
            listener.onShowProgress();
        }
        String strUrl = ApiList.getCategoryListing();
        // The include filter is joined with '&', so it expects the URL from ApiList to carry a
        // query string already.
        strUrl += "&filter[include]=categorymedia";
        Debug.trace("getCategoryListing", strUrl);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, strUrl, new JSONArray(), true, new DataObserver() {

            @Override
            public void onSuccess(Object jsonResponse) {
                listener.onHideProgress();
                List<CategoryBean> categoryBeanList = new ArrayList<>();
                // The anonymous TypeToken subclass keeps the generic ArrayList<CategoryBean> type
                // at runtime, so Gson builds an ArrayList of beans rather than of maps; an empty
                // JSON array gives an empty list.
                Type mapType = new TypeToken<ArrayList<CategoryBean>>() {
                }.getType();
                categoryBeanList = MyApplication.getInstance().getGson().fromJson(jsonResponse.toString(), mapType);
                listener.onSuccessOfCategoryListing(categoryBeanList);
            }

            @Override
            public void onFailure(String message, int err_code) {
                listener.onHideProgress();
                listener.onFailureCategoryListing(message, err_code);
            }
        });
    }

    @Override
    public void getSubCategoryListing(Context context, UUID id, boolean showProgress, CategoryFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String strUrl = ApiList.getSubCategoryListing(id);
        strUrl += "&filter[include]=categorymedia";
        Debug.trace("getCategoryListing", strUrl);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, strUrl, new JSONArray(), true, new DataObserver() {

            @Override
            public void onSuccess(Object jsonResponse) {
                listener.onHideProgress();
                List<SubCategoryBean> categoryBeanList = new ArrayList<>();
                // Same parsing as the category branch with SubCategoryBean elements; the result is
                // an ArrayList, which the activity's cast relies on.
                Type mapType = new TypeToken<ArrayList<SubCategoryBean>>() {
                }.getType();
                categoryBeanList = MyApplication.getInstance().getGson().fromJson(jsonResponse.toString(), mapType);
                listener.onSuccessOfSubCategoryListing(categoryBeanList);
            }

            @Override
            public void onFailure(String message, int err_code) {
                listener.onHideProgress();
                listener.onFailureSubCategoryListing(message, err_code);
            }
        });
    }
}

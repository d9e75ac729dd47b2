/*
 * Fetches one page of a user's request products and hands the parsed rows to a
 * RequestProductFinishListener. ApiList builds the URL from the user, order type, filter, skip and
 * limit, and RestClient sends it as a GET. The DataObserver callback then hides progress, parses
 * the JSON array into OrderModel objects with the application's Gson, and reports success. If the
 * request fails or the body cannot be parsed, it reports a failure instead.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestProductListInteractorImpl implements RequestProductListInteractor {

    /**
     * Get Request product list
     *
     * @param context Context
     * @param isProgress is show or hide progress
     * @param isPagination is for pagination true
     * @param userId current login user
     * @param orderType request product type 3
     * @param requestProductFilter contains data of filter
     * @param skip number of items to skip
     * @param limit number of items per page
     * @param requestProductFinishListener callback listener
     */
    @Override
    public void getRequestProductListing(Context context, boolean isProgress, final boolean isPagination, UUID userId, int orderType, FilterRequestProductBean requestProductFilter, final int skip, int limit, final RequestProductFinishListener requestProductFinishListener) {
        // Only showing progress depends on isProgress; both response paths below call
        // onHideProgress regardless.
        if (isProgress) {
            requestProductFinishListener.onShowProgress();
        }

        String url = ApiList.getRequestProductListing(userId, orderType, requestProductFilter, skip, limit);
        Log.d("getRequestProdurl",url);
        // method 0: GET
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                // The skip value is logged so each page's response can be matched to its offset.
                Log.d("getRequestProd","skip"+skip+" "+ response.toString());

                requestProductFinishListener.onHideProgress();
                try {
                    // The response is parsed again as a JSONArray, so a body that is not an array
                    // ends in onFailure with the parser's message and code 1.
                    JSONArray jsonArray = new JSONArray(response.toString());
                    if(jsonArray.length()>0){

                        // The TypeToken tells Gson to build an ArrayList of OrderModel from the
                        // array text.
                        List<OrderModel> arrOrderModel = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderModel>>() {}.getType());

                        requestProductFinishListener.onSuccessOfGetRequestProductListing(arrOrderModel,isPagination);
                    }else{
                        // An empty array still produces a success call with a new empty list, so
                        // the caller can clear its rows or end paging.
                        requestProductFinishListener.onSuccessOfGetRequestProductListing(new ArrayList<>(),isPagination);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    requestProductFinishListener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                // Server or network failures pass the error text and response code through
                // unchanged.
                requestProductFinishListener.onHideProgress();
                requestProductFinishListener.onFailure(error, responseCode);
            }
        });
    }
}

/*
 * Contract for fetching one page of request products for a user. The caller passes the order type,
 * the stored filter, a skip offset and a page limit, plus flags for showing progress and for
 * whether the page extends an existing list. Results come back only through the given
 * RequestProductFinishListener.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;

import java.util.UUID;

public interface RequestProductListInteractor {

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
    void getRequestProductListing(Context context, boolean isProgress, boolean isPagination, UUID userId, int orderType, FilterRequestProductBean requestProductFilter, int skip, int limit, RequestProductFinishListener requestProductFinishListener);
}

/*
 * Declares the single call a screen makes to request one page of request-product orders, with
 * refresh, progress, paging and filter options.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;

import java.util.UUID;

public interface RequestProductListPresenter {
    void getRequestProductListing(Context context, boolean isRefersh, boolean showProgress, UUID id, int pageNo, FilterRequestProductBean filterRequestProductBean, int totalData, int pageSize);
}

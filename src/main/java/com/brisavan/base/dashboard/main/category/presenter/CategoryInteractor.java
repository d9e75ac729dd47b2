/*
 * Starts category or subcategory listing requests; progress and results come back asynchronously
 * through the given CategoryFinishListener, not as return values.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import java.util.UUID;

public interface CategoryInteractor {

    void getCategoryListing(Context context, boolean showProgress, CategoryFinishListener listener);

    void getSubCategoryListing(Context context, UUID id, boolean showProgress, CategoryFinishListener listener);
}

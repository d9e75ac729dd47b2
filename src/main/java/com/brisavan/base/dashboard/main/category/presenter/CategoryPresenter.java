/*
 * Entry points a screen calls to request category or subcategory listings, optionally with
 * progress shown.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import java.util.UUID;

public interface CategoryPresenter {

    void getCategoryListing(Context context, boolean showProgress);

    void getSubCategoryListing(Context context, UUID id, boolean showProgress);

}

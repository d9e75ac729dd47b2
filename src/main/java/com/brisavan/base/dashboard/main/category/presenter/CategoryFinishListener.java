/*
 * Callback contract an interactor uses to report a listing request: progress start and end, then
 * either the parsed category or subcategory list, or a failure message with an error code.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;

public interface CategoryFinishListener {

    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCategoryListing(List<CategoryBean> beanList);

    void onFailureCategoryListing(String message, int err_code);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> beanList);

    void onFailureSubCategoryListing(String message, int err_code);

}

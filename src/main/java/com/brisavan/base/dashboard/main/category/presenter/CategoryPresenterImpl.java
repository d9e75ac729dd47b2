/*
 * Sits between a CategoryView and a CategoryInteractorImpl. Request methods pass the context and
 * flags to the interactor with this presenter as the listener. Each listener callback forwards its
 * arguments unchanged to the matching view method. It keeps no state beyond the two references set
 * in the constructor.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;
import java.util.UUID;

public class CategoryPresenterImpl implements CategoryFinishListener, CategoryPresenter {

    private CategoryView view;
    private CategoryInteractor interactor;

    /**
     * The interactor is created here rather than injected, so every presenter sends its requests
     * through RestClient.
     */
    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        this.interactor = new CategoryInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> beanList) {
        view.onSuccessOfCategoryListing(beanList);
    }

    @Override
    public void onFailureCategoryListing(String message, int err_code) {
        view.onFailureCategoryListing(message, err_code);
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> beanList) {
        view.onSuccessOfSubCategoryListing(beanList);
    }

    @Override
    public void onFailureSubCategoryListing(String message, int err_code) {
        view.onFailureSubCategoryListing(message, err_code);
    }

    @Override
    public void getCategoryListing(Context context, boolean showProgress) {
        interactor.getCategoryListing(context, showProgress, this);
    }

    @Override
    public void getSubCategoryListing(Context context, UUID id, boolean showProgress) {
        interactor.getSubCategoryListing(context, id, showProgress, this);
    }

}

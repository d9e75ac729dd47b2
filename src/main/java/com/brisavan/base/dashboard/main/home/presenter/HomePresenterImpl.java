/*
 * Sits between the home view and the interactor. View requests go to HomeInteractorImpl with the
 * presenter itself as the listener, and each listener callback is passed on unchanged to the
 * HomeView. It holds no state beyond those two references.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.List;

public class HomePresenterImpl implements HomeFinishListener, HomePresenter {

    /**
     * Receives every progress, success and failure call relayed below. It is set once in the
     * constructor and never cleared.
     */
    private HomeView view;
    private HomeInteractor interactor;

    /**
     * Creates its own HomeInteractorImpl, so a different interactor can only be used by changing
     * this constructor.
     */
    public HomePresenterImpl(HomeView homeView) {
        this.view = homeView;
        this.interactor = new HomeInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        // No thread switch happens here: the view is called on whatever thread RestClient delivers
        // its callbacks on.
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessGetBanners(List<BannerBean> bannerBeanList) {
        view.onSuccessGetBanners(bannerBeanList);
    }

    @Override
    public void onFailureGetBanners(String detail, int statusCode) {
        view.onFailureGetBanners(detail, statusCode);
    }

    @Override
    public void onSuccessGetLatestProducts(List<ProductBean> productBeanList) {
        view.onSuccessGetLatestProducts(productBeanList);
    }

    @Override
    public void onFailureGetLatestProducts(String detail, int statusCode) {
        view.onFailureGetLatestProducts(detail, statusCode);
    }

    @Override
    public void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList) {
        view.onSuccessGetBestSellingProducts(productBeanList);
    }

    @Override
    public void onFailureGetBestSellingProducts(String detail, int statusCode) {
        view.onFailureGetBestSellingProducts(detail, statusCode);
    }

    @Override
    public void getBanners(Context context, boolean isProgressShow) {
        // Passing this makes the presenter the listener, so the interactor's replies return
        // through the callbacks above.
        interactor.getBanners(context, isProgressShow, this);
    }

    @Override
    public void getLatestProducts(Context context, boolean isProgressShow) {
        interactor.getLatestProducts(context, isProgressShow, this);
    }

    @Override
    public void getBestSellingProducts(Context context, boolean isProgressShow) {
        interactor.getBestSellingProducts(context, isProgressShow, this);
    }

    @Override
    public void getMerchantSetting(Context context) {
        // No listener is passed, so this call causes no view callbacks. Its results land only in
        // preferences and the saved user model.
        interactor.getMerchantSetting(context);
    }
}

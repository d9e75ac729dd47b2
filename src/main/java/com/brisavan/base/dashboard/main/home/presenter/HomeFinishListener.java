/*
 * Callback contract the interactor reports through. Each request kind (banners, latest products,
 * best sellers) gets progress show and hide calls, then one success or failure call. Each failure
 * carries a detail message and a status code.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.List;

public interface HomeFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessGetBanners(List<BannerBean> bannerBeanList);

    void onFailureGetBanners(String detail, int statusCode);

    void onSuccessGetLatestProducts(List<ProductBean> productBeanList);

    void onFailureGetLatestProducts(String detail, int statusCode);

    void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList);

    void onFailureGetBestSellingProducts(String detail, int statusCode);
}

/*
 * Screen-side contract the presenter relays to. It mirrors HomeFinishListener one for one, so the
 * view gets progress toggles and a success or failure call for banners, latest products and
 * best-selling products.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.List;

public interface HomeView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessGetBanners(List<BannerBean> bannerBeanList);

    void onFailureGetBanners(String detail, int statusCode);

    void onSuccessGetLatestProducts(List<ProductBean> productBeanList);

    void onFailureGetLatestProducts(String detail, int statusCode);

    void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList);

    void onFailureGetBestSellingProducts(String detail, int statusCode);
}

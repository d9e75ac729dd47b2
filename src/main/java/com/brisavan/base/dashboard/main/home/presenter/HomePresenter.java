/*
 * Operations the home view calls on its presenter: three list fetches with a flag asking for
 * progress first, plus a merchant-setting fetch.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

public interface HomePresenter {
    void getBanners(Context context, boolean isProgressShow);

    void getLatestProducts(Context context, boolean isProgressShow);

    void getBestSellingProducts(Context context, boolean isProgressShow);

    void getMerchantSetting(Context context);
}

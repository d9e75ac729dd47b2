/*
 * Request operations for the home screen. The three list fetches report to a supplied listener and
 * may show progress first, while the merchant-setting fetch takes no listener and reports nothing
 * back.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

public interface HomeInteractor {
    void getBanners(Context context, boolean isProgressShow, HomeFinishListener homeFinishListener);

    void getLatestProducts(Context context, boolean isProgressShow, HomeFinishListener homeFinishListener);

    void getBestSellingProducts(Context context, boolean isProgressShow, HomeFinishListener homeFinishListener);

    void getMerchantSetting(Context context);
}

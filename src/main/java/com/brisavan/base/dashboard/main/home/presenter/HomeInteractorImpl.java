/*
 * Sends the home screen's GET requests through the RestClient singleton and turns the JSON replies
 * into beans with Gson. Each list fetch optionally calls onShowProgress, sends its request, and on
 * either outcome calls onHideProgress before the matching success or failure callback.
 * getMerchantSetting reports to no listener: it stores merchant info and a GST flag in PrefHelper.
 * If the saved user has no country name, it also reloads the user record behind the load dialog.
 * Replies arrive through DataObserver callbacks, so results reach the listener after these methods
 * return.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeInteractorImpl implements HomeInteractor {

    /**
     * Fetches offer banners for one fixed master-detail id, appended as a query filter, and
     * delivers them as BannerBean objects.
     */
    @Override
    public void getBanners(Context context, boolean isProgressShow, HomeFinishListener listener) {
        // onHideProgress runs on every reply even when progress was not shown, so the listener
        // must accept a hide without a matching show.
        if (isProgressShow) {
            listener.onShowProgress();
        }
        String url = ApiList.getSettings() + "/getOfferBanner?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();

                ArrayList<BannerBean> pData;
                Debug.trace("getBanners: ", response.toString());
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds BannerBean objects rather than untyped maps.
                Type type = new TypeToken<ArrayList<BannerBean>>() {
                }.getType();
                pData = MyApplication.getInstance().getGson().fromJson(response.toString(), type);

                listener.onSuccessGetBanners(pData);
            }

            @Override
            public void onFailure(String detail, int statusCode) {
                listener.onHideProgress();
                listener.onFailureGetBanners(detail, statusCode);
            }
        });
    }

    /**
     * Follows the same flow as getBanners against the latest-products endpoint and yields
     * ProductBean items.
     */
    @Override
    public void getLatestProducts(Context context, boolean isProgressShow, HomeFinishListener listener) {
        if (isProgressShow) {
            listener.onShowProgress();
        }
        String url = ApiList.getLatestProducts();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();

                ArrayList<ProductBean> pData;
                Debug.trace("getProductListing11: ", response.toString());
                Type type = new TypeToken<ArrayList<ProductBean>>() {
                }.getType();
                pData = MyApplication.getInstance().getGson().fromJson(response.toString(), type);

                listener.onSuccessGetLatestProducts(pData);
            }

            @Override
            public void onFailure(String detail, int statusCode) {
                listener.onHideProgress();
                listener.onFailureGetLatestProducts(detail, statusCode);
            }
        });
    }

    /**
     * Follows the same flow as getLatestProducts against the best-selling endpoint, reporting
     * through the best-selling callbacks.
     */
    @Override
    public void getBestSellingProducts(Context context, boolean isProgressShow, HomeFinishListener listener) {
        if (isProgressShow) {
            listener.onShowProgress();
        }
        String url = ApiList.getBestSellingProducts();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();

                ArrayList<ProductBean> pData;
                Debug.trace("getProductListing11: ", response.toString());
                Type type = new TypeToken<ArrayList<ProductBean>>() {
                }.getType();
                pData = MyApplication.getInstance().getGson().fromJson(response.toString(), type);

                listener.onSuccessGetBestSellingProducts(pData);
            }

            @Override
            public void onFailure(String detail, int statusCode) {
                listener.onHideProgress();
                listener.onFailureGetBestSellingProducts(detail, statusCode);
            }
        });
    }

    /**
     * Neither request started here reports back to a listener. Their effects are stored
     * preferences, the replaced UserModel and the load dialog.
     */
    @Override
    public void getMerchantSetting(Context context) {
        // Filters the settings to the merchant-information entry for the same master-detail id
        // used by getBanners.
        String urlMerchantInfo = ApiList.getSettings() + "?filter[where][registerallow]=Merchant_Information&filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, urlMerchantInfo, new JSONObject(), false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                Debug.trace("getContactUsDetails", response.toString());
                // GST stays off unless the reply parses to merchant info whose enablegst equals 1.
                // For example, a value of 0 or 2 leaves it false.
                boolean isGSTEnable = false;
                if (response != null && !response.toString().isEmpty()) {
                    MerchantInfoBean merchantInfo = new Gson().fromJson(response.toString(), MerchantInfoBean.class);
                    if (merchantInfo != null) {
                        isGSTEnable = merchantInfo.getEnablegst() == 1L;
                    }
                }

                // When GST is on, the raw merchant JSON is cached under gst_merchant_info.
                // Otherwise the key is overwritten with an empty string, so info saved by an
                // earlier call does not linger.
                if (isGSTEnable) {
                    PrefHelper.getInstance().setString("gst_merchant_info", response.toString());
                } else {
                    PrefHelper.getInstance().setString("gst_merchant_info", "");
                }

                // For the SJ and CATALOG_JEWELLERY app types, GSTEnabled is always stored as false
                // whatever the server says, though gst_merchant_info is still written above.
                if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ
                        || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                    PrefHelper.getInstance().setBoolean("GSTEnabled", false);
                } else {
                    PrefHelper.getInstance().setBoolean("GSTEnabled", isGSTEnable);
                }
            }

            @Override
            public void onFailure(String detail, int statusCode) {
                // A failed request turns GSTEnabled off but leaves gst_merchant_info as it was.
                PrefHelper.getInstance().setBoolean("GSTEnabled", false);
            }
        });

        // The user refresh starts right after the settings request is sent, without waiting for
        // its reply, so the two may complete in either order.
        UserModel userModel = UserModel.getInstance();
        //Fetch the user details when the stored profile has no country name
        if (!Validation.isValidString(userModel.getCountryname())) {
            String url = ApiList.getUserById(userModel.getUserId());
            // The dialog shown here is hidden in both callbacks below, so every path through the
            // request closes it.
            CustomDialog.showLoadDialog(context);
            RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
                @Override
                public void onSuccess(Object response) {

                    // The API token is read before the stored model is replaced, so the refreshed
                    // model keeps it. It falls back to an empty string if no model is held.
                    String token = UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "";

                    UserModel finalResponse = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<UserModel>() {
                    }.getType());
                    finalResponse.setUserApiToken(token);

                    // From here on, UserModel.getInstance returns the refreshed model with the
                    // carried-over token.
                    UserModel.setUserModel(finalResponse);

                    CustomDialog.hideLoadDialog();
                }

                @Override
                public void onFailure(String detail, int statusCode) {
                    CustomDialog.hideLoadDialog();
                }
            });
        }
    }
}

/*
 * Sends the dashboard's REST calls through the shared RestClient singleton and turns each reply
 * into calls on a DashboardFinishListener. Each method follows one shape. It optionally calls
 * onShowProgress, then builds a URL from ApiList, plus a JSON body for posts. In the DataObserver
 * callbacks it parses the reply with the application's Gson instance or org.json and passes the
 * result or the failure to the listener. The instance holds no fields, so results reach callers
 * only through listener callbacks after the reply arrives; getUserDetails instead writes into the
 * shared UserModel singleton.
 */
package com.brisavan.base.dashboard;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; each call builds its own anonymous DataObserver, which keeps the listener (and in
 * some methods the context or product) until the reply comes back.
 */
public class DashboardInteractorImpl implements DashboardInteractor {
    @Override
    public void getProductListing(Context context, boolean isShowProgress, boolean isPagination, FilterProductBean filterProductBean, int mCategoryId, int mLimit, final DashboardFinishListener listener) {
        if (isShowProgress)
            listener.onShowProgress();
        String url = ApiList.getProductListing(filterProductBean,mCategoryId,mLimit);
        Debug.trace("getProductListing: ", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                List<ProductBean> productBeanList = new ArrayList<>();
                Debug.trace("getProductListing11: ", object.toString());
                // The anonymous TypeToken subclass keeps the full ArrayList<ProductBean> type,
                // which Gson needs because a plain class literal loses the element type at
                // runtime.
                Type listType = new TypeToken<ArrayList<ProductBean>>() {
                }.getType();
                productBeanList = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfProductListing(productBeanList, isPagination, 1);

            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 1);

            }
        });
    }

    @Override
    public void getCategoryListing(Context context, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getCategoryListing();
        Debug.trace("getCategoryListing", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                List<CategoryBean> categoryBeanList = new ArrayList<>();
                Type listType = new TypeToken<ArrayList<CategoryBean>>() {
                }.getType();
                categoryBeanList = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfCategoryListing(categoryBeanList);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }

    @Override
    public void getSubCategoryListing(Context context, UUID categoryId, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getSubCategoryListing(categoryId);
        Debug.trace("getSubCategoryListing", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                List<SubCategoryBean> subCategoryBeanList = new ArrayList<>();
                Type listType = new TypeToken<ArrayList<SubCategoryBean>>() {
                }.getType();
                subCategoryBeanList = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfSubCategoryListing(subCategoryBeanList);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }

    @Override
    public void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getSubCategoryListing(categoryId);
        Debug.trace("getSubCategoryListing", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                List<SubCategoryBean> subCategoryBeanList = new ArrayList<>();
                Type listType = new TypeToken<ArrayList<SubCategoryBean>>() {
                }.getType();
                subCategoryBeanList = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfSubCategoryListingDeepLinking(subCategoryBeanList);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }


    @Override
    public void getNotificationCounter(Context context,  boolean showProgress, UUID userId,final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getNotificationCounter(userId);


        Debug.trace("getNotificationCounter", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                Debug.trace("getNotificationCounter", object.toString());
                int notificationCounter, cartCounter;
                try {
                    JSONArray jsonArray = new JSONArray(object.toString());
                    // Examples: [] gives (0, 0). [{"notifications":3}] with no "cart" key gives
                    // (0, 0). [{"notifications":null,"cart":2}] gives (0, 2).
                    if (jsonArray.length() != 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.has("notifications") && jsonObject.has("cart")) {
                            // getString turns a JSON null into the text "null", which the
                            // case-insensitive check maps to 0. A non-numeric value makes getInt
                            // throw, and the catch below handles it.
                            notificationCounter = !jsonObject.getString("notifications").equalsIgnoreCase("null") ? jsonObject.getInt("notifications") : 0;
                            cartCounter = !jsonObject.getString("cart").equalsIgnoreCase("null") ? jsonObject.getInt("cart") : 0;
                            listener.onSuccessOfNotificationCounter(notificationCounter, cartCounter);
                        } else {
                            listener.onSuccessOfNotificationCounter(0, 0);

                        }
                    } else {
                        listener.onSuccessOfNotificationCounter(0, 0);

                    }
                } catch (Exception e) {
                    listener.onSuccessOfNotificationCounter(0, 0);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }

    @Override
    public void getIsInquiry(Context context, boolean showProgress, boolean isNext, boolean isFromPagination, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        // The filter value is a fixed id in the query string; changing it changes which settings
        // rows the flag is read from.
        String url = ApiList.getSettings() + "?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";

        Debug.trace("getIsInquiry", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // A null reply is reported as a failure with an empty message, status 0 and tag 0.
                if (object != null) {
                    boolean isInquiry = Utils.getSettingStatus(object.toString(), "IS_INQUIRY");
                    listener.onSuccessOfIsInquiry(isInquiry, isNext, isFromPagination);
                } else {
                    listener.onFailure("", 0, 0);
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }

    @Override
    public void addToCart(final Context context, UUID userId, double totalAmount, int quantity, final ProductBean productBean, UUID cityId, String size, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.setAddToCart();
        if(productBean.getInInquiry()){
            url = ApiList.setProductInquiry();
        }


        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // With no braces, this guard covers only the quantity put; productId is added in both
            // cases.
            if (!productBean.getInInquiry())
            jsonObject2.put("quantity", quantity);
            jsonObject2.put("productId", productBean.getId());
            // A null or empty size leaves the "size" key out of the line entirely.
            if (size != null && !size.isEmpty()) {
                jsonObject2.put("size", size);
            }
            jsonArray.put(jsonObject2);
            jsonObject.put("orderstatus", 1);
            jsonObject.put("totalamount", totalAmount);
            if(productBean.getInInquiry()){
                jsonObject.put("inshoppingcart", 2);
            }else {
                jsonObject.put("inshoppingcart", 1);
            }

            jsonObject.put("userId", userId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("orderdetails", jsonArray);
            // The order date is the device's current date as yyyy-MM-dd.
            jsonObject.put("date", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Debug.trace("addToCart", jsonObject.toString());


        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // The count passed is a fixed 0; the reply body is not read. The catch turns
                    // an exception from the listener into onFailureOfAddToCart with the
                    // cart-counter message and status 0.
                    listener.onSuccessOfAddToCart(0,productBean.getInInquiry());
                } catch (Exception e) {
                    listener.onFailureOfAddToCart(StringUtils.getAppKeyValue(context, R.string.alert_ws_cart_counter_not_proper), 0);
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfAddToCart(message, statusCode);
            }
        });
    }

    @Override
    public void addToCartVariation(final Context context, UUID userId, double totalAmount,  int quantity,  ProductBean productBean, UUID cityId, String size, boolean isSingleQuantity, ArrayList<ProductDetailKeyValueBean> variationsList, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.setAddToCart();
        if(productBean.getInInquiry()){
            url = ApiList.setProductInquiry();
        }

        // The success callback reads the inquiry flag through this final reference.
        final ProductBean mProductBean = productBean;

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            if(isSingleQuantity){
                    jsonObject2.put("quantity", quantity);
                    jsonObject2.put("productId", productBean.getId());
                    jsonArray.put(jsonObject2);
            }else if(variationsList != null && variationsList.size() > 0){
                for(int i = 0; i < variationsList.size(); i++){
                    JSONObject jsonObject3 = new JSONObject();
                    // Each variation's key must be a decimal quantity, and its value's toString
                    // must be JSON object text. Example: key "2" with value {"color":"red"} gives
                    // {"quantity":2,"productId":…,"variation":{"color":"red"}}. A non-numeric key
                    // throws NumberFormatException, which the JSONException catch does not handle,
                    // so it leaves the method before any request is sent.
                    jsonObject3.put("quantity", Integer.parseInt(variationsList.get(i).getKey()));
                    jsonObject3.put("productId", productBean.getId());
                    jsonObject3.put("variation", new JSONObject(variationsList.get(i).getValue().toString()));
                    jsonArray.put(jsonObject3);
                }
            }else {
                jsonObject2.put("quantity", quantity);
                jsonObject2.put("productId", productBean.getId());
                jsonArray.put(jsonObject2);
            }
            jsonObject.put("orderstatus", 1);
            jsonObject.put("totalamount", totalAmount);
            // As in addToCart, the inquiry flag chooses both the endpoint and the inshoppingcart
            // value.
            if(productBean.getInInquiry()){
                jsonObject.put("inshoppingcart", 2);
            }else {
                jsonObject.put("inshoppingcart", 1);
            }
            jsonObject.put("userId", userId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("orderdetails", jsonArray);
            jsonObject.put("date", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Debug.trace("addToCart", jsonObject.toString());


        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    listener.onSuccessOfAddToCart(0, mProductBean.getInInquiry());
                } catch (Exception e) {
                    listener.onFailureOfAddToCart(StringUtils.getAppKeyValue(context, R.string.alert_ws_cart_counter_not_proper), 0);
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfAddToCart(message, statusCode);
            }
        });
    }

    @Override
    public void sampleRequest(final Context context, UUID userId, double totalAmount, int quantity, final ProductBean productBean, UUID cityId, String size, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.setProductInquiry();

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject2.put("productId", productBean.getId());
            if (size != null && !size.isEmpty()) {
                jsonObject2.put("size", size);
            }
            jsonArray.put(jsonObject2);
            jsonObject.put("orderstatus", 1);
            jsonObject.put("totalamount", totalAmount);
            jsonObject.put("inshoppingcart", 4);
            jsonObject.put("userId", userId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("orderdetails", jsonArray);
            jsonObject.put("date", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Debug.trace("sampleRequest", jsonObject.toString());


        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // An exception thrown from the listener here is caught and ignored, so no
                    // failure callback follows it.
                    listener.onSuccessOfSampleRequest(0, productBean.getInInquiry());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfSampleRequest(message, statusCode);
            }
        });
    }

    @Override
    public void uploadProductImage(final Context context, List<String> imagesListApi, boolean showProgress, final DashboardFinishListener listener){
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.uploadReqeustProductImage();
        // Created per call and filled inside the callback, so names from separate uploads never
        // mix.
        List<String> imageNameList = new ArrayList<String>();
        RestClient.getInstance().getVolleyMultiPartRequest(context, Request.Method.POST, true, url, imagesListApi, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                List<ProductBean> productBeanList = new ArrayList<>();
                try {

                    JSONObject jsonObject1 = new JSONObject(object.toString());
                    if (jsonObject1.has("result")){
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("result");
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("files");
                        JSONArray jsonArray=jsonObject3.getJSONArray("requestproduct");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                            String filename = jsonObject4.getString("name");
                            imageNameList.add(filename);
                        }
                    }
                    Log.d("uploadProductImageTest",""+imageNameList.size());

                    // getJSONArray throws when productList is absent, which jumps to the catch.
                    // Names already gathered are kept. Example: a reply with result but no
                    // productList still reaches onSuccessOfUploadProduct with the names and an
                    // empty product list.
                    JSONArray jsonArray2 = jsonObject1.getJSONArray("productList");
                    if(jsonArray2 != null && jsonArray2.length() > 0){
                        Type listType = new TypeToken<ArrayList<ProductBean>>() {
                        }.getType();
                        productBeanList = MyApplication.getInstance().getGson().fromJson(jsonArray2.toString(), listType);
                    }
                } catch (JSONException e) {
                    // On this path onHideProgress runs twice, here and again before the success
                    // callback.
                    listener.onHideProgress();
                    e.printStackTrace();
                }

                Log.d("uploadProductImage",object.toString());

                listener.onHideProgress();
                listener.onSuccessOfUploadProduct(imageNameList,productBeanList);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                // Unlike the other methods, the failure is reported before progress is hidden.
                listener.onFailure(message, statusCode,0);
                listener.onHideProgress();
            }
        });
    }

    @Override
    public void setRequestProduct(Context context, UUID userId, String description, UUID categoryId, List<String> imageNamesList, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.setRequestProduct();

        // The request body is built by WebserviceConstant from the user, the description, the category
        // and the uploaded image names.
        JSONObject jsonObject = WebserviceConstant.setRequestProduct(userId, description, categoryId, imageNamesList);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if (jsonObject.has("id")){
                        listener.onSuccessOfRequestProduct(UUID.fromString(jsonObject.getString("id")));
                    }else {
                        listener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_something_went_wrong), 0, 0);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    listener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_something_went_wrong), 0, 0);
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailure(message, statusCode, 0);
            }
        });
    }

    @Override
    public void getSingleCategory(Context context,UUID subCategoryId, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getSingleCategory();
        Debug.trace("getSingleCategory", url);
        JSONObject jsonObject = WebserviceConstant.setSingleCategory(subCategoryId);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                CategoryBean categoryBeanList = null;
                Type listType = new TypeToken<CategoryBean>() {
                }.getType();
                categoryBeanList = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfSingleCategory(categoryBeanList,subCategoryId);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfSingleCategory(message, statusCode);
            }
        });
    }

    @Override
    public void getSingleProduct(Context context, UUID productId, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getSingleProduct(productId);
        Debug.trace("getSingleProduct", url);
        JSONObject jsonObject = new JSONObject();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                ProductBean productBean = null;
                Type listType = new TypeToken<ProductBean>() {
                }.getType();
                productBean = MyApplication.getInstance().getGson().fromJson(object.toString(), listType);
                listener.onSuccessOfSingleProduct(productBean);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
                listener.onFailureOfSingleProduct(message, statusCode);
            }
        });
    }

    @Override
    public void getUserDetails(Context context, UUID userId, boolean showProgress, final DashboardFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();
        String url = ApiList.getUserById(userId);

        JSONObject jsonObject = new JSONObject();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                UserModel userModel;
                Type type = new TypeToken<UserModel>() {
                }.getType();
                String ApiToken = "";
                // The token is read before the singleton is replaced. With no current user the new
                // model gets an empty token.
                if (UserModel.getInstance() != null) {
                    ApiToken = UserModel.getInstance().getUserApiToken();
                } else {
                    userModel = new UserModel();
                }
                // keep the current API token, the user payload does not carry it
                userModel = MyApplication.getInstance().getGson().fromJson(object.toString(), type);
                userModel.setUserApiToken(ApiToken);
                UserModel.setUserModel(userModel);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                listener.onHideProgress();
            }
        });
    }
}

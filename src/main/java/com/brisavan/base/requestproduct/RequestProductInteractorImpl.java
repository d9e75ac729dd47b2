/*
 * Runs the request-product network calls through the shared RestClient and turns each response
 * into listener callbacks. Each method shows progress first only if asked, takes its URL from
 * ApiList and sends the request. In both the success and the failure callback it hides progress
 * whatever the flag was, then reports a result or a failure. Parse problems in upload,
 * setRequestProduct and addToCart are reported as failures with code 0 and a localized message.
 */
package com.brisavan.base.requestproduct;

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
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestProductInteractorImpl implements RequestProductInteractor {

    @Override
    public void uploadProductImage(Context context, List<String> productImageList, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.uploadReqeustProductImage();

        // Filled inside the asynchronous callback, so it is declared final outside it. It stays
        // empty unless the response carries result.files.requestproduct.
        final List<String> imageNameList = new ArrayList<>();

        RestClient.getInstance().getVolleyMultiPartRequest(context, Request.Method.POST, true, url, productImageList, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                List<ProductBean> productList = new ArrayList<>();

                try {
                    JSONObject jUpload = new JSONObject(data.toString());

                    // Example: a body of
                    // {"result":{"files":{"requestproduct":[{"name":"a.jpg"},{"name":"b.jpg"}]}}}
                    // yields imageNameList [a.jpg, b.jpg] and an empty productList. If result is
                    // present but files or requestproduct is missing, the get call throws and the
                    // catch below reports a failure.
                    if (jUpload.has("result")) {
                        JSONObject jResult = jUpload.getJSONObject("result");
                        JSONObject jFiles = jResult.getJSONObject("files");
                        JSONArray jProduct = jFiles.getJSONArray("requestproduct");

                        for (int i = 0; i < jProduct.length(); i++) {
                            JSONObject jNameObject = jProduct.getJSONObject(i);
                            String name = jNameObject.getString("name");

                            imageNameList.add(name);
                        }
                    }

                    Log.d("uploadProductImageTest", "" + imageNameList.size());

                    // An optional productList array is mapped to ProductBean objects with the
                    // application's Gson. When it is absent or empty, the empty list created above
                    // is returned.
                    if (jUpload.has("productList")) {
                        JSONArray jProductListArray = jUpload.getJSONArray("productList");

                        if (jProductListArray != null && jProductListArray.length() > 0) {
                            Type productListType = new TypeToken<ArrayList<ProductBean>>() {
                            }.getType();

                            productList = MyApplication.getInstance().getGson().fromJson(jProductListArray.toString(), productListType);
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON, the names collected so far are dropped. Progress is
                    // hidden, a failure with code 0 is reported, and the return skips the success
                    // callback.
                    listener.onHideProgress();
                    e.printStackTrace();
                    listener.onFailureOfRequestProduct(context.getString(R.string.msg_something_went_wrong), 0);
                    return;
                }

                Log.d("uploadProductImage", data.toString());

                listener.onHideProgress();
                listener.onSuccessOfUploadProduct(imageNameList, productList);
            }

            @Override
            public void onFailure(String error, int code) {
                // Here the failure is reported before progress is hidden, the reverse order of the
                // other methods.
                listener.onFailureOfRequestProduct(error, code);
                listener.onHideProgress();
            }
        });
    }

    @Override
    public void setRequestProduct(Context context, UUID userId, String description, UUID category, List<String> imageList, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.setRequestProduct();
        // The request body is built by WebserviceConstant from the user, description, category and
        // image names.
        JSONObject jsonObject = WebserviceConstant.setRequestProduct(userId, description, category, imageList);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();

                try {
                    JSONObject jRoot = new JSONObject(data.toString());

                    // Success needs an id field holding a UUID string. A missing id gives a
                    // failure with code 0. A malformed one makes UUID.fromString throw, and the
                    // catch turns that into the same failure.
                    if (jRoot.has("id"))
                        listener.onSuccessOfRequestProduct(UUID.fromString(jRoot.getString("id")));
                    else
                        listener.onFailureOfRequestProduct(context.getString(R.string.msg_something_went_wrong), 0);
                } catch (Exception e) {
                    e.getMessage();
                    listener.onFailureOfRequestProduct(context.getString(R.string.msg_something_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onHideProgress();
                listener.onFailureOfRequestProduct(error, code);
            }
        });
    }

    @Override
    public void addToCart(Context context, UUID userId, double orderTotal, int quantity, ProductBean productBean, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String apiAddToCart = ApiList.setAddToCart();
        // Products flagged as in inquiry go to the inquiry endpoint, the rest to the cart
        // endpoint. The same flag shapes the body below.
        String url = productBean.getInInquiry() ? ApiList.setProductInquiry() : apiAddToCart;

        JSONObject jsonObject = new JSONObject();
        JSONObject productObject = new JSONObject();
        JSONArray ordersDetailsObject = new JSONArray();

        try {
            // Quantity is sent only for cart orders; inquiries carry just the product id.
            if (!productBean.getInInquiry())
                productObject.put("quantity", quantity);

            productObject.put("productId", productBean.getId());

            ordersDetailsObject.put(productObject);

            // Example for a cart order of 2 items totalling 40.0: {orderstatus:1,
            // totalamount:40.0, inshoppingcart:1, userId, orderdetails:[{quantity:2, productId}],
            // date: today as yyyy-MM-dd}. An inquiry sends inshoppingcart 2 and leaves out
            // quantity.
            jsonObject.put("orderstatus", 1);
            jsonObject.put("totalamount", orderTotal);

            if (productBean.getInInquiry())
                jsonObject.put("inshoppingcart", 2);
            else
                jsonObject.put("inshoppingcart", 1);

            jsonObject.put("userId", userId);
            jsonObject.put("orderdetails", ordersDetailsObject);
            jsonObject.put("date", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));
        } catch (JSONException e) {
            // A JSONException is only printed; the request below is still sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        Debug.trace("addToCart", jsonObject.toString());

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();

                try {

                    // The response body is not read. Success always reports 0 as the number,
                    // together with the product's inquiry flag, so the view can tell a cart add
                    // from an inquiry.
                    listener.onSuccessOfAddToCart(0, productBean.getInInquiry());
                } catch (Exception e) {
                    listener.onFailureOfRequestProduct(context.getString(R.string.alert_ws_cart_counter_not_proper), 0);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onHideProgress();
                listener.onFailureOfRequestProduct(error, code);
            }
        });
    }

    @Override
    public void getCategoryListing(Context context, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress)
            listener.onShowProgress();

        String url = ApiList.getCategoryListing();

        Debug.trace("getCategoryListing", url);

        // GET with an empty JSONArray passed as the body argument. The whole response text is then
        // parsed as an array of categories.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();

                List<CategoryBean> categoryArrayList = new ArrayList<>();
                Type categoryType = new TypeToken<ArrayList<CategoryBean>>() {
                }.getType();

                // Gson maps the whole response to CategoryBean objects; this replaces the empty
                // list created above rather than adding to it.
                categoryArrayList = MyApplication.getInstance().getGson().fromJson(data.toString(), categoryType);

                listener.onSuccessOfCategoryListing(categoryArrayList);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onHideProgress();
                listener.onFailureOfCategoryListing(error, code);
            }
        });
    }
}

/*
 * Wraps the address and checkout network calls, each sent through the RestClient singleton with
 * the outcome reported back to an AddressFinishListener. Each method first shows progress if
 * asked, then sends one request. On success or failure it hides progress before calling the
 * matching success or failure callback. The country, state and city lookups read the "data" array
 * of the response into bean lists using the application's Gson. getUserDetails and addAddress
 * update the shared UserModel singleton. proceedToCheckout builds the order body and can recompute
 * tax from merchant info cached in PrefHelper.
 */
package com.brisavan.base.cart.address;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressInteractorImpl implements AddressInteractor {

    /**
     * Sends a GET to the states endpoint with a getCountries query and an empty body, and expects
     * an object whose "data" field is the country array.
     */
    @Override
    public void getCountryListing(Context context, boolean isProgressBar, AddressFinishListener listener) {

        // Progress is shown only on request, but both callbacks below hide it regardless of
        // isProgressBar, so the listener must accept a hide without a prior show.
        if (isProgressBar) {
            listener.onShowProgress();
        }
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET,
                "states" + "?getCountries=getCountries", new JSONObject(), true, new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        // Hiding happens before parsing, so the indicator is cleared even when the
                        // response turns out to be malformed.
                        listener.onHideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            // getJSONArray throws when "data" is missing or not an array, which
                            // lands in the catch and reports error code 2.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<CountryBean> countryBeans =
                                    MyApplication.getInstance().getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<ArrayList<CountryBean>>() {
                                            }.getType());
                            listener.onSuccessOfCountryListing(countryBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailureOfCountryListing(e.getMessage(), 2);
                        }
                    }

                    // Network failure hides progress and reports the error to the listener.
                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfCountryListing(message, errorCode);
                    }
                });
    }

    /**
     * Filters states by parentId, which is appended to the query as given. For example, parentId
     * "12" requests states?filter[where][parentId]=12.
     */
    @Override
    public void getStateListing(Context context, String parentId, boolean isForShipping, boolean isProgressBar,
                                AddressFinishListener listener) {
        if (isProgressBar) {
            listener.onShowProgress();
        }
        String api = "states?filter[where][parentId]=" + parentId;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, api, new JSONObject(), true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<StateBean> citiesBeans =
                                    MyApplication.getInstance().getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<ArrayList<StateBean>>() {
                                            }.getType());
                            // isForShipping is passed back unchanged so the listener knows which
                            // address form the list belongs to.
                            listener.onSuccessOfStateListing(citiesBeans, isForShipping);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Both parse and network failures for states go through the
                            // country-listing failure callback, because this flow has no
                            // state-specific failure callback.
                            listener.onFailureOfCountryListing(e.getMessage(), 2);
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfCountryListing(message, errorCode);
                    }
                });
    }

    /**
     * Same request-and-parse shape as the state lookup, filtered by stateId. Failures here use the
     * city failure callback.
     */
    @Override
    public void getCityListing(Context context, String stateId, boolean isForShipping, boolean isProgressBar,
                               AddressFinishListener listener) {
        if (isProgressBar) {
            listener.onShowProgress();
        }
        String api = "cities?filter[where][stateId]=" + stateId;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, api, new JSONObject(), true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<CitiesBean> citiesBeans =
                                    MyApplication.getInstance().getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<ArrayList<CitiesBean>>() {
                                            }.getType());
                            listener.onSuccessOfCityListing(citiesBeans, isForShipping);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailureOfCityListing(e.getMessage(), 2);
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfCityListing(message, errorCode);
                    }
                });
    }

    /**
     * Fetches the user record by id and replaces the cached UserModel with the parsed response.
     */
    @Override
    public void getUserDetails(Context context, final UUID userId, boolean isProgressBar,
                               final AddressFinishListener listener) {
        if (isProgressBar) {
            listener.onShowProgress();
        }

        String url = ApiList.getUserById(userId);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        // Saves the current API token before the cached model is replaced. The
                        // token stays "" when no user is cached.
                        String temp = "";
                        if (UserModel.getInstance() != null) {
                            temp = UserModel.getInstance().getUserApiToken();
                            UserModel.getInstance();
                        } else {
                            new UserModel();
                        }
                        UserModel model = MyApplication.getInstance().getGson().fromJson(object.toString(),
                                new TypeToken<UserModel>() {
                                }.getType());

                        // Restores the saved token on the new model, because the parsed response's
                        // own token value is discarded.
                        model.setUserApiToken(temp);
                        UserModel.setUserModel(model);

                        listener.onSuccessOfGetUserDetails();
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfGetUserDetails(message, errorCode);
                    }
                });
    }

    /**
     * Sends a PATCH with the user's company name plus only the parts that are non-null, then
     * updates the cached user with the same parts.
     */
    @Override
    public void addAddress(Context context, UUID userId, String companyName, final String email,
                           final JSONObject shippingaddressobj, final JSONObject billingaddressobj,
                           boolean isProgressBar, final AddressFinishListener listener) {
        if (isProgressBar) {
            listener.onShowProgress();
        }
        String url = ApiList.getUserById(userId);
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("companyname", companyName);
            // Null shipping, billing or email arguments are left out of the body entirely rather
            // than sent as empty values.
            if (shippingaddressobj != null) {
                mainObj.put("shippingaddress", shippingaddressobj);
            }
            if (billingaddressobj != null) {
                mainObj.put("billingaddress", billingaddressobj);
            }
            if (email != null) {
                mainObj.put("email", email);
            }
        } catch (JSONException e) {
            // If building the body throws, the request is still sent with whatever keys were added
            // before the error.
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, mainObj, true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        // The response is parsed only to take the server's copies of the
                        // addresses. The cached model is edited in place, so its token and other
                        // fields survive.
                        UserModel model = MyApplication.getInstance().getGson().fromJson(object.toString(),
                                new TypeToken<UserModel>() {
                                }.getType());
                        UserModel userModel = UserModel.getInstance();
                        userModel.setUserCompanyName(companyName);
                        // The same null checks as for the body decide which fields are copied, so
                        // fields that were not sent keep their cached values.
                        if (shippingaddressobj != null) {
                            userModel.setShippingaddress(model.getShippingaddress());
                        }
                        if (billingaddressobj != null) {
                            userModel.setBillingaddress(model.getBillingaddress());
                        }
                        if (email != null) {
                            userModel.setEmail(email);
                        }
                        UserModel.setUserModel(userModel);
                        // The raw response text goes to the listener unparsed.
                        listener.onSuccessOfAddAddress(object.toString());
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfAddAddress(message, errorCode);
                    }
                });
    }

    /**
     * Builds the place-order body. When GST is enabled and merchant info is cached, totalamount is
     * recomputed from baseprice plus tax plus shipping, and the totalamount argument is ignored.
     */
    @Override
    public void proceedToCheckout(Context context, UUID userId, UUID orderId, int inshopingcart, double totalamount,
                                  double baseprice, String shippingprice, Double total,
                                  String description,
                                  String gstin, String lastOrderId, JSONObject shippingAddressObj,
                                  JSONObject billingAddressObj, boolean isProgressBar,
                                  final AddressFinishListener listener) {

        if (isProgressBar) {
            listener.onShowProgress();
        }
        // Fills the order body from the arguments, then chooses how totalamount is set.
        String url = ApiList.setPlaceOrder();
        JSONObject mainObj = new JSONObject();

        try {
            mainObj.put("orderId", orderId);
            mainObj.put("userId", userId);
            mainObj.put("inshoppingcart", inshopingcart);
            mainObj.put("description", description);
            mainObj.put("gstin", gstin);

            mainObj.put("shippingaddress", shippingAddressObj);
            mainObj.put("billingaddress", billingAddressObj);

            mainObj.put("baseprice", baseprice);
            // The shippingprice key is filled from total as a string. For example, total 50.0
            // gives "50.0".
            mainObj.put("shippingprice", "" + total);

            // The GST path runs only when the GSTEnabled pref is true and merchant info has been
            // cached. Every other case sends the caller's totalamount as is.
            if(PrefHelper.getInstance().getBoolean("GSTEnabled", false)) {

                String data = PrefHelper.getInstance().getString("gst_merchant_info", "");
                if(!data.isEmpty()) {
                    Gson gson = new Gson();
                    // Merchant info is stored as a JSON string under the gst_merchant_info pref
                    // and parsed here with a fresh Gson.
                    MerchantInfoBean merchantInfoBean = gson.fromJson(data, MerchantInfoBean.class);

                    double cgst = merchantInfoBean.getCGST();
                    double sgst = merchantInfoBean.getSGST();
                    double igst = merchantInfoBean.getIGST();

                    String isoCode;

                    // The tax country comes from the billing address's countryname. The cached
                    // user's country is used instead when the billing text fails the validity
                    // check or cannot be parsed.
                    if (Validation.isValidString(billingAddressObj.toString())) {
                        try {
                            JSONObject billingAddressJson = new JSONObject(billingAddressObj.toString());
                            isoCode = billingAddressJson.optString("countryname");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isoCode = UserModel.getInstance().getCountryname();
                        }
                    } else {
                        isoCode = UserModel.getInstance().getCountryname();
                    }

                    double total2 = 0;
                    // A case-insensitive match on "india" selects the CGST plus SGST split. Any
                    // other country name, including an empty one, takes the IGST branch.
                    boolean isIndian = isoCode.toLowerCase().equals("india");

                    JSONObject taxInfo = new JSONObject();


                    if (!isIndian) {
                        //IGST
                        double igstPercentage = igst != 0 ? (baseprice * igst / 100) : 0;
                        // Example: baseprice 1000 with IGST 18 gives 180 tax and total2 1180.
                        total2 = baseprice + igstPercentage;

                        try {
                            taxInfo.put("igst", igst);
                            taxInfo.put("igstPrice", igstPercentage);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                    } else {
                        //CGST & SGST
                        double cgstPercentage = cgst != 0 ? (baseprice * cgst / 100) : 0;
                        double sgstPercentage = sgst != 0 ? (baseprice * sgst / 100) : 0;

                        // Example: baseprice 1000 with CGST 9 and SGST 9 gives 90 + 90 and total2
                        // 1180. With total 50, totalamount becomes 1230.
                        total2 = baseprice + cgstPercentage + sgstPercentage;

                        try {
                            taxInfo.put("cgst", cgst);
                            taxInfo.put("sgst", sgst);
                            taxInfo.put("cgstPrice", cgstPercentage);
                            taxInfo.put("sgstPrice", sgstPercentage);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // The tax object records the rates and computed amounts of whichever branch
                    // ran.
                    mainObj.put("tax", taxInfo);
                    // total carries the shipping charge, which the payable amount includes.
                    mainObj.put("totalamount", total2 + total);

                } else {
                    mainObj.put("totalamount", totalamount);
                }
            } else {
                mainObj.put("totalamount", totalamount);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the full outgoing order body before it is sent.
        Debug.trace("ProceedToCheckout", mainObj.toString());
        // Sends the order as a PATCH and passes the response object back unparsed.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, mainObj, true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        listener.onSuccessOfProceedToCheckout(object);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        listener.onFailureOfProceedToCheckout(message, errorCode);
                    }
                });
    }

    /**
     * Reads the user's cart count from a JSON-array endpoint and always reports a number on
     * success.
     */
    @Override
    public void getCartCounter(Context context, boolean isProgressBar, UUID userId,
                               final AddressFinishListener listener) {
        if (isProgressBar) {
            listener.onShowProgress();
        }
        String api = ApiList.getNotificationCounter(userId);
        Debug.trace("getContactUsDetails", api);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, api, new JSONArray(), true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        listener.onHideProgress();
                        try {
                            JSONArray contactUsJsonArray = new JSONArray(object.toString());
                            // An empty array reports a count of 0.
                            if (contactUsJsonArray.length() != 0) {
                                JSONObject jsonObject = contactUsJsonArray.getJSONObject(0);
                                // A missing "cart" key, or one whose string form is "null", also
                                // reports 0.
                                if (jsonObject.has("cart") &&
                                        !jsonObject.getString("cart").toString().equalsIgnoreCase("null")) {
                                    int cart = jsonObject.getInt("cart");
                                    listener.onSuccessOfCartCounterCheckout(cart);
                                } else {
                                    listener.onSuccessOfCartCounterCheckout(0);
                                }
                            } else {
                                listener.onSuccessOfCartCounterCheckout(0);
                            }
                        } catch (Exception e) {
                            // Any parse error is turned into a success with count 0, so malformed
                            // responses never reach the failure callback.
                            listener.onSuccessOfCartCounterCheckout(0);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        listener.onHideProgress();
                        // Network failures here go through the checkout failure callback.
                        listener.onFailureOfProceedToCheckout(message, errorCode);
                    }
                });
    }
}

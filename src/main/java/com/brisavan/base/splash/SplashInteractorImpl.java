/*
 * Loads server-side settings and theme colours for the splash flow and stores them where the rest
 * of the app reads them. isVisibleSignUpButton requests a filtered settings list. It maps each
 * entry by its registerallow key into PrefHelper flags and strings, then tells the
 * SplashFinishListener whether sign-up should be shown. getColorCode requests colour codes, saves
 * the raw colour object in PrefHelper and copies each named colour into the static fields of
 * AppMainConstants.AppColor. Both methods use the listener the same way: an optional
 * onShowProgress before the request, onHideProgress at the start of either callback, and onFailure
 * passing the request error through unchanged.
 */
package com.brisavan.base.splash;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.AppMainConstants;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.bean.SettingsBean;
import com.brisavan.base.component.PrefHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every call builds its own request and callback, and all lasting results go to
 * the PrefHelper singleton or to AppMainConstants.AppColor.
 */
public class SplashInteractorImpl implements SplashInteractor {
    /**
     * Fetches the settings list and derives the sign-up visibility flag plus several feature
     * preferences. On every success path the listener gets onSuccessIsSignUpVisible, and on
     * request failure it gets onFailure, each after onHideProgress.
     */
    @Override
    public void isVisibleSignUpButton(Context context, boolean progress, SplashFinishListener splashFinishListener) {
        // Progress is shown only when requested, but both callbacks call onHideProgress
        // regardless, so the view gets a hide even without a matching show.
        if (progress) {
            splashFinishListener.onShowProgress();
        }
        // Appends a where-filter on masterdetailId to the settings endpoint, so only settings rows
        // for that fixed id are returned; the id is a literal and does not depend on the context
        // argument.
        String API_METHOD = ApiList.getSettings() + "?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        // GET with an empty JSON array body; the response reaches this class only through the
        // DataObserver callbacks below.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, API_METHOD, new JSONArray(), false, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                // Hidden before parsing, so progress disappears even when the response turns out
                // empty or has no visible sign-up entry.
                splashFinishListener.onHideProgress();
                // A null response is treated like an empty list: sign-up is reported as hidden,
                // and the currency default below is the only preference written.
                if (object != null) {
                    // The anonymous TypeToken subclass keeps the generic List<SettingsBean> type
                    // at runtime, so Gson builds SettingsBean elements instead of generic maps.
                    Type listOfObject = new TypeToken<List<SettingsBean>>() {
                    }.getType();
                    // The response object is turned back into text with toString and parsed again;
                    // a null result is handled by the next check.
                    List<SettingsBean> arrSettingsBean = new Gson().fromJson(object.toString(), listOfObject);
                    if (arrSettingsBean != null && arrSettingsBean.size() > 0) {
                        // Starts false and is only ever set to true, so the result is the OR over
                        // all ALLOW and ADMINAPPROVE entries whose status is true. For example,
                        // entries ALLOW/false and ADMINAPPROVE/true give true, while a list with
                        // neither key gives false.
                        boolean isVisibleData = false;
                        // Each entry is checked against every key independently, so an entry whose
                        // registerallow matches none of them is ignored. When two entries share a
                        // key, the later one overwrites the preferences the earlier one wrote.
                        for (SettingsBean bean : arrSettingsBean) {
                            // Null elements, which Gson yields for null items in a JSON array, are
                            // skipped and do not affect the flag.
                            if (bean != null) {

                                // Open registration makes sign-up visible when its status is true;
                                // a false status leaves the flag as it is rather than clearing it.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("ALLOW")) {
                                    if (bean.getStatus() == true)
                                        isVisibleData = true;
                                }

                                // Registration pending admin approval also counts as visible, so
                                // either mode being active is enough.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("ADMINAPPROVE")) {
                                    if (bean.getStatus() == true)
                                        isVisibleData = true;
                                }


                                // Signup_Fields is written only when the status is true, so a
                                // disabled entry leaves whatever value was stored before. A null
                                // text becomes an empty string, and other text is stored through
                                // string concatenation.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Signup_Options")) {
                                    if (bean.getStatus() == true)
                                        PrefHelper.getInstance().setString("Signup_Fields", bean.getText() == null ? "" : "" + bean.getText());
                                }

// if True on selected show else dont show.

                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("show_request_product")) {

                                    // Unlike the sign-up keys, this flag is written on both
                                    // branches, so a false status replaces a previously stored
                                    // true.
                                    if (bean.getStatus())
                                        PrefHelper.getInstance().setBoolean("show_request_product", true);
                                    else
                                        PrefHelper.getInstance().setBoolean("show_request_product", false);

                                }

                                // Same two-way write as above, stored under a preference name that
                                // differs from the server key.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Sharing_Option")) {

                                    if (bean.getStatus())
                                        PrefHelper.getInstance().setBoolean("is_share_enabled", true);
                                    else
                                        PrefHelper.getInstance().setBoolean("is_share_enabled", false);

                                }

                                // Stores both the enabled flag and the accompanying text; the text
                                // is saved even when the option is disabled.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Shipping_Options")) {

                                    if (bean.getStatus())
                                        PrefHelper.getInstance().setBoolean("shipping_charge_enabled", true);
                                    else
                                        PrefHelper.getInstance().setBoolean("shipping_charge_enabled", false);

                                    // Turns a null text or the literal empty JSON array "[]" into
                                    // an empty string before storing, so readers of the preference
                                    // see "" in both cases; e.g. text "[]" is stored as "". The
                                    // bean is changed in place, which affects only this parsed
                                    // list.
                                    if (bean.getText() == null)
                                        bean.setText("");
                                    else if (bean.getText().equals("[]"))
                                        bean.setText("");

                                    // Runs for every entry with this key, after the normalisation
                                    // above, so the stored text is never null.
                                    PrefHelper.getInstance().setString("shipping_charge_info", bean.getText());
                                }

                                // Same flag-plus-text handling as the shipping entry; the flag
                                // uses the server key as its preference name, while the text goes
                                // to a separately named preference.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Catalogue_Jewellary")) {

                                    if (bean.getStatus())
                                        PrefHelper.getInstance().setBoolean("Catalogue_Jewellary", true);
                                    else
                                        PrefHelper.getInstance().setBoolean("Catalogue_Jewellary", false);

                                    // Same null and "[]" normalisation, so this text follows the
                                    // same empty-string convention as the others.
                                    if (bean.getText() == null)
                                        bean.setText("");
                                    else if (bean.getText().equals("[]"))
                                        bean.setText("");

                                    PrefHelper.getInstance().setString("gold_price_info", bean.getText());
                                }

                                // Third flag-plus-text entry with the same normalisation; status
                                // and text are stored independently of each other.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Group_Wise_GST_Configuration")) {

                                    if (bean.getStatus())
                                        PrefHelper.getInstance().setBoolean("group_wise_gst_configuration", true);
                                    else
                                        PrefHelper.getInstance().setBoolean("group_wise_gst_configuration", false);

                                    if (bean.getText() == null)
                                        bean.setText("");
                                    else if (bean.getText().equals("[]"))
                                        bean.setText("");

                                    PrefHelper.getInstance().setString("group_wise_gst_info", bean.getText());
                                }

                                // Currency has no status check: the text is stored whenever the
                                // entry is present, even if its status is false.
                                if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("CURRENCY")) {

                                    if (bean.getText() == null)
                                        bean.setText("");
                                    else if (bean.getText().equals("[]"))
                                        bean.setText("");

                                    PrefHelper.getInstance().setString("currency_symbol", bean.getText());
                                }

                            }
                        }

                        // Reported once, after the whole list is processed, so all preference
                        // writes from the loop are done before the listener reacts.
                        splashFinishListener.onSuccessIsSignUpVisible(isVisibleData);

                    } else {
                        // An empty list or a null parse result hides sign-up, and the loop writes
                        // no preferences in that case.
                        splashFinishListener.onSuccessIsSignUpVisible(false);
                    }

                } else {
                    splashFinishListener.onSuccessIsSignUpVisible(false);
                }
                // Runs on every success path after the listener has been notified, so code
                // reacting at once to onSuccessIsSignUpVisible may still read an empty symbol. It
                // fills the default only when no CURRENCY entry stored text; e.g. a CURRENCY text
                // of "[]" is stored as "" and then replaced here. It does not run on failure, so a
                // failed request leaves the stored currency as it was.
                if(PrefHelper.getInstance().getString("currency_symbol","").isEmpty())
                    PrefHelper.getInstance().setString("currency_symbol","₹");
            }

            @Override
            public void onFailure(String errorMessage, int responseCode) {
                // Failure writes no preferences and passes the error message and response code
                // through unchanged.
                splashFinishListener.onHideProgress();
                splashFinishListener.onFailure(errorMessage, responseCode);
            }
        });
    }

    /**
     * Fetches theme colours and applies them app-wide. Unlike the settings call, success sends the
     * listener only onHideProgress, so callers cannot learn from the listener when colours are in
     * place.
     */
    @Override
    public void getColorCode(Context context, boolean progress, SplashFinishListener splashFinishListener) {

        if (progress) {
            splashFinishListener.onShowProgress();
        }
        String API_METHOD = ApiList.getColorCodes();
        // Same request shape as the settings call, sent to the colour-code endpoint with no
        // filter.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, API_METHOD, new JSONArray(), false, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                // Hidden before parsing, so progress disappears even if parsing fails below.
                splashFinishListener.onHideProgress();
                JSONArray jsonArray = null;
                try {
                    // The response is parsed again from its text form; malformed JSON throws
                    // JSONException, which is caught below, and no colour is changed.
                    jsonArray = new JSONArray(object.toString());
                    // An empty array applies nothing and keeps the current colour values; when
                    // several elements arrive, only the first is used.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // The colours sit under color_code; if that key is missing, getJSONObject
                        // throws and nothing is stored.
                        JSONObject jsonColorObject = jsonObject.getJSONObject("color_code");

                        // The raw colour object is saved before any single field is read, so it is
                        // stored even if a later required key is missing and copying into AppColor
                        // stops part way.
                        PrefHelper.getInstance().setString("colorCode", jsonColorObject.toString());

                        // These base colours are read with getString, which throws when a key is
                        // absent. A missing key stops the remaining assignments: fields above it
                        // get new values and fields below keep their previous ones.
                        AppMainConstants.AppColor.strHeaderColor = jsonColorObject.getString("strHeaderColor");

                        AppMainConstants.AppColor.strHeaderTextColor = jsonColorObject.getString("strHeaderTextColor");

                        AppMainConstants.AppColor.strFooterColor = jsonColorObject.getString("strFooterColor");

                        AppMainConstants.AppColor.strFooterTextColor = jsonColorObject.getString("strFooterTextColor");
                        AppMainConstants.AppColor.strSubHeadingTextColor = jsonColorObject.getString("strSubHeadingTextColor");
                        AppMainConstants.AppColor.blackColor = jsonColorObject.getString("blackColor");
                        AppMainConstants.AppColor.whiteColor = jsonColorObject.getString("whiteColor");

                        // Home Screen Appcolor
                        if(jsonColorObject.has("cartCounterTextColor")) {
                            // Presence of cartCounterTextColor is taken to mean the whole extended
                            // palette is present. None of the keys from here through
                            // LoginTitleColor is checked on its own, so any one of them missing
                            // throws and stops the assignments after it.
                            AppMainConstants.AppColor.cartCounterTextColor = jsonColorObject.getString("cartCounterTextColor");
                            AppMainConstants.AppColor.cartCounterBgColor = jsonColorObject.getString("cartCounterBgColor");
                            AppMainConstants.AppColor.categoryLabelTextColor = jsonColorObject.getString("categoryLabelTextColor");
                            AppMainConstants.AppColor.categoryItemsTextColor = jsonColorObject.getString("categoryItemsTextColor");
                            AppMainConstants.AppColor.categoryCellBgColor = jsonColorObject.getString("categoryCellBgColor");

                            AppMainConstants.AppColor.ViewAllBtnTextColor = jsonColorObject.getString("ViewAllBtnTextColor");
                            AppMainConstants.AppColor.lblLatestProductPriceTextColor = jsonColorObject.getString("lblLatestProductPriceTextColor");
                            AppMainConstants.AppColor.lblLatestProductDescTextColor = jsonColorObject.getString("lblLatestProductDescTextColor");
                            AppMainConstants.AppColor.lblLatestProductCategoryTextColor = jsonColorObject.getString("lblLatestProductCategoryTextColor");

                            // Product_List Screen AppColor

                            AppMainConstants.AppColor.btnAddToCartTextColor = jsonColorObject.getString("btnAddToCartTextColor");
                            AppMainConstants.AppColor.btnAddToCartBGColor = jsonColorObject.getString("btnAddToCartBGColor");
                            AppMainConstants.AppColor.btnContainerSelectedColor = jsonColorObject.getString("btnContainerSelectedColor");
                            AppMainConstants.AppColor.btnContainerDeSelectedColor = jsonColorObject.getString("btnContainerDeSelectedColor");

                            // Product_detalis Screen AppColor
                            AppMainConstants.AppColor.ProductDeatilslblPriceColor = jsonColorObject.getString("ProductDeatilslblPriceColor");
                            AppMainConstants.AppColor.ProductDeatilslblNameColor = jsonColorObject.getString("ProductDeatilslblNameColor");
                            AppMainConstants.AppColor.ProductDeatilslblQtyColor = jsonColorObject.getString("ProductDeatilslblQtyColor");
                            AppMainConstants.AppColor.ProductDeatilslblCategoryColor = jsonColorObject.getString("ProductDeatilslblCategoryColor");
                            AppMainConstants.AppColor.ProductDeatilslblDescriptionColor = jsonColorObject.getString("ProductDeatilslblDescriptionColor");
                            AppMainConstants.AppColor.ProductDeatilsBtnBreakdownColor = jsonColorObject.getString("ProductDeatilsBtnBreakdownColor");
                            AppMainConstants.AppColor.ProductDeatilsBtnProductColor = jsonColorObject.getString("ProductDeatilsBtnProductColor");
                            AppMainConstants.AppColor.ProductDeatilsBtnSpecsColor = jsonColorObject.getString("ProductDeatilsBtnSpecsColor");
                            AppMainConstants.AppColor.tblCellProductDeatilslblName = jsonColorObject.getString("tblCellProductDeatilslblName");
                            AppMainConstants.AppColor.tblCellProductDeatilslblValue = jsonColorObject.getString("tblCellProductDeatilslblValue");
                            AppMainConstants.AppColor.ClsCelllblSizeBGColor = jsonColorObject.getString("ClsCelllblSizeBGColor");
                            AppMainConstants.AppColor.ClsCelllblSizeTextColor = jsonColorObject.getString("ClsCelllblSizeTextColor");

                            // Payment Screen AppColor

                            AppMainConstants.AppColor.tblCellPaymentTextColor = jsonColorObject.getString("tblCellPaymentTextColor");

                            // Contact Us Screen AppColor
                            AppMainConstants.AppColor.ContactUsNameTextColor = jsonColorObject.getString("ContactUsNameTextColor");
                            AppMainConstants.AppColor.ContactUsBGColor = jsonColorObject.getString("ContactUsBGColor");
                            AppMainConstants.AppColor.ContactUsComNameTextColor = jsonColorObject.getString("ContactUsComNameTextColor");
                            AppMainConstants.AppColor.ContactUsAddressTextColor = jsonColorObject.getString("ContactUsAddressTextColor");
                            AppMainConstants.AppColor.ContactUsContactTextColor = jsonColorObject.getString("ContactUsContactTextColor");
                            AppMainConstants.AppColor.ContactUsEmailTextColor = jsonColorObject.getString("ContactUsEmailTextColor");

                            // Profile Screen AppColor

                            AppMainConstants.AppColor.ProfileHeadingTextColor = jsonColorObject.getString("ProfileHeadingTextColor");
                            AppMainConstants.AppColor.ProfileSubHeadingTextColor = jsonColorObject.getString("ProfileSubHeadingTextColor");


                            // MyAccount Screen AppColor
                            AppMainConstants.AppColor.MyAccountHeadingTextColor = jsonColorObject.getString("MyAccountHeadingTextColor");
                            AppMainConstants.AppColor.MyAccountSubHeadingTextColor = jsonColorObject.getString("MyAccountSubHeadingTextColor");

                            // Notification Screen AppColor
                            AppMainConstants.AppColor.NotificationHeadingTextColor = jsonColorObject.getString("NotificationHeadingTextColor");
                            AppMainConstants.AppColor.NotificationSubHeadingTextColor = jsonColorObject.getString("NotificationSubHeadingTextColor");

                            // Order Filter AppColor
                            AppMainConstants.AppColor.OrderFilterDropdownColor = jsonColorObject.getString("OrderFilterDropdownColor");
                            AppMainConstants.AppColor.OrderFilterbtnClearBGColor = jsonColorObject.getString("OrderFilterbtnClearBGColor");
                            AppMainConstants.AppColor.OrderFilterbtnOkBGColor = jsonColorObject.getString("OrderFilterbtnOkBGColor");
                            AppMainConstants.AppColor.OrderFilterbtnAscTextColor = jsonColorObject.getString("OrderFilterbtnAscTextColor");
                            AppMainConstants.AppColor.OrderFilterbtnDescTextColor = jsonColorObject.getString("OrderFilterbtnDescTextColor");
                            AppMainConstants.AppColor.OrderFilterbtnLtHTextColor = jsonColorObject.getString("OrderFilterbtnLtHTextColor");
                            AppMainConstants.AppColor.OrderFilterbtnHtLTextColor = jsonColorObject.getString("OrderFilterbtnHtLTextColor");
                            AppMainConstants.AppColor.OrderFilterbtnstatusTextColor = jsonColorObject.getString("OrderFilterbtnstatusTextColor");

                            // Order detail Screen AppColor

                            AppMainConstants.AppColor.OrderDetailQtyTextColor = jsonColorObject.getString("OrderDetailQtyTextColor");
                            AppMainConstants.AppColor.OrderDetailPriceTextColor = jsonColorObject.getString("OrderDetailPriceTextColor");

                            //  OrderDetailTable AppColor
                            AppMainConstants.AppColor.TblOrderDetailQtyTextColor = jsonColorObject.getString("TblOrderDetailQtyTextColor");
                            AppMainConstants.AppColor.TblOrderDetailPriceTextColor = jsonColorObject.getString("TblOrderDetailPriceTextColor");
                            AppMainConstants.AppColor.TblOrderDetailCategoryTextColor = jsonColorObject.getString("TblOrderDetailCategoryTextColor");
                            AppMainConstants.AppColor.TblOrderDetailNameTextColor = jsonColorObject.getString("TblOrderDetailNameTextColor");

                            // OrderListTable AppColor
                            AppMainConstants.AppColor.TblOrderListDateTextColor = jsonColorObject.getString("TblOrderListDateTextColor");
                            AppMainConstants.AppColor.TblOrderListPriceTextColor = jsonColorObject.getString("TblOrderListPriceTextColor");
                            AppMainConstants.AppColor.TblOrderListNameTextColor = jsonColorObject.getString("TblOrderListNameTextColor");
                            AppMainConstants.AppColor.TblOrderListCategoryTextColor = jsonColorObject.getString("TblOrderListCategoryTextColor");
                            AppMainConstants.AppColor.TblOrderListOrdreNoTextColor = jsonColorObject.getString("TblOrderListOrdreNoTextColor");

                            // OrderListTablebtn AppColor
                            AppMainConstants.AppColor.TblOrderListbtnViewTextColor = jsonColorObject.getString("TblOrderListbtnViewTextColor");
                            AppMainConstants.AppColor.TblOrderListbtnCancelTextColor = jsonColorObject.getString("TblOrderListbtnCancelTextColor");
                            AppMainConstants.AppColor.TblOrderListbtnViewBGColor = jsonColorObject.getString("TblOrderListbtnViewBGColor");
                            AppMainConstants.AppColor.TblOrderListbtnCancelBGColor = jsonColorObject.getString("TblOrderListbtnCancelBGColor");

                            // OrderSummary AppColor
                            AppMainConstants.AppColor.OrderSummaryAllTextColor = jsonColorObject.getString("OrderSummaryAllTextColor");
                            AppMainConstants.AppColor.OrderSummaryOrderTotalTextColor = jsonColorObject.getString("OrderSummaryOrderTotalTextColor");

                            // OrderSummaryTable AppColor
                            AppMainConstants.AppColor.TblOrderSummaryOrderTotalTextColor = jsonColorObject.getString("TblOrderSummaryOrderTotalTextColor");
                            AppMainConstants.AppColor.TblOrderSummaryNameTextColor = jsonColorObject.getString("TblOrderSummaryNameTextColor");
                            AppMainConstants.AppColor.TblOrderSummaryQtyTextColor = jsonColorObject.getString("TblOrderSummaryQtyTextColor");
                            AppMainConstants.AppColor.TblOrderSummaryPriceTextColor = jsonColorObject.getString("TblOrderSummaryPriceTextColor");
                            AppMainConstants.AppColor.TblOrderSummaryBrandTextColor = jsonColorObject.getString("TblOrderSummaryBrandTextColor");

                            // Login Screen AppColor
                            AppMainConstants.AppColor.SignUpbtnBGColor = jsonColorObject.getString("SignUpbtnBGColor");
                            AppMainConstants.AppColor.SignUptxtColor = jsonColorObject.getString("SignUptxtColor");
                            AppMainConstants.AppColor.SignUptxtBGColor = jsonColorObject.getString("SignUptxtBGColor");
                            AppMainConstants.AppColor.SignUpBGColor = jsonColorObject.getString("SignUpBGColor");

                            // Cart Screen AppColor
                            AppMainConstants.AppColor.CartQtyColor = jsonColorObject.getString("CartQtyColor");
                            AppMainConstants.AppColor.CartcategoryColor = jsonColorObject.getString("CartcategoryColor");
                            AppMainConstants.AppColor.CartPriceColor = jsonColorObject.getString("CartPriceColor");
                            AppMainConstants.AppColor.CartcartItemColor = jsonColorObject.getString("CartcartItemColor");
                            AppMainConstants.AppColor.CartTotalItemColor = jsonColorObject.getString("CartTotalItemColor");

                            // NoDataLayout AppColor
                            AppMainConstants.AppColor.NoDataHeadingColor = jsonColorObject.getString("NoDataHeadingColor");
                            AppMainConstants.AppColor.NoDatabtnBGColor = jsonColorObject.getString("NoDatabtnBGColor");

                            // The side-menu colours have no heading comment but follow the same
                            // rule as the rest of this block: they are required once
                            // cartCounterTextColor is present.
                            AppMainConstants.AppColor.SideMenuTitleColor = jsonColorObject.getString("SideMenuTitleColor");
                            AppMainConstants.AppColor.SideMenuSubTitleColor = jsonColorObject.getString("SideMenuSubTitleColor");

                            //LoginScreen InputLabel
                            AppMainConstants.AppColor.LoginTitleColor = jsonColorObject.getString("LoginTitleColor");

                            // Unlike the block above, each of these last six keys is checked with
                            // has, so a colour object without them just keeps the current AppColor
                            // values.
                            if (jsonColorObject.has("iconsTintColor")) {
                                AppMainConstants.AppColor.iconsTintColor = jsonColorObject.getString("iconsTintColor");
                            }

                            if (jsonColorObject.has("lblRecentProductCategoryTextColor")) {
                                AppMainConstants.AppColor.lblRecentProductCategoryTextColor = jsonColorObject.getString("lblRecentProductCategoryTextColor");
                            }

                            if (jsonColorObject.has("lblOrderSummaryDeliveryDateTextColor")) {
                                AppMainConstants.AppColor.lblOrderSummaryDeliveryDateTextColor = jsonColorObject.getString("lblOrderSummaryDeliveryDateTextColor");
                            }

                            if (jsonColorObject.has("lblProfileUserName")) {
                                AppMainConstants.AppColor.lblProfileUserName = jsonColorObject.getString("lblProfileUserName");
                            }

                            if (jsonColorObject.has("lblProfileCompanyName")) {
                                AppMainConstants.AppColor.lblProfileCompanyName = jsonColorObject.getString("lblProfileCompanyName");
                            }

                            if (jsonColorObject.has("lblNotificationStatus")) {
                                AppMainConstants.AppColor.lblNotificationStatus = jsonColorObject.getString("lblNotificationStatus");
                            }
                        }
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed and the listener gets no failure call, so to
                    // the caller a malformed colour response looks like a success after
                    // onHideProgress.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage, int responseCode) {

                // Request failure is the only path on which getColorCode reports an error to the
                // listener.
                splashFinishListener.onHideProgress();
                splashFinishListener.onFailure(errorMessage, responseCode);
            }
        });

        // Placed after the request call rather than inside a callback, so the saved message list
        // is cleared on every call to getColorCode, whatever the colour request's outcome.
        PrefHelper.getInstance().setString("key_saved_message_list", "");
    }
}

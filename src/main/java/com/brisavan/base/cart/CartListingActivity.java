/*
 * Shows the signed-in user's cart as a list, lets the user change quantities or remove lines, and
 * works out the amount to pay before handing it to checkout. Cart data arrives through the
 * presenter's CartView callbacks, which fill orderDetailModelList, feed the adapter and call
 * setTotalAmount. Edits from the adapter come back through OnUpdateCartListener and go to the
 * presenter, and its result updates the list and totals again. setTotalAmount turns stored
 * shipping and GST preferences into ShippingCharge, TotalPaybleAmount and taxJson, which
 * onClickCheckout passes to CheckoutActivity. A cart load must succeed first, because checkout and
 * edits read orderModel's order id.
 */
package com.brisavan.base.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.ShippingChargesBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CartListingActivity extends BaseActivity implements View.OnClickListener, CartView, OnUpdateCartListener {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.rvEditOrderDetails)
    RecyclerView rvCartListing;
    @BindView(R.id.srEditOrderDetails)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tvPriceCount)
    AppCompatTextView tvPriceCount;
    @BindView(R.id.btnProcessToCheckOut)
    AppCompatButton btnProcessToCheckOut;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;
    @BindView(R.id.llHeader)
    LinearLayout llHeader, llHeaderMain;
    @BindView(R.id.tvlblOptions)
    AppCompatTextView tvlblOptions, tvlblTotalValue, tvTotalValue;
    @BindView(R.id.etCouponCode)
    EditTextRalewayRegular etCouponCode;
    @BindView(R.id.tvApplyCoupon)
    AppCompatTextView tvApplyCoupon;
    @BindView(R.id.ivTagCoupon)
    AppCompatImageView ivTagCoupon;
    @BindView(R.id.llMenu)
    LinearLayout llMenu, llTotalValues, llCouponCode, llCartSummary;
    @BindView(R.id.tvlblShippingCharges)
    AppCompatTextView tvlblShippingCharges, tvShippingCharges,
            tvlblDiscount, tvDiscount, tvlblAmountPayable, tvAmountPayable,
            tvlblCGST, tvCGST, tvlblSGST, tvSGST,
            tvlblIGST, tvIGST;

    /**
     * Rebuilt by setTotalAmount on each GST calculation with the applied rates and their prices.
     * Checkout sends it as a string, or as an empty string while it is still null.
     */
    JSONObject taxJson;

    //Text input layout for code
    @BindView(R.id.tilCouponCode)
    TextInputLayout tilCouponCode;

    @BindView(R.id.llCGST)
    LinearLayout llCGST, llSGST, llIGST;

    private CartPresenter c_Presenter;
    private List<Object> cartBeanList;
    private CartListingAdapter cartListingAdapter;
    private LinearLayoutManager llmCartListingManager;
    UUID userId = null;
    private static int pageNo = 1;
    private boolean loading = true;
    /**
     * When true, the next cart response clears the list before appending, and the flag is then
     * reset.
     */
    private boolean isRefresh = false;
    /**
     * Last non-empty cart response. It is set in the same step that appends lines, so a non-empty
     * orderDetailModelList means this is set.
     */
    private OrderModel orderModel;

    /**
     * Lines gathered across cart responses. The same instance is handed to the adapter, and
     * pull-to-refresh and removals change it in place.
     */
    private List<OrderDetailModel> orderDetailModelList = new ArrayList<>();

    /**
     * Item total plus shipping plus GST, as worked out by the latest setTotalAmount call. It is
     * sent to checkout as "amount".
     */
    double TotalPaybleAmount = 0.0;
    /**
     * Reset to zero at the start of every setTotalAmount call, then set to the charge of the
     * matching shipping option.
     */
    double ShippingCharge = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_listing);
        // Must run after setContentView and before the set-up helpers below, because each of them
        // touches bound views.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderLayout();
        initializeViewControls();
        setNoDataFoundData();
        c_Presenter = new CartPresenterImpl(this);
        // Stays null when no user model or user id exists, and the presenter calls below still
        // receive it.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null)
            userId = UserModel.getInstance().getUserId();
        c_Presenter.getMerchantSettings(this, false);

        // First page of the cart: the offset is the current list size, 0 here, with 10 lines
        // requested.
        c_Presenter.getCartListing(this, userId, 1, orderDetailModelList.size(), 10, true);

    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // colour constant must be a valid colour string.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));


        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvPriceCount.setTextColor(Color.parseColor(Constant.AppColor.CartTotalItemColor));
        btnProcessToCheckOut.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        tvlblOptions.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvApplyCoupon.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        tvApplyCoupon.setBackgroundColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblTotalValue.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTotalValue.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblShippingCharges.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvShippingCharges.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblDiscount.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvDiscount.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));


        tvlblAmountPayable.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvAmountPayable.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblCGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvCGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblSGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvSGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblIGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvIGST.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        ColorComponents.setIconTint(this, ivTagCoupon, Constant.AppColor.BLACK_COLOR);
        ColorComponents.setBackgroundTint(btnProcessToCheckOut, Constant.AppColor.STR_FOOTER_COLOR);

        btnProcessToCheckOut.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    /**
     * This method is used to set header layout.
     */
    public void setHeaderLayout() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_cart));
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the offset passed next 0, so the reload starts at the first
                // line and its response appends to an empty list.
                orderDetailModelList.clear();
                c_Presenter.getCartListing(CartListingActivity.this, userId, 1, orderDetailModelList.size(), 10, true);
                // Undoes the empty state that a cart with no lines leaves behind, so reloaded rows
                // can be seen.
                if (rvCartListing.getVisibility() == View.GONE) {
                    rvCartListing.setVisibility(View.VISIBLE);
                    llNoDataFound.setVisibility(View.GONE);
                }
                // Pending edits kept by the adapter are dropped, because the rows are about to be
                // reloaded from the server.
                if (cartListingAdapter != null)
                    cartListingAdapter.clearExistingCartChanges();
            }
        });
    }

    public void initializeViewControls() {
        btnProcessToCheckOut.setOnClickListener(this);
        cartBeanList = new ArrayList<>();
        llmCartListingManager = new LinearLayoutManager(this);
        rvCartListing.setLayoutManager(llmCartListingManager);
        // The adapter gets the activity's own list instance, and this activity as the listener for
        // quantity and delete callbacks.
        cartListingAdapter = new CartListingAdapter(this, orderDetailModelList, this);
        rvCartListing.setAdapter(cartListingAdapter);

        // Zero placeholders that stay until the first successful load runs setTotalAmount.
        tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(ShippingCharge)));
        tvCGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvSGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvIGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvDiscount.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));

        // For the PRABAI app type the shipping row is labelled as delivery charges. The amount
        // itself is worked out the same way.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI)
            tvlblShippingCharges.setText(R.string.str_delivery_charges);
    }

    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_cart_item_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_cart_item_found_desc));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnProcessToCheckOut) {
            // The checkout button always sends 0 as the isShoppingCart extra.
            onClickCheckout(0);
        } else if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }

    public void onClickCheckout(int isShoppingCart) {
        // With an empty cart nothing happens, not even a message.
        if (orderDetailModelList != null && orderDetailModelList.size() > 0) {
            boolean isProductDeleted = false;
            ArrayList<String> unAvailableProduct = new ArrayList<>();
            for (int i = 0; i < orderDetailModelList.size(); i++) {
                // A line counts as unavailable when its product has a deletion time or status 0.
                // All names are collected so one dialog lists every such product.
                if (orderDetailModelList.get(i).getProductModel().getProductDeletedAt() != null || orderDetailModelList.get(i).getProductModel().getProductStatus() == 0) {
                    unAvailableProduct.add(orderDetailModelList.get(i).getProductModel().getProductName());
                    isProductDeleted = true;
                }
            }

            if (!isProductDeleted) {
                // basicPrice is the adapter's amount, while the payable amount is whatever the
                // last setTotalAmount left in TotalPaybleAmount.
                double amount = cartListingAdapter.getAmountCount();
                double amountPayable = TotalPaybleAmount;
                String tax = "";
                if (taxJson != null)
                    tax = taxJson.toString();
                // Safe to read here because the list is non-empty, and lines are only appended in
                // the same step that stores orderModel.
                UUID orderId = orderModel.getOrderId();
                startActivitywithAnimation(new Intent(this, CheckoutActivity.class).putExtra("amount", amountPayable).putExtra("basicPrice", amount).putExtra("tax", tax).putExtra("shippingCharge", ShippingCharge).putExtra("isShoppingCart", isShoppingCart).putExtra("orderId", orderId.toString()), false);

            } else {
                // Checkout is blocked until the listed products are removed from the cart. The
                // dialog button only dismisses it.
                CustomDialog.showAlertDialog(CartListingActivity.this, getCommonSeperatedString(unAvailableProduct) + " \n\nAbove products are disable or not available, so you have to remove from cart.", "Ok", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }
    }

    String getCommonSeperatedString(ArrayList<String> unAvailableProduct) {
        // The caller passes at least one name. With an empty list, lastIndexOf returns -1 and
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        StringBuffer builder = new StringBuffer();
        for (String str : unAvailableProduct) {
            builder.append(str);
            builder.append(", ");
        }
        // Only the last comma is removed and its space stays. ["A","B"] builds "A, B, ", the last
        // ", " is at index 4, and the result is "A, B ".
        builder.deleteCharAt(builder.lastIndexOf(", "));
        return builder.toString();
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfGetCartListing(OrderModel orderModel) {
        if (isRefresh) {
            orderDetailModelList.clear();
            isRefresh = false;
        }
        // A null response or one with no lines switches to the empty state and disables checkout.
        if (orderModel != null && !orderModel.getOrderDetailModelList().isEmpty()) {
            this.orderModel = orderModel;
            orderDetailModelList.addAll(orderModel.getOrderDetailModelList());

            llNoDataFound.setVisibility(View.GONE);
            llTotalValues.setVisibility(View.VISIBLE);
            llCartSummary.setVisibility(View.VISIBLE);
            rvCartListing.setVisibility(View.VISIBLE);
            // The adapter gets only this response's lines, while the activity's list keeps all
            // lines appended so far.
            cartListingAdapter.refreshList(orderModel.getOrderDetailModelList());
            tvPriceCount.setVisibility(View.VISIBLE);
            setTotalAmount();
            btnProcessToCheckOut.setEnabled(true);
        } else {
            btnProcessToCheckOut.setEnabled(false);
            llNoDataFound.setVisibility(View.VISIBLE);

            llTotalValues.setVisibility(View.GONE);
            llCartSummary.setVisibility(View.GONE);
            rvCartListing.setVisibility(View.GONE);
            tvPriceCount.setVisibility(View.GONE);
        }
        // The pull-to-refresh spinner is stopped for both outcomes. The failure callback does the
        // same.
        if (swipeToRefresh.isRefreshing())
            swipeToRefresh.setRefreshing(false);
    }

    public void setTotalAmount() {
        // Item total first, then shipping and GST are layered on top. Views showing the payable
        // amount are overwritten in that order.
        tvPriceCount.setText(cartListingAdapter.getSizeAndAmountCount());
        tvTotalValue.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate((cartListingAdapter.getTotalAmountCount()))));
        tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate((cartListingAdapter.getTotalAmountCount()))));
        TotalPaybleAmount = cartListingAdapter.getTotalAmountCount();
        // Both shipping values start at zero on each call, so a charge from an earlier total does
        // not carry over when no option matches.
        double shipping = 0.0f;
        ShippingCharge = 0.0f;
        Double amount = cartListingAdapter.getTotalAmountCount();
        // Shipping is worked out only when the preference flag is on and the stored rules JSON is
        // not empty.
        if (PrefHelper.getInstance().getBoolean("shipping_charge_enabled", false)) {
            String shippingMerchant_info = PrefHelper.getInstance().getString("shipping_charge_info", "");
            if (!shippingMerchant_info.isEmpty()) {
                List<ShippingChargesBean> shippingChargesBeanList = new ArrayList<>();
                // A TypeToken is needed because Gson cannot see the List element type from
                // List.class under type erasure.
                Type type = new TypeToken<List<ShippingChargesBean>>() {
                }.getType();
                shippingChargesBeanList = new Gson().fromJson(shippingMerchant_info, type);
                if (shippingChargesBeanList != null && shippingChargesBeanList.size() > 0) {
                    // Only the first rule with id 3 and status 1 is used. The break after its
                    // options ends the search even when none of them matched.
                    for (int i = 0; i < shippingChargesBeanList.size(); i++) {
                        // id 3 is the order-value-wise shipping rule
                        if (shippingChargesBeanList.get(i).getId() == 3 && shippingChargesBeanList.get(i).getStatus() == 1) {
                            List<ShippingChargesBean.Option> shippingPriceOptionList = new ArrayList<>();
                            if (shippingChargesBeanList.get(i).getOptions() != null && shippingChargesBeanList.get(i).getOptions().size() > 0) {
                                shippingPriceOptionList = shippingChargesBeanList.get(i).getOptions();
                                for (int j = 0; j < shippingPriceOptionList.size(); j++) {
                                    // An option with maxCondition is open-ended and needs only
                                    // amount >= minValue. With options {0–499: 50} and {500+: 0},
                                    // an amount of 800 picks the second, so shipping is 0.
                                    if (shippingPriceOptionList.get(j).getMaxCondition()) {
                                        if (amount >= shippingPriceOptionList.get(j).getMinValue()) {
                                            shipping = shippingPriceOptionList.get(j).getCharges();
                                            ShippingCharge = shipping;
                                            break;
                                        }
                                    } else {
                                        // Both bounds are inclusive and the first matching option
                                        // wins. With the options above, an amount of 300 gives a
                                        // shipping charge of 50.
                                        if (amount >= shippingPriceOptionList.get(j).getMinValue() && amount <= shippingPriceOptionList.get(j).getMaxValue()) {
                                            shipping = shippingPriceOptionList.get(j).getCharges();
                                            ShippingCharge = shipping;
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        // A zero charge leaves the payable amount at the item total set above.
        if (shipping != 0) {
            double totalAmount = amount + shipping;
            TotalPaybleAmount = totalAmount;
            tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(totalAmount))));
        }

        tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(shipping)));

        // GST is applied only when the flag is on and merchant GST details are stored. If the
        // details are empty, the tax rows keep their current state.
        if (PrefHelper.getInstance().getBoolean("GSTEnabled", false)) {
            String gstDetails = PrefHelper.getInstance().getString("gst_merchant_info", "");
            if (!gstDetails.isEmpty()) {
                MerchantInfoBean merchantInfoBean = new Gson().fromJson(gstDetails, MerchantInfoBean.class);
                //Tax values
                Double totalAmount = cartListingAdapter.getTotalAmountCount();
                // Rates are percentages, so they are divided by 100 below.
                double cgst = merchantInfoBean.getCGST();
                double cgstPrice = 0.0f;
                double sgst = merchantInfoBean.getSGST();
                double sgstPrice = 0.0f;
                double igst = merchantInfoBean.getIGST();
                double igstPrice = 0.0f;
                String countryName;
                // The country comes from the billing address JSON when there is one. If that JSON
                // fails to parse, it falls back to the user's country.
                if (Validation.isValidString(UserModel.getInstance().getBillingaddress())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(UserModel.getInstance().getBillingaddress());
                        // optString returns "" when the key is missing, and "" is treated below as
                        // outside India.
                        countryName = jsonObject.optString("countryname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        countryName = UserModel.getInstance().getCountryname();
                    }

                } else {
                    countryName = UserModel.getInstance().getCountryname();
                }
                // The comparison ignores case, so "India" and "INDIA" both take the CGST/SGST
                // branch.
                if (!countryName.toLowerCase().equals("india")) {
                    //for location out of india show IGST price

                    llCGST.setVisibility(View.GONE);
                    llSGST.setVisibility(View.GONE);
                    llIGST.setVisibility(View.VISIBLE);

                    // With a zero rate, the IGST amount view keeps its earlier text, the 0.0
                    // placeholder on a fresh screen.
                    if (igst != 0) {
                        igstPrice = (totalAmount * igst) / 100;
                        tvIGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(igstPrice))));
                    }

                    // Tax is taken on the item total only, and shipping is added untaxed. With
                    // 1000 at 18% IGST and 50 shipping, that is 1000 + 180 + 50 = 1230.
                    totalAmount = totalAmount + igstPrice + ShippingCharge;
                    TotalPaybleAmount = totalAmount;
                    tvlblIGST.setText(StringUtils.getAppKeyValue(this, R.string.str_igst) + " (" + igst + "%" + ")");

                    tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(totalAmount))));

                    // A new object replaces any earlier one, so checkout sees only the rates for
                    // the country used in this pass.
                    taxJson = new JSONObject();
                    try {
                        taxJson.put("igst", igst);
                        taxJson.put("igstPrice", igstPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    //for location in india show CGST,SGST price

                    llCGST.setVisibility(View.VISIBLE);
                    llSGST.setVisibility(View.VISIBLE);
                    llIGST.setVisibility(View.GONE);

                    // Each rate is applied to the same item total. With 1000 at 9% CGST and 9%
                    // SGST plus 50 shipping, that is 1000 + 90 + 90 + 50 = 1230.
                    if (cgst != 0) {
                        cgstPrice = (totalAmount * cgst) / 100;
                        tvCGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(cgstPrice))));
                    }
                    if (sgst != 0) {
                        sgstPrice = (totalAmount * sgst) / 100;
                        tvSGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(sgstPrice))));
                    }
                    totalAmount = totalAmount + cgstPrice + sgstPrice + ShippingCharge;
                    TotalPaybleAmount = totalAmount;
                    tvlblCGST.setText(StringUtils.getAppKeyValue(this, R.string.str_cgst) + " (" + cgst + "%" + ")");
                    tvlblSGST.setText(StringUtils.getAppKeyValue(this, R.string.str_sgst) + " (" + sgst + "%" + ")");
                    tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(totalAmount))));

                    // Both rates and both computed prices are sent to checkout under these keys.
                    taxJson = new JSONObject();
                    try {
                        taxJson.put("cgst", cgst);
                        taxJson.put("sgst", sgst);
                        taxJson.put("cgstPrice", cgstPrice);
                        taxJson.put("sgstPrice", sgstPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            //hide tax details if GST is disable

            llCGST.setVisibility(View.GONE);
            // With GST off, every tax row is hidden and the payable amount keeps the value from
            // the shipping step.
            llSGST.setVisibility(View.GONE);
            llIGST.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the count view again before recomputing, since the empty state may have hidden it.
     */
    public void updateCartSizeAndAmount() {
        tvPriceCount.setVisibility(View.VISIBLE);
        setTotalAmount();
    }

    @Override
    public void onFailureOfGetCartListing(String message, int errorCode) {
        // The message is shown as a snackbar anchored to the header. Lines already listed are left
        // as they are.
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        if (swipeToRefresh.isRefreshing())
            swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccessOfUpdateCartDetails(int cartCounter) {
        // The new count goes into the shared Constant.CART_COUNTER before this screen closes.
        Constant.CART_COUNTER = cartCounter;
        exitActivityWithAnimation();
    }

    @Override
    public void onSuccessOfSingleUpdateCartDetails(boolean isItemRemoved, int position, boolean isQtyChanged, int qty, int cartCounter) {
        Constant.CART_COUNTER = cartCounter;
        // The quantity is written into the adapter's data before recomputing, so the totals use
        // the new value.
        if (isQtyChanged) {
            cartListingAdapter.setQuantityToData(position, qty);
            setTotalAmount();
        }

        // A position of -1 means there is no row to remove, even when the item was reported
        // removed.
        if (isItemRemoved && position != -1) {
            orderDetailModelList.remove(position);
            cartListingAdapter.refreshList(orderDetailModelList);
            // Mirrors the empty state of a load: hides the list and summary and disables checkout.
            if (orderDetailModelList.isEmpty()) {
                rvCartListing.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);

                llTotalValues.setVisibility(View.GONE);
                llCartSummary.setVisibility(View.GONE);
                tvPriceCount.setVisibility(View.GONE);
                btnProcessToCheckOut.setEnabled(false);
            } else {
                btnProcessToCheckOut.setEnabled(true);
                tvPriceCount.setVisibility(View.VISIBLE);
                setTotalAmount();
            }
        }

        // After every single-line update, the cart count is requested again from the presenter.
        getCartCounter();


    }

    @Override
    public void onFailureOfUpdateCartDetails(String message, int errorCode, boolean isItemuChanged) {
        // When an item was changed, the adapter is refreshed from the activity's own list of
        // lines.
        if (isItemuChanged && cartListingAdapter != null)
            cartListingAdapter.refreshList(orderDetailModelList);
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCounter) {
        Constant.CART_COUNTER = cartCounter;
    }

    private void getCartCounter() {
        // Skipped without a user model. Otherwise userId may still be null when it is passed on.
        if (UserModel.getInstance() != null) {
            c_Presenter.getCartCounter(CartListingActivity.this, false, userId);
        }
    }

    @Override
    public void onFailureOfProceedToCheckout(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onQtyUpdateCart(int position) {
        // Needs a cart load to have succeeded first, since orderModel is read without a null
        // check.
        UUID orderId = orderModel.getOrderId();
        List<CartUpdateChangesBean> setCartUpdateChanges = cartListingAdapter.getUpdatedCartDetails();
        double amount = getAmountOfUnchangedLines(setCartUpdateChanges);
        // Sends every pending change from the adapter plus the total of the other lines, so the
        // request covers the whole cart.
        c_Presenter.updateCartDetails(CartListingActivity.this, userId, orderId, amount, 1, setCartUpdateChanges, position, true);
    }

    @Override
    public void onDeleteCart(int position) {
        // Builds exactly the same request as a quantity change. The adapter's changes list and the
        // position tell them apart.
        UUID orderId = orderModel.getOrderId();
        List<CartUpdateChangesBean> setCartUpdateChanges = cartListingAdapter.getUpdatedCartDetails();
        double amount = getAmountOfUnchangedLines(setCartUpdateChanges);
        c_Presenter.updateCartDetails(CartListingActivity.this, userId, orderId, amount, 1, setCartUpdateChanges, position, true);
    }

    /**
     * The cart total without the lines in the changes list; the request adds those at their new
     * quantities, so it sends the total of the whole cart.
     */
    private double getAmountOfUnchangedLines(List<CartUpdateChangesBean> changes) {
        // Starts from the adapter's amount and takes out each changed line's quantity times the
        // change's amount. With 1000 and a changed line of quantity 2 at 150, the result is 700.
        double amount = cartListingAdapter.getAmountCount();
        for (CartUpdateChangesBean bean : changes) {
            for (OrderDetailModel line : orderDetailModelList) {
                // A line listed twice among the changes is taken out twice.
                if (line.getOrderDetailId().equals(bean.getOrderDetailsId()))
                    amount -= line.getOrderDetailQuantity() * bean.getOrderDetailsAmount();
            }
        }
        return amount;
    }

    @Override
    public void onSuccessOfMerchantSetting() {

    }
}

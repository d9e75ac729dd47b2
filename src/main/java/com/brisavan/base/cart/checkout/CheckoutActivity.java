/*
 * Runs the checkout screen: it shows the user's saved billing and shipping addresses, lets them be
 * edited or swapped through the add-address and select-address screens, and places the order.
 * Addresses arrive either from the user-details call (onSuccessOfGetUserDetails) or from activity
 * results. Each one is copied into an UpdateAddressBean: deliveryUpdateAddress takes the billing
 * side and shippingUpdateAddress the shipping side. Placing an order needs both beans. The order
 * is then either submitted directly or first paid through Razorpay and submitted in
 * onPaymentSuccess. After the order call succeeds, the transaction details are stored, and only
 * that success opens the order-success screen.
 */
package com.brisavan.base.cart.checkout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.UpdateAddressBean;
import com.brisavan.base.cart.address.AddAddressActivity;
import com.brisavan.base.cart.address.AddressPresenterImpl;
import com.brisavan.base.cart.address.AddressView;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.payment.PaymentPresenter;
import com.brisavan.base.payment.PaymentPresenterImpl;
import com.brisavan.base.payment.PaymentView;
import com.brisavan.base.payment.RozerPay;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.CheckBoxRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both the address and payment presenters, and as the Razorpay result
 * listener, so every server or payment reply comes back to one of the callbacks in this class.
 */
public class CheckoutActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener, AddressView, PaymentView {

    /**
     * Request code for AddAddressActivity launches (add or edit); its results are handled in the
     * first branch of onActivityResult.
     */
    public static int REQUEST_CODE = 101;
    /**
     * Request code for SelectAddressActivity launches; its results are handled in the second
     * branch of onActivityResult.
     */
    public static int SELECT_ADDRESS_REQUEST_CODE = 102;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    TextViewRalewaySemibold tvTitle;

    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;

    @BindView(R.id.ivSecond)
    AppCompatImageView ivSecond;

    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;

    @BindView(R.id.ivThird)
    AppCompatImageView ivThird;

    @BindView(R.id.tvCartCounter)
    TextViewRalewayMedium tvCartCounter;

    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;

    @BindView(R.id.llNoAddress)
    LinearLayout llNoAddress;

    @BindView(R.id.ivAlert)
    AppCompatImageView ivAlert;

    @BindView(R.id.tvnoAddressMessage)
    TextViewRalewayRegular tvnoAddressMessage;

    @BindView(R.id.btnAddAddress)
    ButtonRalewayRegular btnAddAddress;


    @BindView(R.id.chkSameAsBilling)
    CheckBoxRalewayRegular chkSameAsBilling;

    @BindView(R.id.tvlblBillingChange)
    TextViewRalewayMedium tvlblBillingChange;

    @BindView(R.id.tvlblBillingEdit)
    TextViewRalewayMedium tvlblBillingEdit;

    @BindView(R.id.llBoxBillingAddress)
    CardView llBoxBillingAddress;


    @BindView(R.id.tvBillingName)
    TextViewRalewayMedium tvBillingName;

    @BindView(R.id.tvBillingCellNumber)
    TextViewRalewayRegular tvBillingCellNumber;

    @BindView(R.id.tvBillingAddress)
    TextViewRalewayRegular tvBillingAddress;

    @BindView(R.id.tvlblBillingAddress)
    TextViewRalewaySemibold tvlblBillingAddress;


    @BindView(R.id.llBoxShippingAddress)
    CardView llBoxShippingAddress;

    @BindView(R.id.tvShippingName)
    TextViewRalewayMedium tvShippingName;

    @BindView(R.id.tvShippingCellNumber)
    TextViewRalewayRegular tvShippingCellNumber;

    @BindView(R.id.tvShippingAddress)
    TextViewRalewayRegular tvShippingAddress;

    @BindView(R.id.tvlblShippingAddress)
    TextViewRalewaySemibold tvlblShippingAddress;

    @BindView(R.id.tvlblEmptyList)
    TextViewRalewaySemibold tvlblEmptyList;

    @BindView(R.id.tvlblShippingChange)
    TextViewRalewayMedium tvlblShippingChange;

    @BindView(R.id.tvlblShippingEdit)
    TextViewRalewayMedium tvlblShippingEdit;


    @BindView(R.id.llAddSelectShippingAddress)
    LinearLayout llAddSelectShippingAddress;

    @BindView(R.id.tvlblAddSelectShippingAddress)
    TextViewRalewayRegular tvlblAddSelectShippingAddress;

    @BindView(R.id.llMainAddress)
    LinearLayout llMainAddress;

    @BindView(R.id.btnProcessToCheckOut)
    ButtonRalewayRegular btnProcessToCheckOut;

    /**
     * While true, every billing address chosen is also copied into the shipping bean. Only
     * unchecking the checkbox sets it to false, and nothing in this class sets it back to true.
     */
    boolean isSame = true;


    /**
     * Loads user details and the cart counter, and submits the order; replies come back through
     * the AddressView callbacks.
     */
    AddressPresenterImpl addressPresenter;
    /**
     * Fetches payment settings and stores transaction details; replies come back through the
     * PaymentView callbacks.
     */
    PaymentPresenter paymentPresenter;

    RozerPay rozerPay;

    /**
     * Boxed total from the intent; it is unboxed into totalAmount wherever the order is submitted.
     */
    Double amount;
    double basicPrice;
    /**
     * Stays empty until a payment setting named RazorPay arrives; its emptiness decides whether
     * the payment dialog offers Razorpay.
     */
    String strRazorPaykey = "";
    String orderId;
    /**
     * Payment choice from the dialog: 0 before any choice or after a payment error, otherwise 1 or
     * 2. onSuccessOfProceedToCheckout reads it to pick the transaction code.
     */
    int selectedPaymentMode = 0;

    /**
     * Raw JSON address strings from UserModel, normalised to "" when null, and passed to
     * SelectAddressActivity so it can show them.
     */
    String billingSavedaddress = "";
    String shippingSavedaddress = "";
    /**
     * JSON of the billing and shipping addresses currently on screen, passed to AddAddressActivity
     * when the matching edit link is tapped.
     */
    String SelectedBillingAddress = "";
    String SelectedShippingAddress = "";
    /**
     * Stays null when there is no logged-in user id; then user details are never requested and the
     * address panels stay as the layout defines them.
     */
    UUID userId = null;

    /**
     * Razorpay payment id set in onPaymentSuccess; it remains "" for orders placed without
     * Razorpay.
     */
    String transactionId = "";
    /**
     * Shipping-side address bean; it is null until an address is loaded and is cleared when the
     * same-as-billing box is unchecked.
     */
    UpdateAddressBean shippingUpdateAddress;
    /**
     * Billing-side address bean, filled from the billing address despite its name; its email and
     * GST fields are the ones checked at order time.
     */
    UpdateAddressBean deliveryUpdateAddress;

    String tax = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the @BindView fields can be found,
        // and binding must finish before any view is styled below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        paymentPresenter = new PaymentPresenterImpl(this);
        addressPresenter = new AddressPresenterImpl(this);

        // Both checks are needed because getInstance may return null and the user id may be unset.
        if (UserModel.getInstance() != null)
            if (UserModel.getInstance().getUserId() != null)
                userId = UserModel.getInstance().getUserId();

        // Colours are applied from Constant.AppColor strings; Color.parseColor throws on a
        // malformed colour string.
        setDesignViewsAndColor();

        if (getIntent() != null) {
            // Missing extras fall back to 0. orderId and tax stay null when absent and are passed
            // on as they are.
            amount = getIntent().getDoubleExtra("amount", 0);
            basicPrice = getIntent().getDoubleExtra("basicPrice", 0);
            orderId = getIntent().getStringExtra("orderId");
            tax = getIntent().getStringExtra("tax");
            // Not used on this screen beyond being passed through to proceedToCheckout.
            isShoppingCart = getIntent().getIntExtra("isShoppingCart", 0);
            ShippingCharge = getIntent().getDoubleExtra("shippingCharge", 0);
        }

        setHeaderLayout();
        initializeViewControls();

        if (userId != null) {
            // Requesting user details triggers onSuccessOfGetUserDetails, which fills both address
            // cards and the two bean fields.
            addressPresenter.getUserDetails(this, userId, true);
        }

        // Fills strRazorPaykey. If the user taps place order before this reply arrives, the dialog
        // is told Razorpay is unavailable.
        paymentPresenter.getPaymentSettings(this, false);
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        tvlblBillingEdit.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvlblShippingEdit.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

        btnAddAddress.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        ColorComponents.setBackgroundTint(btnAddAddress, Constant.AppColor.STR_FOOTER_COLOR);

        btnProcessToCheckOut.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        btnProcessToCheckOut.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        btnProcessToCheckOut.setText(StringUtils.getAppKeyValue(this, R.string.place_order));
    }

    //Set Header Layout and its View, Click Events
    public void setHeaderLayout() {
        // The back icon is tinted and wired to onClick, which routes it to
        // exitActivityWithAnimation.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    public void initializeViewControls() {
        // Every clickable view uses this activity as its listener, so all taps are dispatched by
        // view id in onClick.
        btnProcessToCheckOut.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        tvlblBillingEdit.setOnClickListener(this);
        tvlblShippingEdit.setOnClickListener(this);

        llAddSelectShippingAddress.setOnClickListener(this);

        tvlblBillingChange.setOnClickListener(this);
        tvlblShippingChange.setOnClickListener(this);

        // Only the unchecked state is handled. It hides the checkbox so it cannot be ticked again,
        // clears the shipping bean so ordering stays blocked, and shows the select-shipping prompt
        // until a shipping address returns.
        chkSameAsBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    isSame = false;
                    shippingUpdateAddress = null;
                    llAddSelectShippingAddress.setVisibility(View.VISIBLE);
                    llBoxShippingAddress.setVisibility(View.GONE);
                    chkSameAsBilling.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Switches on the tapped view's id; the two change actions share SelectAddressActivity and
        // differ only in the isFor flag.
        switch (v.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.btnAddAddress: {
                // Opens a blank add-address form; on return the first branch of onActivityResult
                // reloads user details.
                startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("isForAddAddress", true), REQUEST_CODE, false);
                break;
            }
            case R.id.tvlblBillingEdit: {
                // Passes the billing JSON currently shown so the form opens pre-filled.
                startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("selectedAddress", SelectedBillingAddress).putExtra("isForBillingAddress", true), REQUEST_CODE, false);
                break;
            }
            case R.id.tvlblShippingEdit: {
                startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("selectedAddress", SelectedShippingAddress).putExtra("isForShippingAddress", true), REQUEST_CODE, false);
                break;
            }
            case R.id.llAddSelectShippingAddress:
            case R.id.tvlblShippingChange: {
                // The shipping prompt and the shipping change link open the same selector, which
                // gets both saved address strings.
                startActivitywithResult(new Intent(this, SelectAddressActivity.class).putExtra("shippingSavedaddress", shippingSavedaddress).putExtra("billingSavedaddress", billingSavedaddress).putExtra("isForShippingAddress", true), SELECT_ADDRESS_REQUEST_CODE, false);
                break;
            }
            case R.id.tvlblBillingChange: {
                startActivitywithResult(new Intent(this, SelectAddressActivity.class).putExtra("shippingSavedaddress", shippingSavedaddress).putExtra("billingSavedaddress", billingSavedaddress).putExtra("isForBillingAddress", true), SELECT_ADDRESS_REQUEST_CODE, false);
                break;
            }

            case R.id.btnProcessToCheckOut:

                // With either bean still null the tap does nothing, so at least one address must
                // have loaded first.
                if (shippingUpdateAddress != null && deliveryUpdateAddress != null) {
                    // Copied into a local so the dialog lambda below captures a fixed value.
                    double totalAmount = this.amount;

                    // The beans are serialised with Gson and re-parsed into JSONObjects because
                    // proceedToCheckout takes JSON objects.
                    String strShippingAddress = new Gson().toJson(shippingUpdateAddress);
                    String strBillingAddress = new Gson().toJson(deliveryUpdateAddress);

                    Debug.trace("btnProcessToCheckOut", " Shipping :" + strShippingAddress);
                    Debug.trace("btnProcessToCheckOut", " Billing :" + strBillingAddress);

                    // On a JSONException the fields keep their earlier values, which on a first
                    // tap are still null and end the tap at the checks below.
                    try {
                        shippingJsonObject = new JSONObject(strShippingAddress);
                        deliveryJsonObject = new JSONObject(strBillingAddress);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (shippingJsonObject == null)
                        return;
                    if (deliveryJsonObject == null)
                        return;

                    boolean isGSTAndCompanyNameInvalid = false;

                    // The GST rule applies only when the group_wise_gst_configuration preference
                    // is on and isUserFoundGroupGSTConfigEnabled also returns true. The billing
                    // bean then needs a GSTIN and a company name that are not blank after
                    // trimming; a GSTIN of "  " counts as missing.
                    if (PrefHelper.getInstance().getBoolean("group_wise_gst_configuration", false)) {
                        if (isUserFoundGroupGSTConfigEnabled())

                            if (deliveryUpdateAddress.getGstin() == null || deliveryUpdateAddress.getGstin().trim().isEmpty()
                                    || deliveryUpdateAddress.getCompanyname() == null || deliveryUpdateAddress.getCompanyname().trim().isEmpty()) {
                                isGSTAndCompanyNameInvalid = true;
                            }
                    }

                    if (isGSTAndCompanyNameInvalid){
                        CustomDialog.showAlertDialog(this,
                                StringUtils.getAppKeyValue(this, R.string.str_msg_gst_and_company_name_invalid),
                                getString(R.string.str_ok), false, null);
                        return;
                    }
                    
                    // Sets paymentEnabled before the payment dialog opens;
                    // onSuccessOfProceedToCheckout sets it again after an order succeeds.
                    PrefHelper.getInstance().setBoolean("paymentEnabled", true);
                    // The billing bean's email is the one sent to Razorpay.
                    String rEmail = deliveryUpdateAddress.getEmail();
                    // The boolean tells the dialog whether a Razorpay key exists. The callback
                    // receives 1 or 2, and any other value does nothing.
                    CustomDialog.getInstance().showPaymentViaDialog(this, !strRazorPaykey.isEmpty(), selectedpayment -> {
                        if (selectedpayment == 1) {
                            selectedPaymentMode = selectedpayment;
                            // Choice 1 submits the order at once; the reply goes to
                            // onSuccessOfProceedToCheckout or onFailureOfProceedToCheckout.
                            addressPresenter.proceedToCheckout(CheckoutActivity.this, userId, UUID.fromString(orderId), isShoppingCart, totalAmount, basicPrice, tax, ShippingCharge, "", "", "",
                                    shippingJsonObject, deliveryJsonObject, true);
                        } else if (selectedpayment == 2) {
                            selectedPaymentMode = selectedpayment;
                            // Choice 2 only starts payment; the order is submitted later from
                            // onPaymentSuccess. The amount is sent as String.valueOf of the
                            // Double, so 499.0 becomes "499.0".
                            payViaRazorPay(String.valueOf(amount), rEmail);
                        }
                    });
                }
                break;

        }
    }

    public void payViaRazorPay(String amount, String rEmail) {
        // A new RozerPay is created per payment, with a callback URL built from the settings base
        // URL plus "/razorpayment".
        rozerPay = new RozerPay(this);
        rozerPay.pay(strRazorPaykey, rEmail, amount, ApiList.getSettings() + "/razorpayment");
    }

    public void callTransactionDetails(int paymentMode, String payID, String transactionResponse) {
        // orderId goes through String.valueOf, which turns a null id into the text "null".
        JSONObject jsonObjectStoreTransaction = WebserviceConstant.storeTransactionDetail(paymentMode, String.valueOf(orderId), payID, transactionResponse);
        paymentPresenter.storeTransactionDetails(this, false, String.valueOf(orderId), jsonObjectStoreTransaction);
    }

    public void redirectToOrderSummary() {
        // Reached only through onSuccessStoreTransactionDetails, so the success screen opens only
        // after the transaction is stored.
        startActivitywithAnimation(new Intent(this, OrderSuccessActivity.class)
                .putExtra("ORDER_ID", String.valueOf(orderId)), true);
    }

    
    /**
     * JSON copies of the two beans, built at place-order time and reused by onPaymentSuccess;
     * nothing else assigns them.
     */
    JSONObject shippingJsonObject;
    JSONObject deliveryJsonObject;
    
    /**
     * Integer flag from the intent extra isShoppingCart, default 0, passed through unchanged to
     * proceedToCheckout.
     */
    int isShoppingCart;

    /**
     * Copies address fields from the parsed AddressBean into the request bean. A null model leaves
     * the bean empty. Only the country name is copied; city and state travel as ids alone.
     */
    public void updateingAddressBean(UpdateAddressBean updateAddressBean, AddressBean model) {
        if (model != null) {
            updateAddressBean.setName(model.getName());
            updateAddressBean.setGstin(model.getGstin());
            updateAddressBean.setCompanyname(model.getCompanyname());
            updateAddressBean.setEmail(model.getEmail());
            updateAddressBean.setMobile(model.getMobile());
            updateAddressBean.setAddress1(model.getAddress1());
            updateAddressBean.setAddress2(model.getAddress2());
            updateAddressBean.setCityId(model.getCityId());
            updateAddressBean.setCountryId(model.getCountryId());
            updateAddressBean.setStateId(model.getStateId());
            updateAddressBean.setZipcode(model.getZipcode());
            updateAddressBean.setLandmark(model.getLandmark());
            updateAddressBean.setCountryname(model.getCountryname());
        }
    }

    /**
     * Shipping charge from the intent, default 0, sent with the order unchanged.
     */
    double ShippingCharge = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are tested in a fixed order: isFormAddAddress first, then billing, then shipping.
        // A result carrying both billing and shipping extras updates billing only.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("isFormAddAddress")) {
                if (userId != null) {
                    // A newly added address is not parsed here; user details are fetched again and
                    // onSuccessOfGetUserDetails rebuilds both cards.
                    addressPresenter.getUserDetails(this, userId, true);
                }
            } else if (data != null && data.hasExtra("billingSavedaddress")) {
                SelectedBillingAddress = data.getStringExtra("billingSavedaddress");
                // Each part is concatenated with ", ", so a null part such as address2 appears as
                // the text "null" in the summary.
                AddressBean billingaddress = new Gson().fromJson(data.getStringExtra("billingSavedaddress"), AddressBean.class);

                tvBillingName.setText("" + Validation.getValidData(billingaddress.getName()));
                tvBillingCellNumber.setText("" + Validation.getValidData(billingaddress.getMobile()));

                String billingabddress = billingaddress.getAddress1() + ", " + billingaddress.getAddress2() + ", " + billingaddress.getLandmark() + ", " + billingaddress.getCityname() + ", " + billingaddress.getStatename() + ", " + billingaddress.getCountryname() + ", " + billingaddress.getZipcode();

                tvBillingAddress.setText("" + billingabddress);

                // A new billing bean replaces the old one, so fields cleared in the returned
                // address do not linger.
                this.deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingaddress);

                // With same-as-billing still on, the shipping name, text and bean mirror the
                // billing address; the shipping phone label is left as it was.
                if (isSame) {
                    tvShippingName.setText("" + Validation.getValidData(billingaddress.getName()));
                    tvShippingAddress.setText("" + billingabddress);
                    shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingaddress);
                }

            } else if (data != null && data.hasExtra("shippingSavedaddress")) {
                SelectedShippingAddress = data.getStringExtra("shippingSavedaddress");
                AddressBean deliveryaddress = new Gson().fromJson(data.getStringExtra("shippingSavedaddress"), AddressBean.class);

                tvShippingName.setText("" + Validation.getValidData(deliveryaddress.getName()));
                tvShippingCellNumber.setText("" + Validation.getValidData(deliveryaddress.getMobile()));

                String strDeliveryAddress = deliveryaddress.getAddress1() + ", " + deliveryaddress.getAddress2() + ", " + deliveryaddress.getLandmark() + ", " + deliveryaddress.getCityname() + ", " + deliveryaddress.getStatename() + ", " + deliveryaddress.getCountryname() + ", " + deliveryaddress.getZipcode();

                tvShippingAddress.setText("" + strDeliveryAddress);
                this.shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, deliveryaddress);

                // Once a separate shipping address is chosen, the checkbox and the prompt are
                // hidden and the shipping card is shown.
                chkSameAsBilling.setVisibility(View.GONE);
                llAddSelectShippingAddress.setVisibility(View.GONE);
                llBoxShippingAddress.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == SELECT_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("billingSavedaddress")) {
                SelectedBillingAddress = data.getStringExtra("billingSavedaddress");
                AddressBean billingaddress = new Gson().fromJson(data.getStringExtra("billingSavedaddress"), AddressBean.class);

                tvBillingName.setText("" + Validation.getValidData(billingaddress.getName()));
                tvBillingCellNumber.setText("" + Validation.getValidData(billingaddress.getMobile()));

                String billingabddress = billingaddress.getAddress1() + ", " + billingaddress.getAddress2() + ", " + billingaddress.getLandmark() + ", " + billingaddress.getCityname() + ", " + billingaddress.getStatename() + ", " + billingaddress.getCountryname() + ", " + billingaddress.getZipcode();

                tvBillingAddress.setText("" + billingabddress);

                this.deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingaddress);

                if (isSame) {
                    tvShippingName.setText("" + Validation.getValidData(billingaddress.getName()));
                    tvShippingAddress.setText("" + billingabddress);
                    shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingaddress);
                }
            } else if (data != null && data.hasExtra("shippingSavedaddress")) {
                SelectedShippingAddress = data.getStringExtra("shippingSavedaddress");
                AddressBean deliveryaddress = new Gson().fromJson(data.getStringExtra("shippingSavedaddress"), AddressBean.class);

                tvShippingName.setText("" + Validation.getValidData(deliveryaddress.getName()));
                tvShippingCellNumber.setText("" + Validation.getValidData(deliveryaddress.getMobile()));

                String strDeliveryAddress = deliveryaddress.getAddress1() + ", " + deliveryaddress.getAddress2() + ", " + deliveryaddress.getLandmark() + ", " + deliveryaddress.getCityname() + ", " + deliveryaddress.getStatename() + ", " + deliveryaddress.getCountryname() + ", " + deliveryaddress.getZipcode();

                tvShippingAddress.setText("" + strDeliveryAddress);
                this.shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, deliveryaddress);

                chkSameAsBilling.setVisibility(View.GONE);
                llAddSelectShippingAddress.setVisibility(View.GONE);
                llBoxShippingAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the cart counter for the current user.
     */
    private void getCartCounter() {
        // Only the UserModel instance is checked here; userId is passed on even when it is null.
        if (UserModel.getInstance() != null)
            addressPresenter.getCartCounter(this, false, userId);
    }

    @Override
    public void onShowProgress() {
        // Both presenters use these hooks, so one spinner covers address and payment calls.
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * The city, country, state and add-address callbacks are part of AddressView but do nothing on
     * this screen.
     */
    @Override
    public void onSuccessOfCityListing(List<CitiesBean> arrCites, boolean isForShipping) {

    }

    @Override
    public void onFailureOfCityListing(String error, int what) {

    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> arrCountries) {

    }

    @Override
    public void onFailureOfCountryListing(String error, int what) {

    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> arrStates, boolean isForShipping) {

    }

    @Override
    public void onSuccessOfAddAddress(String message) {

    }

    @Override
    public void onFailureOfAddAddress(String error, int what) {

    }

    @Override
    public void onSuccessOfGetUserDetails() {
        // Reads the saved addresses from UserModel after the presenter reports success; null
        // values become "" so the isEmpty checks below hold.
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();

        if (shippingSavedaddress == null) {
            shippingSavedaddress = "";
        }
        if (billingSavedaddress == null) {
            billingSavedaddress = "";
        }

        // Without a billing address the whole address panel is replaced by the no-address panel; a
        // shipping address alone is not enough.
        if (billingSavedaddress.isEmpty()) {
            llMainAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llMainAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            SelectedBillingAddress = billingSavedaddress;
            SelectedShippingAddress = shippingSavedaddress;
            // In same-as-billing mode the checkbox is shown ticked and the separate shipping card
            // and prompt are hidden.
            if (isSame) {
                chkSameAsBilling.setVisibility(View.VISIBLE);
                chkSameAsBilling.setChecked(isSame);
                llBoxShippingAddress.setVisibility(View.GONE);
                llAddSelectShippingAddress.setVisibility(View.GONE);

            } else {
                chkSameAsBilling.setVisibility(View.GONE);
                // When separate, an empty saved shipping address shows the select prompt instead
                // of a blank card.
                if (shippingSavedaddress.isEmpty()) {
                    llAddSelectShippingAddress.setVisibility(View.VISIBLE);
                    llBoxShippingAddress.setVisibility(View.GONE);
                } else {
                    llAddSelectShippingAddress.setVisibility(View.GONE);
                    llBoxShippingAddress.setVisibility(View.VISIBLE);
                }
            }

            if (!billingSavedaddress.isEmpty()) {
                AddressBean billingaddress = new Gson().fromJson(billingSavedaddress, AddressBean.class);

                tvBillingName.setText("" + Validation.getValidData(billingaddress.getName()));
                tvBillingCellNumber.setText("" + Validation.getValidData(billingaddress.getMobile()));

                String billingabddress = billingaddress.getAddress1() + ", " + billingaddress.getAddress2() + ", " + billingaddress.getLandmark() + ", " + billingaddress.getCityname() + ", " + billingaddress.getStatename() + ", " + billingaddress.getCountryname() + ", " + billingaddress.getZipcode();

                tvBillingAddress.setText("" + billingabddress);

                // The billing bean is rebuilt on every user-details reply, so data re-fetched
                // after an add replaces earlier edits on screen.
                this.deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingaddress);

                if (isSame) {
                    tvShippingName.setText("" + Validation.getValidData(billingaddress.getName()));
                    tvShippingAddress.setText("" + billingabddress);
                    this.shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingaddress);
                }
            }


            // The saved shipping address is used only when separate shipping is active; otherwise
            // the shipping bean came from billing above.
            if (!isSame && !shippingSavedaddress.isEmpty()) {
                AddressBean deliveryaddress = new Gson().fromJson(shippingSavedaddress, AddressBean.class);

                tvShippingName.setText("" + Validation.getValidData(deliveryaddress.getName()));
                tvShippingCellNumber.setText("" + Validation.getValidData(deliveryaddress.getMobile()));

                String strDeliveryAddress = deliveryaddress.getAddress1() + ", " + deliveryaddress.getAddress2() + ", " + deliveryaddress.getLandmark() + ", " + deliveryaddress.getCityname() + ", " + deliveryaddress.getStatename() + ", " + deliveryaddress.getCountryname() + ", " + deliveryaddress.getZipcode();

                tvShippingAddress.setText("" + strDeliveryAddress);
                this.shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, deliveryaddress);
            }
        }
    }

    @Override
    public void onFailureOfGetUserDetails(String error, int what) {

    }

    @Override
    public void onSuccessOfProceedToCheckout(Object output) {
        // The cart counter is zeroed locally before the server count is fetched again.
        Constant.CART_COUNTER = 0;
        getCartCounter();
        // The raw reply is parsed with Gson through toString; if that yields null, no transaction
        // is stored and the screen stays put.
        OrderModel orderModel = new Gson().fromJson(output.toString(), OrderModel.class);

        if (orderModel != null) {

            // The stored customer user id and city id are cleared once the order is accepted.
            PrefHelper.clearCustomerUserId();
            PrefHelper.clearCustomerCityId();
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);

            // Choice 1 stores the transaction with code 6 and the current transactionId. Choice 2
            // stores it with code 4 only when a Razorpay id was received. Mode 0 stores nothing,
            // so no redirect follows.
            if (selectedPaymentMode == 1)
                callTransactionDetails(6, transactionId, "");
            else if (selectedPaymentMode == 2) {
                if (transactionId != null)
                    if (!transactionId.isEmpty())
                        callTransactionDetails(4, transactionId, "");
            }
        }
    }

    @Override
    public void onFailureOfProceedToCheckout(String error, int what) {
        // Shows the server error in a snackbar anchored to the header; the user stays on the
        // checkout screen.
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCount) {

    }


    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> arrCities) {
        // Every named setting gets status 1. The key is taken only from a name matching "RazorPay"
        // exactly (case-sensitive), and a later match overwrites an earlier one.
        if (arrCities != null && arrCities.size() > 0) {
            for (int i = 0; i < arrCities.size(); i++) {
                PaymentSettingBean item = arrCities.get(i);
                if (item.getName() != null) {
                    item.setStatus(1);

                    if (item.getName().equals("RazorPay")) {
                        strRazorPaykey = item.getConfig().getKey_id();
                    }
                }
            }
        }
    }

    @Override
    public void onFailureSettings(String error, int what) {

    }

    @Override
    public void onSuccessStoreTransactionDetails(String response) {
        // Storing the transaction is the last step before the success screen.
        redirectToOrderSummary();
    }

    @Override
    public void onFailureStoreTransactionDetails(String error, int what) {
        // On failure the order is already placed, but the user stays here with the error shown.
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onPaymentSuccess(String transactionID) {
        // Saves the payment id, then submits the order with the JSON built when place order was
        // tapped; onSuccessOfProceedToCheckout later stores it under code 4.
        Toast.makeText(this, "Payment Successfully done", Toast.LENGTH_SHORT).show();
        this.transactionId = transactionID;
        Log.e("Checkout", "onPaymentSuccess : " + transactionID);
        double totalAmount = this.amount;
        addressPresenter.proceedToCheckout(this, userId, UUID.fromString(orderId), isShoppingCart, totalAmount, basicPrice, tax, ShippingCharge, "", "", "",
                shippingJsonObject, deliveryJsonObject, true);

    }

    @Override
    public void onPaymentError(int i, String s) {
        // Resets the choice so no transaction code is picked for this attempt; the user may tap
        // place order again.
        selectedPaymentMode = 0;
        Log.e("Checkout", "onPaymentError : " + i + " : " + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs the checkout address screen. It fills cascading country, state and city spinners for two
 * address blocks, prefills them from the user's saved data, validates the form and submits both
 * addresses as JSON, sometimes after a Razorpay payment. Loading runs as a chain of presenter
 * callbacks: the country listing, then user details, then a state request for each country
 * selection and a city request for each state selection. The isFirstTime flags make these
 * callbacks restore saved values once. On submit, the SF app type offers a payment mode: mode 1
 * submits at once, and mode 2 pays first and submits from the payment success callback.
 */
package com.brisavan.base.cart.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.base.Constant.AppColor;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.payment.PaymentPresenter;
import com.brisavan.base.payment.PaymentPresenterImpl;
import com.brisavan.base.payment.PaymentView;
import com.brisavan.base.payment.RozerPay;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.CheckBoxRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the target of four callback contracts: view clicks, Razorpay results, the address
 * presenter's replies and the payment presenter's replies. All screen state changes happen inside
 * these callbacks, so the fields below are shared by all of them.
 */
public class AddAddressOldActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener, AddressView, PaymentView {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.btnAddAddress)
    ButtonRalewayRegular btnAddAddress;
    @BindView(R.id.et_billing_name)
    EditTextRalewayRegular etBillingName;
    @BindView(R.id.et_billing_address)
    EditTextRalewayRegular etBillingAddress;
    @BindView(R.id.sp_billing_state)
    AppCompatSpinner spBillingState;
    @BindView(R.id.sp_billing_city)
    AppCompatSpinner spBillingCity;
    @BindView(R.id.et_billing_zip_code)
    EditTextRalewayRegular etBillingZipCode;
    @BindView(R.id.sp_shipping_state)
    AppCompatSpinner spShippingState;
    @BindView(R.id.sp_shipping_city)
    AppCompatSpinner spShippingCity;
    @BindView(R.id.et_shipping_address)
    EditTextRalewayRegular etShippingAddress;
    @BindView(R.id.tl_shipping_address)
    TextInputLayout tilShippingAddress;
    @BindView(R.id.et_shipping_zip_code)
    EditTextRalewayRegular etShippingZipCode;

    @BindView(R.id.et_order_notes)
    EditTextRalewayRegular etOrderNotes;
    @BindView(R.id.et_gstin)
    EditTextRalewayRegular etGSTin;
    @BindView(R.id.chk_same_as_shipping_address)
    CheckBoxRalewayRegular chkSameAsShipping;
    @BindView(R.id.tv_order_note)

    TextViewRalewayRegular lblOrderNote;
    @BindView(R.id.tv_billing_details)
    TextViewRalewayRegular lblBillingDetails;
    @BindView(R.id.tv_shipping_details)
    AppCompatTextView lblShippingDetails;
    @BindView(R.id.tv_shipping_address)
    TextViewRalewaySemibold lblShippingAddress;
    @BindView(R.id.tv_billing_address)
    TextViewRalewaySemibold lblBillingAddress;
    @BindView(R.id.tv_gst_in)
    TextViewRalewayRegular lblGSTIn;
    @BindView(R.id.tv_company_name)
    TextViewRalewayRegular lblCompanyName;
    @BindView(R.id.ll_shipping_address)
    LinearLayout llShippingAddress;
    @BindView(R.id.tl_shipping_zip_code)
    TextInputLayout tilShippingZipCode;

    @BindView(R.id.tl_billing_zip_code)
    TextInputLayout tilBillingZipCode;
    @BindView(R.id.ll_header_main)
    LinearLayout llHeaderMain;
    @BindView(R.id.sp_billing_country)
    AppCompatSpinner spBillingCountry;
    @BindView(R.id.sp_shipping_country)
    AppCompatSpinner spShippingCountry;
    @BindView(R.id.ll_box_billing_details)
    LinearLayout llBoxBillingDetails;
    @BindView(R.id.tv_billing_name)
    AppCompatTextView lblBillingName;
    @BindView(R.id.tv_shipping_name)
    AppCompatTextView lblShippingName;
    @BindView(R.id.et_shipping_name)
    TextInputEditText etShippingName;
    @BindView(R.id.ll_billing_address)
    LinearLayout llBoxBillingAddress;
    @BindView(R.id.ll_box_shipping_details)
    LinearLayout llBoxShippingDetails;
    @BindView(R.id.tv_email)
    AppCompatTextView lblEmail;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.et_company_name)
    TextInputEditText etCompanyName;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    /**
     * Loads the payment settings and stores transaction details; its replies arrive through the
     * PaymentView callbacks further down.
     */
    PaymentPresenter paymentPresenter;
    RozerPay rozerPay;
    /**
     * Taken from the launching intent and used for the transaction record and the order summary
     * screen on the payment path.
     */
    String orderId;
    /**
     * Set only in onPaymentSuccess from the Razorpay result; it stays null when the order goes
     * through payment mode 1.
     */
    String transactionId;
    UUID userId;
    /**
     * Read from the intent with a default of 0.0 and handed to Razorpay as text through
     * String.valueOf, so 499.5 is sent as "499.5".
     */
    Double amount;
    /**
     * 0 before a choice is made or after a payment error; 1 or 2 as returned by the payment
     * dialog, and read again in onSuccessOfProceedToCheckout.
     */
    int selectedPaymentMode;

    /**
     * Each of these lists keeps a placeholder bean at index 0, so spinner position 0 means
     * "nothing chosen" and a real entry at position p is list.get(p).
     */
    List<CountryBean> countryShippingBeanList = new ArrayList<>();
    CustomCountryAdapter countryShippingArrayAdapter;
    List<StateBean> stateShippingBeanList = new ArrayList<>();
    CustomStateAdapter stateShippingArrayAdapter;
    List<CitiesBean> cityShippingBeanList = new ArrayList<>();
    CustomCityAdapter cityShippingArrayAdapter;
    /**
     * JSON text of a saved AddressBean. The state and city callbacks parse it again to restore the
     * saved selection.
     */
    String shippingSavedaddress;

    List<CountryBean> countryBillingBeanList = new ArrayList<>();
    CustomCountryAdapter countryBillingArrayAdapter;
    List<StateBean> stateBillingBeanList = new ArrayList<>();
    CustomStateAdapter stateBillingArrayAdapter;
    List<CitiesBean> cityBillingBeanList = new ArrayList<>();
    CustomCityAdapter cityBillingArrayAdapter;
    String billingSavedaddress;
    /**
     * True when the saved shipping and billing data match, or when both were built from the user's
     * profile; it drives the checkbox and which saved data fills which block.
     */
    boolean isSame;

    /**
     * Built by Validate and sent again unchanged from onPaymentSuccess, so a payment submits the
     * addresses exactly as they were checked.
     */
    JSONObject shippingJsonObject;
    JSONObject deliveryJsonObject;
    AddressPresenterImpl presenter;

    String strRazorPaykey; // Razorpay key id from the payment settings

    /**
     * Each flag is set just before a programmatic setSelection and cleared by the next listing
     * callback of its kind. This means saved states and cities are applied only once, and later
     * manual changes are not overwritten.
     */
    boolean isFirstTimeShippingCity;
    boolean isFirstTimeBillingCity;
    boolean isFirstTimeBillingState;
    boolean isFirstTimeShippingState;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity setup must run before the layout is set and the views are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_address);
        // Binding has to come before setDesignViewsAndColor, which styles the bound views.
        ButterKnife.bind(this);

        setDesignViewsAndColor();
        presenter = new AddressPresenterImpl(this);
        paymentPresenter = new PaymentPresenterImpl(this);
        // A missing "amount" extra gives 0.0; a missing "orderId" leaves orderId null.
        if (getIntent() != null) {
            amount = getIntent().getDoubleExtra("amount", 0.0);
            orderId = getIntent().getStringExtra("orderId");
        }
        // userId stays null when no user is held in UserModel; it is still passed on to the
        // presenter calls.
        if (!(UserModel.getInstance() == null || UserModel.getInstance().getUserId() == null)) {
            userId = UserModel.getInstance().getUserId();
        }
        setHeaderView();
        // setBodyView starts the country, user details, state and city chain, which fills and
        // preselects the spinners as its responses arrive.
        setBodyView();
        // Runs alongside the address chain. strRazorPaykey is only set when this reply arrives, so
        // a submit before then shows the payment dialog without Razorpay.
        paymentPresenter.getPaymentSettings(this, false);
    }

    /**
     * Applies the theme colours from AppColor strings and sets label and hint texts.
     * Color.parseColor throws IllegalArgumentException if any of these strings is not a valid
     * colour, and that would stop onCreate.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(AppColor.STR_HEADER_TEXT_COLOR));

        lblOrderNote.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblBillingDetails.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblEmail.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblCompanyName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblBillingName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblShippingDetails.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblShippingName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblGSTIn.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblBillingAddress.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        lblShippingAddress.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        chkSameAsShipping.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));

        btnAddAddress.setTextColor(Color.parseColor(AppColor.WHITE_COLOR));
        btnAddAddress.setBackgroundColor(Color.parseColor(AppColor.STR_FOOTER_COLOR));

        lblOrderNote.setText(R.string.order_note);
        lblBillingDetails.setText(R.string.billing_details);
        lblShippingDetails.setText(R.string.shipping_details);
        lblCompanyName.setText(R.string.str_company_name);
        lblBillingName.setText(R.string.str_name);
        lblShippingName.setText(R.string.str_name);
        lblGSTIn.setText(R.string.str_gst_in);
        lblBillingAddress.setText(R.string.billing_address);
        lblShippingAddress.setText(R.string.shipping_address);
        chkSameAsShipping.setText(R.string.same_as_billing_address);
        btnAddAddress.setText(R.string.place_order);
        lblEmail.setText(R.string.str_email_id);

        etBillingAddress.setHint(R.string.address);
        etBillingZipCode.setHint(R.string.pin_code);
        etShippingAddress.setHint(R.string.address);
        etShippingZipCode.setHint(R.string.pin_code);
    }

    /**
     * Initialize header view
     */
    private void setHeaderView() {
        // Shows a back icon tinted with the theme colour; its clicks go to onClick, which leaves
        // the screen.
        tvTitle.setText(R.string.str_checkout);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    /**
     * Initialize body views
     */
    private void setBodyView() {
        // Builds the six spinners, each starting with only its placeholder, registers the cascade
        // listeners and requests the countries.
        btnAddAddress.setOnClickListener(this);
        // One placeholder instance is shared by the shipping and billing lists; only its display
        // text is used from it.
        CountryBean alCountryBean2 = new CountryBean(getString(R.string.str_country));
        countryShippingBeanList.add(alCountryBean2);
        countryBillingBeanList.add(alCountryBean2);

        StateBean alStateBean = new StateBean(getString(R.string.str_state));
        stateShippingBeanList.add(alStateBean);
        stateBillingBeanList.add(alStateBean);

        CitiesBean alCitiesBean = new CitiesBean(getString(R.string.str_city));
        cityShippingBeanList.add(alCitiesBean);
        cityBillingBeanList.add(alCitiesBean);

        countryShippingArrayAdapter = new CustomCountryAdapter(this, R.layout.layout_spinner_items, countryShippingBeanList);
        spShippingCountry.setAdapter(countryShippingArrayAdapter);
        stateShippingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateShippingBeanList);
        spShippingState.setAdapter(stateShippingArrayAdapter);
        cityShippingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityShippingBeanList);
        spShippingCity.setAdapter(cityShippingArrayAdapter);

        countryBillingArrayAdapter = new CustomCountryAdapter(this, R.layout.layout_spinner_items, countryBillingBeanList);
        spBillingCountry.setAdapter(countryBillingArrayAdapter);
        stateBillingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBillingBeanList);
        spBillingState.setAdapter(stateBillingArrayAdapter);

        cityBillingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBillingBeanList);
        spBillingCity.setAdapter(cityBillingArrayAdapter);

        // The checkbox starts checked, so the block inside llShippingAddress stays hidden until
        // onSuccessOfGetUserDetails may uncheck it.
        chkSameAsShipping.setChecked(true);
        llShippingAddress.setVisibility(View.GONE);

        // Starts the loading chain: its reply arrives in onSuccessOfCountryListing, which then
        // asks for the user details.
        presenter.getCountryListing(this, true);
        // Unchecking shows llShippingAddress and checking hides it; the keyboard is closed first
        // so it does not cover the change.
        chkSameAsShipping.setOnCheckedChangeListener((v, b) -> {
            hideKeyboard();
            llShippingAddress.setVisibility(b ? View.GONE : View.VISIBLE);
        });

        spShippingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Logs whether the user pressed the spinner, which tells real taps apart from
                // setSelection calls made in code.
                Debug.trace("spShippingCountry", "isPressed : " + parent.isPressed());
                // Position 0 is the placeholder, so state choices are cleared instead of
                // requested. For example, with the list [placeholder, A(id 5), B(id 9)], choosing
                // position 2 requests the states of country 9.
                if (position != 0) {
                    if (countryShippingBeanList != null && countryShippingBeanList.size() > 0 && countryShippingBeanList.size() >= position) {
                        int countryId = countryShippingBeanList.get(position).getId();
                        // The id is sent as text; the third argument true sends the reply to the
                        // shipping branch of onSuccessOfStateListing.
                        presenter.getStateListing(AddAddressOldActivity.this, String.valueOf(countryId), true, true);
                    } else {
                        resetSpinner(spShippingState);
                    }
                } else {
                    resetSpinner(spShippingState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a state sends the selected state's id to request its cities for the shipping
        // city spinner; the placeholder clears that spinner instead.
        spShippingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    if (stateShippingBeanList != null && stateShippingBeanList.size() > 0 && stateShippingBeanList.size() >= position) {
                        int cityId = stateShippingBeanList.get(position).getId();
                        presenter.getCityListing(AddAddressOldActivity.this, String.valueOf(cityId), true, true);
                    } else {
                        resetSpinner(spShippingCity);
                    }
                } else {
                    resetSpinner(spShippingCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mirrors the shipping country listener, but passes false so the states fill the billing
        // spinner.
        spBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    if (countryBillingBeanList != null && countryBillingBeanList.size() > 0 && countryBillingBeanList.size() >= position) {
                        int countryId = countryBillingBeanList.get(position).getId();
                        presenter.getStateListing(AddAddressOldActivity.this, String.valueOf(countryId), false, true);
                    } else {
                        resetSpinner(spBillingState);
                    }
                } else {
                    resetSpinner(spBillingState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mirrors the shipping state listener, but passes false so the cities fill the billing
        // city spinner.
        spBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    if (stateBillingBeanList != null && stateBillingBeanList.size() > 0 && stateBillingBeanList.size() >= position) {
                        int cityId = stateBillingBeanList.get(position).getId();
                        presenter.getCityListing(AddAddressOldActivity.this, String.valueOf(cityId), false, true);
                    } else {
                        resetSpinner(spBillingCity);
                    }
                } else {
                    resetSpinner(spBillingCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Matches the spinner by reference to one of the four state or city spinners; any other
     * spinner is ignored. The matched list is cleared back to its placeholder and a fresh adapter
     * is set, so Validate rejects that spinner until a new listing arrives.
     */
    public void resetSpinner(AppCompatSpinner spinner) {
        if (spinner == spShippingState) {
            stateShippingBeanList.clear();
            stateShippingBeanList.add(new StateBean(getString(R.string.str_state)));
            stateShippingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateShippingBeanList);
            spShippingState.setAdapter(stateShippingArrayAdapter);
        } else if (spinner == spShippingCity) {
            cityShippingBeanList.clear();
            cityShippingBeanList.add(new CitiesBean(getString(R.string.str_city)));
            cityShippingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityShippingBeanList);
            spShippingCity.setAdapter(cityShippingArrayAdapter);
        } else if (spinner == spBillingState) {
            stateBillingBeanList.clear();
            stateBillingBeanList.add(new StateBean(getString(R.string.str_state)));
            stateBillingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBillingBeanList);
            spBillingState.setAdapter(stateBillingArrayAdapter);
        } else if (spinner == spBillingCity) {
            cityBillingBeanList.clear();
            cityBillingBeanList.add(new CitiesBean(getString(R.string.str_city)));
            cityBillingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBillingBeanList);
            spBillingCity.setAdapter(cityBillingArrayAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon and the submit button share this handler, and the branch is chosen by view
        // id.
        switch (v.getId()) {
            case R.id.iv_back:
                exitActivityWithAnimation();
                break;
            case R.id.btnAddAddress:
                Validate();
                break;
        }
    }

    /**
     * Field Validation
     */
    public void Validate() {

        if (Validation.getValidData(etBillingName).length() < 1) {
            etBillingName.setError(getString(R.string.msg_enter_user_name));
            return;
        } else if (Validation.getValidData(etEmail).length() > 0 && !Validation.isValidateEmail(Validation.getValidData(etEmail))) {
            etEmail.setError(getString(R.string.please_enter_valid_email));
            return;
        } else if (Validation.getValidData(etGSTin).length() > 0 && !Validation.isValidateGST(Validation.getValidData(etGSTin))) {
            etGSTin.setError(getString(R.string.please_enter_gst));
            return;
        } else if (Validation.getValidData(etShippingName).length() < 1) {
            etShippingName.setError(getString(R.string.msg_enter_user_name));
            return;
        } else if (Validation.getValidData(etShippingAddress).length() < 4) {
            etShippingAddress.setError(getString(R.string.please_enter_valid_address));
            return;
        } else if (spShippingCountry.getSelectedItemPosition() == 0) {
            Toast.makeText(this, R.string.please_select_country_first, Toast.LENGTH_SHORT).show();
            return;
        } else if (spShippingState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, R.string.please_select_state_first, Toast.LENGTH_SHORT).show();
            return;
        } else if (spShippingCity.getSelectedItemPosition() == 0) {
            Toast.makeText(this, R.string.please_select_city_first, Toast.LENGTH_SHORT).show();
            return;
        } else if (Validation.getValidData(etShippingZipCode).length() < 4) {
            etShippingZipCode.setError(getString(R.string.please_enter_valid_pincode));
            return;
        }
        // The second group is checked only when the checkbox is unchecked, which is when
        // llShippingAddress is visible.
        if (!chkSameAsShipping.isChecked()) {
            if (Validation.getValidData(etBillingAddress).length() < 4) {
                etBillingAddress.setError(getString(R.string.please_enter_valid_address));
                return;
            } else if (spBillingCountry.getSelectedItemPosition() == 0) {
                Toast.makeText(this, R.string.please_select_country_first, Toast.LENGTH_SHORT).show();
                return;
            } else if (spBillingState.getSelectedItemPosition() == 0) {
                Toast.makeText(this, R.string.please_select_state_first, Toast.LENGTH_SHORT).show();
                return;
            } else if (spBillingCity.getSelectedItemPosition() == 0) {
                Toast.makeText(this, R.string.please_select_city_first, Toast.LENGTH_SHORT).show();
                return;
            } else if (Validation.getValidData(etBillingZipCode).length() < 4) {
                etBillingZipCode.setError(getString(R.string.please_enter_valid_pincode));
                return;
            }
        }
        String shippingCityId = "";
        int shippingStateId = 0;
        int shippingCountryId = 0;

        // The ids are read at the selected positions, which the checks above have already proven
        // to be past the placeholder. City ids are strings, while state and country ids are ints.
        if (cityShippingBeanList != null && cityShippingBeanList.size() > 0)
            shippingCityId = cityShippingBeanList.get(spShippingCity.getSelectedItemPosition()).getId();
        if (stateShippingBeanList != null && stateShippingBeanList.size() > 0)
            shippingStateId = stateShippingBeanList.get(spShippingState.getSelectedItemPosition()).getId();
        if (countryShippingBeanList != null && countryShippingBeanList.size() > 0)
            shippingCountryId = countryShippingBeanList.get(spShippingCountry.getSelectedItemPosition()).getId();
        // The first JSON takes its name from etBillingName and its address, place ids and pin from
        // the always-visible fields.
        shippingJsonObject = new JSONObject();
        try {
            shippingJsonObject.put("name", "" + Validation.getValidData(etBillingName));
            shippingJsonObject.put("address", "" + Validation.getValidData(etShippingAddress));
            shippingJsonObject.put("cityId", "" + shippingCityId);
            shippingJsonObject.put("stateId", shippingStateId);
            shippingJsonObject.put("countryId", shippingCountryId);
            shippingJsonObject.put("zipcode", "" + Validation.getValidData(etShippingZipCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deliveryJsonObject = new JSONObject();
        if (!chkSameAsShipping.isChecked()) {
            int billingCountryId = 0;
            // The billing state and city start from the shipping values and are replaced by the
            // billing spinner values whenever those lists hold entries.
            int billingStateId = shippingStateId;
            String billingCityId = shippingCityId;
            if (cityBillingBeanList != null && cityBillingBeanList.size() > 0)
                billingCityId = cityBillingBeanList.get(spBillingCity.getSelectedItemPosition()).getId();
            if (stateBillingBeanList != null && stateBillingBeanList.size() > 0)
                billingStateId = stateBillingBeanList.get(spBillingState.getSelectedItemPosition()).getId();
            if (countryBillingBeanList != null && countryBillingBeanList.size() > 0)
                billingCountryId = countryBillingBeanList.get(spBillingCountry.getSelectedItemPosition()).getId();
            else
                billingCountryId = shippingCountryId;
            try {
                deliveryJsonObject.put("name", "" + Validation.getValidData(etShippingName));
                deliveryJsonObject.put("address", "" + Validation.getValidData(etBillingAddress));
                deliveryJsonObject.put("cityId", "" + billingCityId);
                deliveryJsonObject.put("stateId", billingStateId);
                deliveryJsonObject.put("countryId", billingCountryId);
                deliveryJsonObject.put("zipcode", "" + Validation.getValidData(etBillingZipCode));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Both fields now point to the same JSONObject, so replacing "name" here also changes
            // shippingJsonObject; both then carry etShippingName's text.
            deliveryJsonObject = shippingJsonObject;
            if (deliveryJsonObject.has("name")) {
                deliveryJsonObject.remove("name");
                try {
                    deliveryJsonObject.put("name", "" + Validation.getValidData(etShippingName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String companyName = "";
        String email = "";
        if (etCompanyName != null && etCompanyName.getText().toString().trim().length() > 0)
            companyName = etCompanyName.getText().toString().trim();

        if (etEmail != null && etEmail.getText().toString().trim().length() > 0)
            email = etEmail.getText().toString().trim();

        final String finalCompanyName = companyName;
        final String finalEmail = email;

        PrefHelper.getInstance().setBoolean("paymentEnabled", true);
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF && PrefHelper.getInstance().getBoolean("paymentEnabled", false)){
            // The boolean tells the dialog whether a Razorpay key has been loaded. The callback
            // receives the chosen mode, and any value other than 1 or 2 does nothing.
            CustomDialog.getInstance().showPaymentViaDialog(this, strRazorPaykey != null && !strRazorPaykey.isEmpty(),payment -> {
                if (payment == 1){
                    selectedPaymentMode = payment;
                    // Mode 1 submits the addresses at once; the payment is then recorded in
                    // onSuccessOfProceedToCheckout.
                    presenter.addAddress(AddAddressOldActivity.this, userId, finalCompanyName, finalEmail, shippingJsonObject, deliveryJsonObject, true);
                }else if (payment==2){
                    selectedPaymentMode = payment;
                    // Mode 2 defers the address submit until Razorpay reports success in
                    // onPaymentSuccess.
                    payViaRazorPay(String.valueOf(amount), finalEmail);
                }
            });
        }else{
            // Other app types skip the payment step and submit directly.
            presenter.addAddress(AddAddressOldActivity.this, userId, finalCompanyName, finalEmail, shippingJsonObject, deliveryJsonObject, true);
        }
    }

    /**
     * Asks for the current cart count only when a UserModel exists; the reply arrives in
     * onSuccessOfCartCounterCheckout.
     */
    private void getCartCounter() {
        if (UserModel.getInstance() != null) {
            presenter.getCartCounter(this, false, userId);
        }
    }

    /**
     * Starts a Razorpay checkout with a new RozerPay for each call, the loaded key and a callback
     * URL made from the settings endpoint plus "/razorpayment". The outcome comes back through
     * onPaymentSuccess or onPaymentError.
     */
    public void payViaRazorPay(String amount, String userEmail) {
        rozerPay = new RozerPay(this);
        String url = ApiList.getSettings() + "/razorpayment";
        rozerPay.pay(strRazorPaykey, userEmail, amount, url);
    }

    /**
     * Builds the transaction body from the intent's orderId and sends it; success continues in
     * onSuccessStoreTransactionDetails and failure shows a snackbar.
     */
    public void callTransactionDetails(int paymentMode, String transactionNo, String
            orderDate) {
        JSONObject jsonObject = WebserviceConstant.storeTransactionDetail(paymentMode, String.valueOf(orderId), transactionNo, orderDate);
        paymentPresenter.storeTransactionDetails(this, true, String.valueOf(orderId), jsonObject);
    }

    /**
     * Opens the order summary for the intent's orderId; the second argument is passed to
     * startActivitywithAnimation unchanged.
     */
    public void redirectToOrderSummary() {
        startActivitywithAnimation(new Intent(AddAddressOldActivity.this, OrderSummaryActivity.class)
                .putExtra("ORDER_ID", String.valueOf(orderId)), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> arrJsonArray) {
        // Sets status 1 on every entry that has a name. The key comes from an entry named exactly
        // "RazorPay", and if there are several such entries the last one wins.
        if (arrJsonArray != null && arrJsonArray.size() > 0) {
            for (int i = 0; i < arrJsonArray.size(); i++) {
                PaymentSettingBean paymentSettingBean = arrJsonArray.get(i);
                if (paymentSettingBean.getName() != null) {
                    paymentSettingBean.setStatus(1);
                    if (paymentSettingBean.getName().equals("RazorPay")) {
                        strRazorPaykey = paymentSettingBean.getConfig().getKey_id();
                    }
                }
            }
        }
    }

    /**
     * Nothing is done on failure, so strRazorPaykey stays null and the payment dialog is told
     * Razorpay is not available.
     */
    @Override
    public void onFailureSettings(String msg, int strResponseCode) {

    }

    @Override
    public void onSuccessStoreTransactionDetails(String message) {
        // The transaction record succeeded, so checkout ends on the order summary screen.
        redirectToOrderSummary();
    }

    @Override
    public void onFailureStoreTransactionDetails(String msg, int strResponseCode) {
        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessOfGetUserDetails() {
        shippingSavedaddress = UserModel.getInstance().getBillingaddress();
        billingSavedaddress = UserModel.getInstance().getShippingaddress();

        etCompanyName.setText("" + Validation.getValidData(UserModel.getInstance().getUserCompanyName()));
        etEmail.setText("" + Validation.getValidData(UserModel.getInstance().getEmail()));
        etBillingName.setText("" + Validation.getValidData(UserModel.getInstance().getUserName()));

        Log.e("ADDRESS", " :: " + billingSavedaddress + " :: " + shippingSavedaddress);
        // isSame is set only when both saved strings are non-empty and equal; otherwise it keeps
        // its previous value.
        if (shippingSavedaddress != null && !shippingSavedaddress.isEmpty() && billingSavedaddress != null && !billingSavedaddress.isEmpty()) {
            if (shippingSavedaddress.equals(billingSavedaddress))
                isSame = true;
        }
        // Nulls become empty strings so the isEmpty checks below cannot throw.
        if (shippingSavedaddress == null)
            shippingSavedaddress = "";
        if (billingSavedaddress == null)
            billingSavedaddress = "";

        // With no saved addresses but a profile country, state and city, one AddressBean with a
        // blank address and pin is built and used as both addresses, and isSame is set.
        if (billingSavedaddress.isEmpty() && shippingSavedaddress.isEmpty()) {
            if (!Validation.getValidData(String.valueOf(UserModel.getInstance().getUserCityId())).isEmpty() && UserModel.getInstance().getCountryId() != 0 && UserModel.getInstance().getStateId() != 0) {
                AddressBean addressBean = new AddressBean();
                addressBean.setName(Validation.getValidData(UserModel.getInstance().getUserName()));
                addressBean.setAddress("");
                addressBean.setZipcode("");
                addressBean.setCityId(String.valueOf(UserModel.getInstance().getUserCityId()));
                addressBean.setCityname(String.valueOf(UserModel.getInstance().getCityname()));
                addressBean.setCountryId(UserModel.getInstance().getCountryId());
                addressBean.setCountryname(UserModel.getInstance().getCountryname());
                addressBean.setStateId(UserModel.getInstance().getStateId());
                addressBean.setStatename(UserModel.getInstance().getStatename());
                shippingSavedaddress = new Gson().toJson(addressBean);
                billingSavedaddress = new Gson().toJson(addressBean);
                isSame = true;
            }
        }

        chkSameAsShipping.setChecked(isSame);

        // The saved shipping data fills the always-visible address and pin fields and
        // etBillingName.
        if (shippingSavedaddress != null && !shippingSavedaddress.isEmpty()) {
            AddressBean shippingBean = new Gson().fromJson(shippingSavedaddress, AddressBean.class);
            etShippingAddress.setText("" + shippingBean.getAddress());
            etShippingZipCode.setText("" + shippingBean.getZipcode());

            etBillingName.setText("" + Validation.getValidData(shippingBean.getName()));
            if (isSame) {
                etBillingAddress.setText("" + shippingBean.getAddress());
                etBillingZipCode.setText("" + shippingBean.getZipcode());

                if (billingSavedaddress != null && !billingSavedaddress.isEmpty()) {
                    AddressBean billingBean = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                    etShippingName.setText("" + billingBean.getName());
                }
            }

            // The flag is set before setSelection because the selection fires the country
            // listener, whose state reply needs the flag to restore the saved state. For example,
            // saved country 9 in [placeholder, 5, 9] selects position 2.
            if (shippingBean.getCountryId() != 0) {
                if (countryShippingBeanList != null && countryShippingBeanList.size() > 0) {
                    for (int s = 0; s < countryShippingBeanList.size(); s++) {
                        if (countryShippingBeanList.get(s).getId() == shippingBean.getCountryId()) {
                            isFirstTimeShippingState = true;
                            spShippingCountry.setSelection(s);
                            // When the addresses match, the billing spinner is moved to the same
                            // country and flagged, so it also restores its saved state and city.
                            if (isSame) {
                                isFirstTimeBillingState = true;
                                spBillingCountry.setSelection(s);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Different addresses fill the second block from the saved billing JSON and select its
        // country on the billing spinner.
        if (!isSame) {
            if (billingSavedaddress != null && !billingSavedaddress.isEmpty()) {
                AddressBean shippingBean = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                etBillingAddress.setText("" + shippingBean.getAddress());
                etBillingZipCode.setText("" + shippingBean.getZipcode());

                etShippingName.setText("" + Validation.getValidData(shippingBean.getName()));
                if (shippingBean.getCountryId() != 0) {
                    if (countryBillingBeanList != null && countryBillingBeanList.size() > 0) {
                        for (int s = 0; s < countryBillingBeanList.size(); s++) {
                            if (countryBillingBeanList.get(s).getId() == shippingBean.getCountryId()) {
                                isFirstTimeBillingState = true;
                                spBillingCountry.setSelection(s);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailureOfGetUserDetails(String msg, int strResponseCode) {

        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> alCountry) {
        // An empty reply leaves the lists as they are, but user details are still requested below.
        if (!alCountry.isEmpty()) {
            countryShippingBeanList.clear();
            countryShippingBeanList.add(new CountryBean(getString(R.string.str_country)));
            countryShippingBeanList.addAll(alCountry);
            // The state adapters are rebuilt on the current state lists; the country lists are
            // filled in place.
            stateShippingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateShippingBeanList);
            spShippingState.setAdapter(stateShippingArrayAdapter);

            countryBillingBeanList.clear();
            countryBillingBeanList.add(new CountryBean(getString(R.string.str_country)));
            countryBillingBeanList.addAll(alCountry);
            stateBillingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBillingBeanList);
            spBillingState.setAdapter(stateBillingArrayAdapter);
        }
        presenter.getUserDetails(this, userId, true);
    }

    @Override
    public void onFailureOfCountryListing(String msg, int strResponseCode) {
        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> al, boolean isShipping) {
        // An empty reply changes nothing, so the spinner keeps its earlier entries.
        if (!al.isEmpty()) {
            if (isShipping) {
                stateShippingBeanList.clear();
                stateShippingBeanList.add(new StateBean(getString(R.string.str_state)));
                stateShippingBeanList.addAll(al);

                stateShippingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateShippingBeanList);
                spShippingState.setAdapter(stateShippingArrayAdapter);

                // The flag is only set in onSuccessOfGetUserDetails, inside branches where the
                // saved JSON is non-empty, so there is text to parse here. For example, saved
                // state 12 in [placeholder, 7, 12] selects position 2 and flags the city step.
                if (isFirstTimeShippingState) {
                    isFirstTimeShippingState = false;
                    AddressBean shippingSavedaddress1 = new Gson().fromJson(shippingSavedaddress, AddressBean.class);
                    if (shippingSavedaddress1.getStateId() != 0) {
                        if (stateShippingBeanList != null && stateShippingBeanList.size() > 0) {
                            for (int s = 0; s < stateShippingBeanList.size(); s++) {
                                if (stateShippingBeanList.get(s).getId() == shippingSavedaddress1.getStateId()) {
                                    isFirstTimeShippingCity = true;
                                    spShippingState.setSelection(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                stateBillingBeanList.clear();
                stateBillingBeanList.add(new StateBean(getString(R.string.str_state)));
                stateBillingBeanList.addAll(al);

                stateBillingArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBillingBeanList);
                spBillingState.setAdapter(stateBillingArrayAdapter);

                // The billing branch restores the saved billing state the same way and flags the
                // billing city step.
                if (isFirstTimeBillingState) {
                    isFirstTimeBillingState = false;
                    AddressBean billingSavedAddress1 = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                    if (billingSavedAddress1.getStateId() != 0) {
                        if (stateBillingBeanList != null && stateBillingBeanList.size() > 0) {
                            for (int s = 0; s < stateBillingBeanList.size(); s++) {
                                if (stateBillingBeanList.get(s).getId() == billingSavedAddress1.getStateId()) {
                                    isFirstTimeBillingCity = true;
                                    spBillingState.setSelection(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> al, boolean isShipping) {
        // Same refill as the state callback. City ids are strings, so matching uses equals; for
        // example, saved "45" in [placeholder, "3", "45"] selects position 2.
        if (!al.isEmpty()) {
            if (isShipping) {
                cityShippingBeanList.clear();
                cityShippingBeanList.add(new CitiesBean(getString(R.string.str_city)));
                cityShippingBeanList.addAll(al);

                cityShippingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityShippingBeanList);
                spShippingCity.setAdapter(cityShippingArrayAdapter);

                if (isFirstTimeShippingCity) {
                    isFirstTimeShippingCity = false;
                    AddressBean shippingSavedaddress1 = new Gson().fromJson(shippingSavedaddress, AddressBean.class);
                    if (!shippingSavedaddress1.getCityId().isEmpty()) {
                        if (cityShippingBeanList != null && cityShippingBeanList.size() > 0) {
                            for (int s = 0; s < cityShippingBeanList.size(); s++) {
                                if (cityShippingBeanList.get(s).getId().equals(shippingSavedaddress1.getCityId())) {
                                    spShippingCity.setSelection(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                cityBillingBeanList.clear();
                cityBillingBeanList.add(new CitiesBean(getString(R.string.str_city)));
                cityBillingBeanList.addAll(al);

                cityBillingArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBillingBeanList);
                spBillingCity.setAdapter(cityBillingArrayAdapter);

                // Restores the saved billing city once and ends the restore chain for billing.
                if (isFirstTimeBillingCity) {
                    isFirstTimeBillingCity = false;
                    AddressBean billingSavedAddress1 = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                    if (!billingSavedAddress1.getCityId().isEmpty()) {
                        if (cityBillingBeanList != null && cityBillingBeanList.size() > 0) {
                            for (int s = 0; s < cityBillingBeanList.size(); s++) {
                                if (cityBillingBeanList.get(s).getId().equals(billingSavedAddress1.getCityId())) {
                                    spBillingCity.setSelection(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailureOfCityListing(String msg, int strResponseCode) {
        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfAddAddress(String message) {
        double orderTotal = 0.0;
        String strOrderNotes = "";
        String strGSTNumber = "";
        String strCompanyName = "";
        orderTotal = amount;
        if (etOrderNotes != null && etOrderNotes.getText().toString().trim().length() > 0)
            strOrderNotes = etOrderNotes.getText().toString().trim();
        if (etGSTin != null && etGSTin.getText().toString().trim().length() > 0)
            strGSTNumber = etGSTin.getText().toString().trim();
        if (etCompanyName != null && etCompanyName.getText().toString().trim().length() > 0)
            strCompanyName = etCompanyName.getText().toString().trim();
    }

    @Override
    public void onFailureOfAddAddress(String msg, int strResponseCode) {
        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object response) {
        // The counter is set to 0 first and then refreshed from the server by getCartCounter.
        Constant.CART_COUNTER = 0;
        getCartCounter();
        // The response is turned back into text and parsed into an OrderModel; the steps below run
        // only when parsing gives an object.
        OrderModel orderModel = new Gson().fromJson(response.toString(), OrderModel.class);
        if (orderModel != null) {
            PrefHelper.clearCustomerUserId();
            PrefHelper.clearCustomerCityId();
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF && PrefHelper.getInstance().getBoolean("paymentEnabled", false)){
                double amount = 0.0;
                amount = this.amount;
                // Mode 1 records code 6 with whatever transactionId holds. Mode 2 records code 4
                // only when Razorpay returned an id; otherwise nothing further happens here.
                if (selectedPaymentMode == 1){
                    callTransactionDetails(6, transactionId, "");
                }else if (selectedPaymentMode == 2) {
                    if (transactionId != null &&  !transactionId.isEmpty()){
                        callTransactionDetails(4, transactionId, "");
                    }
                }
            }else{
                // Without the payment step, the summary opens with the order id from the response
                // instead of the intent's orderId.
                startActivitywithAnimation(new Intent(AddAddressOldActivity.this, OrderSummaryActivity.class)
                        .putExtra("ORDER_ID", String.valueOf(orderModel.getOrderId())), true);

            }
        }
    }

    @Override
    public void onFailureOfProceedToCheckout(String msg, int strResponseCode) {
        Utils.showSnackBar(this, llayout, msg, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCounter) {
        // Stores the refreshed count in the shared Constant.CART_COUNTER.
        Constant.CART_COUNTER = cartCounter;
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Razorpay passes the payment id in s, which is kept as transactionId so that
        // onSuccessOfProceedToCheckout can record it.
        Toast.makeText(this, "Payment Successfully done", Toast.LENGTH_SHORT).show();
        transactionId = s;
        Log.e("AddAddess", "onPaymentSuccess : " + s);
        String strCompanyName = "";
        String strEmail = "";
        if (etCompanyName != null && etCompanyName.getText().toString().trim().length() > 0)
            strCompanyName = etCompanyName.getText().toString().trim();
        if (etEmail != null && etEmail.getText().toString().trim().length() > 0)
            strEmail = etEmail.getText().toString().trim();
        // Company and email are read again from the fields, but the address JSON is the pair
        // Validate built before payment.
        presenter.addAddress(AddAddressOldActivity.this, userId, strCompanyName, strEmail, shippingJsonObject, deliveryJsonObject, true);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Resetting the mode to 0 means that a later checkout reply records no transaction until a
        // mode is chosen again.
        selectedPaymentMode = 0;
        Log.e("AddAddess", "onPaymentError : " + i + " : " + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a form for a contact name, mobile, optional email, company and GST number, and a postal
 * address whose country, state and city come from three chained spinners, then sends the address
 * through AddressPresenterImpl. onCreate reads the mode flags from the intent, sets placeholder
 * rows in the spinners and asks for the country list. The presenter's callbacks then fill each
 * list in turn: the country result starts a user-details fetch or a prefill, a country choice
 * loads states, and a state choice loads cities. isFirstTimeState and isFirstTimeCity carry a
 * saved selection through these asynchronous steps. On save, Validate checks the fields, turns
 * them into JSON and calls addAddress, and a successful save returns RESULT_OK with the stored
 * address.
 */
package com.brisavan.base.cart.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.UpdateAddressBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, AddressView {

    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvCartCounter)
    TextViewRalewayMedium tvCartCounter;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;
    @BindView(R.id.ivSecond)
    AppCompatImageView ivSecond;
    @BindView(R.id.ivThird)
    AppCompatImageView ivThird;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llCountry)
    LinearLayout llCountry;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.btnAddAddress)
    ButtonRalewayRegular btnAddAddress;
    @BindView(R.id.llCompanyName)
    LinearLayout llCompanyName;
    @BindView(R.id.etCompanyName)
    EditTextRalewayRegular etCompanyName;
    @BindView(R.id.etAddressLine1)
    EditTextRalewayRegular etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditTextRalewayRegular etAddressLine2;
    @BindView(R.id.etLandmark)
    EditTextRalewayRegular etLandmark;
    @BindView(R.id.etPincode)
    EditTextRalewayRegular etPincode;
    @BindView(R.id.spCity)
    AppCompatSpinner spCity;
    @BindView(R.id.spState)
    AppCompatSpinner spState;
    @BindView(R.id.spCountry)
    AppCompatSpinner spCountry;
    @BindView(R.id.etName)
    EditTextRalewayRegular etName;
    @BindView(R.id.etGSTin)
    EditTextRalewayRegular etGSTin;
    @BindView(R.id.etMobileNumber)
    EditTextRalewayRegular etMobileNumber;
    /**
     * Validate fills one of these, depending on the mode, and both are passed to addAddress; the
     * one not set by the current save stays null unless an earlier save in this activity set it.
     */
    JSONObject deliveryJsonObject, shippingJsonObject;
    AddressPresenterImpl presenter;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llMobileNumber)
    LinearLayout llMobileNumber;
    @BindView(R.id.llGSTIN)
    LinearLayout llGSTIN;
    @BindView(R.id.llLandmark)
    LinearLayout llLandmark;
    @BindView(R.id.llPinCode)
    LinearLayout llPinCode;
    @BindView(R.id.llAddressLine2)
    LinearLayout llAddressLine2;
    @BindView(R.id.llAddressLine1)
    LinearLayout llAddressLine1;
    @BindView(R.id.etEmail)
    EditTextRalewayRegular etEmail;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.llName)
    LinearLayout llName;
    /**
     * Stays null when UserModel has no user id; it is passed to the presenter as it is.
     */
    UUID userId = null;
    /**
     * Set only by setDatainViews when it picks a saved country, and used once by
     * onSuccessOfStateListing to pick the saved state from selectedAddress, which then sets
     * isFirstTimeCity for the city step.
     */
    boolean isFirstTimeState = false;
    boolean isFirstTimeCity = false;
    /**
     * Index 0 of each list is always a "-- Select --" placeholder, so spinner position i maps
     * straight to list index i, and position 0 means that nothing is chosen.
     */
    List<CountryBean> countryBeanList = new ArrayList<>();
    List<StateBean> stateBeanList = new ArrayList<>();
    List<CitiesBean> cityBeanList = new ArrayList<>();
    CustomCountryAdapter countryArrayAdapter;
    CustomStateAdapter stateArrayAdapter;
    CustomCityAdapter cityArrayAdapter;
    /**
     * selectedAddress is the JSON address passed in by the caller and is read only in billing or
     * shipping mode; the two saved strings come from UserModel after getUserDetails.
     */
    String billingSavedaddress = "", shippingSavedaddress = "", selectedAddress = "";
    boolean isSame = false;
    /**
     * These mode flags come from intent extras; they decide which address JSON is prefilled, which
     * JSON object a save fills and which extra the result carries.
     */
    boolean isForAddAddress = false;
    boolean isForBillingAddress = false;
    boolean isForShippingAddress = false;
    boolean isForAddShippingAddress = false;
    /**
     * Both start false and are set only at the end of onCreate; Validate reads them when the save
     * button is pressed.
     */
    boolean isGSTCompalsory = false;
    boolean isCompanyNameCompalsory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        presenter = new AddressPresenterImpl(this);
        if (getIntent() != null) {
            isForAddAddress = getIntent().getBooleanExtra("isForAddAddress", false);
            isForBillingAddress = getIntent().getBooleanExtra("isForBillingAddress", false);
            isForShippingAddress = getIntent().getBooleanExtra("isForShippingAddress", false);
            isForAddShippingAddress = getIntent().getBooleanExtra("isForAddShippingAddress", false);
            isSame = getIntent().getBooleanExtra("isSame", false);
            // Only billing and shipping modes have an address to edit, so selectedAddress keeps
            // its "" default in the other modes.
            if (isForBillingAddress || isForShippingAddress) {
                selectedAddress = getIntent().getStringExtra("selectedAddress");
            }
        }
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            this.userId = UserModel.getInstance().getUserId();
        }
        setHeaderView();
        setBodyView();
        // For the KJ app type, Validate checks the GST number format.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
            isGSTCompalsory = true;
        }
        // In add or billing mode, the GST number and a company name of at least two characters
        // become required when the stored group_wise_gst_configuration preference is true and
        // isUserFoundGroupGSTConfigEnabled also returns true.
        if ((isForAddAddress || isForBillingAddress) && PrefHelper.getInstance().getBoolean("group_wise_gst_configuration", false) && isUserFoundGroupGSTConfigEnabled()) {
            isGSTCompalsory = true;
            isCompanyNameCompalsory = true;
        }
    }

    //set design by common color pattern
    private void setDesignViewsAndColor() {
        // Colors are hex strings from Constant.AppColor; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        btnAddAddress.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        btnAddAddress.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        btnAddAddress.setText(StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.save_details));
    }

    /**
     * Sets the title and a tinted back arrow; its click goes to onClick, which closes the screen.
     */
    private void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.add_address));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(AddAddressActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    private void setBodyView() {
        btnAddAddress.setOnClickListener(this);

        // The placeholders go in before the adapters are attached, so each spinner shows "--
        // Select --" while the country request is still running.
        CountryBean countryBeanFirstAsNull = new CountryBean("-- Select --");
        countryBeanList.add(countryBeanFirstAsNull);

        StateBean stateBeanFirstAsNull = new StateBean("-- Select --");
        stateBeanList.add(stateBeanFirstAsNull);

        CitiesBean citiesBeanFirstAsNull = new CitiesBean("-- Select --");
        cityBeanList.add(citiesBeanFirstAsNull);

        countryArrayAdapter = new CustomCountryAdapter(this, R.layout.layout_spinner_items, countryBeanList);
        spCountry.setAdapter(countryArrayAdapter);

        stateArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBeanList);
        spState.setAdapter(stateArrayAdapter);

        cityArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBeanList);
        spCity.setAdapter(cityArrayAdapter);

        //Call for requesting the API
        presenter.getCountryListing(this, true);

        // Picking a real country asks for its states, using the id at the same index in
        // countryBeanList; picking the placeholder clears the state list. Because the state
        // listener clears the cities at position 0, the reset also clears the city list.
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0 && countryBeanList != null && countryBeanList.size() > 0 && countryBeanList.size() >= i) {
                    presenter.getStateListing(AddAddressActivity.this, String.valueOf(countryBeanList.get(i).getId()), false, true);
                } else {
                    resetSpinner(spState);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Works like the country listener one level down: a real state loads its cities by
                // the state's id, and the placeholder resets the city list.
                if (i != 0 && stateBeanList != null && stateBeanList.size() > 0 && stateBeanList.size() >= i) {
                    presenter.getCityListing(AddAddressActivity.this, String.valueOf(stateBeanList.get(i).getId()), false, true);
                } else {
                    resetSpinner(spCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //method of reset spinner
    public void resetSpinner(AppCompatSpinner spinner) {
        if (spinner == spState) {
            stateBeanList.clear();
            StateBean stateBeanFirstAsNull = new StateBean("-- Select --");
            stateBeanList.add(stateBeanFirstAsNull);
            stateArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBeanList);
            spState.setAdapter(stateArrayAdapter);
        } else if (spinner == spCity) {
            cityBeanList.clear();
            CitiesBean cityBeanFirstAsNull = new CitiesBean("-- Select --");
            cityBeanList.add(cityBeanFirstAsNull);
            cityArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBeanList);
            spCity.setAdapter(cityArrayAdapter);
        }
    }

    /**
     * The save button runs validation, and the back arrow leaves with the exit animation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddAddress:
                Validate();
                break;
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
        }
    }

    public void Validate() {
        //validation of name
        if (Validation.getValidData(etName).length() < 1) {
            etName.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_user_name));
        }
        //mobile number is blank or incorrect
        else if (Validation.getValidData(etMobileNumber).length() < getResources().getInteger(R.integer.max_length_mobile)) {
            etMobileNumber.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_mobile_number_incorrect));
        } else if (isCompanyNameCompalsory && Validation.getValidData(etCompanyName).length() < 2) {
            etCompanyName.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_company_name));
            //validation of gst
        } else if (isGSTCompalsory && !Validation.isValidateGST(Validation.getValidData(etGSTin))) {
            etGSTin.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_gst));
            //validation of first address
        } else if (Validation.getValidData(etAddressLine1).length() < 20) {
            etAddressLine1.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_address));
            //validation of second address
        } else if (Validation.getValidData(etAddressLine2).length() < 4) {
            etAddressLine2.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_address));
            //validation of landmark
        } else if (Validation.getValidData(etLandmark).length() < 4) {
            etLandmark.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_landmark));
            //validation of country selection
        } else if (spCountry.getSelectedItemPosition() == 0) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_country_first), Toast.LENGTH_SHORT).show();
            //validation of state selection
        } else if (spState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_state_first), Toast.LENGTH_SHORT).show();
            //validation of city selection
        } else if (spCity.getSelectedItemPosition() == 0) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
            //validation of pincode
        } else if (Validation.getValidData(etPincode).length() < 4) {
            etPincode.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_pincode));
            //all fields are valid, build and save the address
        } else {

            // Ids are read at the selected spinner positions. City ids are strings, while state
            // and country ids are ints, which is why the restore callbacks compare cities with
            // equals and states with ==.
            String cityId = cityBeanList != null && cityBeanList.size() > 0 ? cityBeanList.get(spCity.getSelectedItemPosition()).getId() : "";
            int stateId = stateBeanList != null && stateBeanList.size() > 0 ? stateBeanList.get(spState.getSelectedItemPosition()).getId() : 0;
            int countryId = countryBeanList != null && countryBeanList.size() > 0 ? countryBeanList.get(spCountry.getSelectedItemPosition()).getId() : 0;
            String strCompanyName = "", strEmail = "";
            // Company name and email are trimmed, and each stays "" when its field is blank.
            if (etCompanyName != null && etCompanyName.getText().toString().trim().length() > 0)
                strCompanyName = etCompanyName.getText().toString().trim();

            if (etEmail != null && etEmail.getText().toString().trim().length() > 0)
                strEmail = etEmail.getText().toString().trim();

            // This flag is set as soon as validation passes, before the request is sent, whatever
            // the request's outcome.
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);

            UpdateAddressBean addressBean = new UpdateAddressBean();
            addressBean.setName(Validation.getValidData(etName));
            addressBean.setGstin(Validation.getValidData(etGSTin));
            addressBean.setCompanyname(Validation.getValidData(strCompanyName));
            addressBean.setEmail(Validation.getValidData(strEmail));
            addressBean.setMobile(Validation.getValidData(etMobileNumber));
            addressBean.setAddress1(Validation.getValidData(etAddressLine1));
            addressBean.setAddress2(Validation.getValidData(etAddressLine2));
            addressBean.setLandmark(Validation.getValidData(etLandmark));
            addressBean.setZipcode(Validation.getValidData(etPincode));
            addressBean.setCountryId(countryId);
            addressBean.setStateId(stateId);
            addressBean.setCityId(cityId);

            // Billing mode, and plain add mode in the else branch, fill deliveryJsonObject;
            // shipping and add-shipping modes fill shippingJsonObject. Gson turns the bean into a
            // JSON string, which is then parsed into a JSONObject; on a JSONException the object
            // keeps its previous value.
            if (isForBillingAddress) {
                try {
                    deliveryJsonObject = new JSONObject(new Gson().toJson(addressBean).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (isForShippingAddress || isForAddShippingAddress) {
                try {
                    shippingJsonObject = new JSONObject(new Gson().toJson(addressBean).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    deliveryJsonObject = new JSONObject(new Gson().toJson(addressBean).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //Call for requesting the API
            presenter.addAddress(this, userId, strCompanyName, strEmail, shippingJsonObject, deliveryJsonObject, true);
        }
    }


    /**
     * Parses the JSON into UpdateAddressBean and fills the text fields. Of the spinners, only the
     * country is set here: that selection starts the state request through the country listener,
     * and isFirstTimeState lets the state callback pick the saved state. It must run after the
     * country list is loaded, which is why it is called from onSuccessOfCountryListing. If the
     * country id is 0 or not in the list, nothing is selected and the flag stays false.
     */
    public void setDatainViews(String jSonString) {
        UpdateAddressBean updateAddressBean = new Gson().fromJson(jSonString, UpdateAddressBean.class);
        etName.setText(Validation.getValidData(updateAddressBean.getName()));
        etMobileNumber.setText(Validation.getValidData(updateAddressBean.getMobile()));
        etEmail.setText(Validation.getValidData(updateAddressBean.getEmail()));
        etCompanyName.setText(Validation.getValidData(updateAddressBean.getCompanyname()));
        etGSTin.setText(Validation.getValidData(updateAddressBean.getGstin()));
        etAddressLine1.setText(Validation.getValidData(updateAddressBean.getAddress1()));
        etAddressLine2.setText(Validation.getValidData(updateAddressBean.getAddress2()));
        etLandmark.setText(Validation.getValidData(updateAddressBean.getLandmark()));
        etPincode.setText(Validation.getValidData(updateAddressBean.getZipcode()));
        if (updateAddressBean.getCountryId() != 0 && countryBeanList != null && countryBeanList.size() > 0) {
            for (int i = 0; i < countryBeanList.size(); i++) {
                if (countryBeanList.get(i).getId() == updateAddressBean.getCountryId()) {
                    isFirstTimeState = true;
                    spCountry.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * These show and hide the progress indicator that BaseActivity provides while presenter
     * requests run.
     */
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Null saved addresses become "" so the isEmpty checks are possible. The form is filled only
     * in billing or shipping mode, with the saved address for that mode.
     */
    @Override
    public void onSuccessOfGetUserDetails() {
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();
        if (shippingSavedaddress == null) {
            shippingSavedaddress = "";
        }
        if (billingSavedaddress == null) {
            billingSavedaddress = "";
        }
        if (!shippingSavedaddress.isEmpty() || !billingSavedaddress.isEmpty()) {
            if (isForBillingAddress) {
                setDatainViews(billingSavedaddress);
            } else if (isForShippingAddress) {
                setDatainViews(shippingSavedaddress);
            }
        }
    }

    @Override
    public void onFailureOfGetUserDetails(String message, int responseCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * An empty result keeps the current list, which then holds only the placeholder, but the
     * mode-specific step below still runs. The new adapter is set before any prefill, so list
     * indexes match spinner positions when setDatainViews searches them.
     */
    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryBeanList) {
        if (!countryBeanList.isEmpty()) {
            this.countryBeanList.clear();
            CountryBean countryBeanFirstAsNull = new CountryBean("-- Select --");
            this.countryBeanList.add(countryBeanFirstAsNull);
            this.countryBeanList.addAll(countryBeanList);
            countryArrayAdapter = new CustomCountryAdapter(this, R.layout.layout_spinner_items, this.countryBeanList);
            spCountry.setAdapter(countryArrayAdapter);
        }
        // Add mode loads the user's saved addresses first, while billing and shipping modes
        // prefill straight from the address passed in.
        if (isForAddAddress) {
            presenter.getUserDetails(AddAddressActivity.this, userId, true);
        } else if (isForBillingAddress || isForShippingAddress) {
            setDatainViews(selectedAddress);
        }
    }

    @Override
    public void onFailureOfCountryListing(String message, int responseCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> stateBeanList, boolean isFirstTime) {
        if (stateBeanList.isEmpty()) {
            resetSpinner(spState);
        }
        if (!stateBeanList.isEmpty()) {
            this.stateBeanList.clear();
            StateBean stateBeanFirstAsNull = new StateBean("-- Select --");
            this.stateBeanList.add(stateBeanFirstAsNull);
            this.stateBeanList.addAll(stateBeanList);
            stateArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, this.stateBeanList);
            spState.setAdapter(stateArrayAdapter);

            if (isFirstTimeState) {
                isFirstTimeState = false;
                // Both branches read selectedAddress; in other modes the string stays "" and
                // nothing is restored. The string is parsed here as AddressBean, not as the
                // UpdateAddressBean used in setDatainViews.
                String jSonString = "";
                if (isForBillingAddress) {
                    jSonString = selectedAddress;
                } else if (isForShippingAddress) {
                    jSonString = selectedAddress;
                }
                if (jSonString != null && !jSonString.isEmpty()) {
                    AddressBean addressBean = new Gson().fromJson(jSonString, AddressBean.class);
                    if (addressBean.getStateId() != 0 && this.stateBeanList.size() > 0) {
                        for (int i = 0; i < this.stateBeanList.size(); i++) {
                            if (this.stateBeanList.get(i).getId() == addressBean.getStateId()) {
                                // Set before setSelection so that the city list loaded because of
                                // this selection knows it must restore the saved city.
                                isFirstTimeCity = true;
                                spState.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> cityBeanList, boolean isFirstTime) {
        if (cityBeanList.isEmpty()) {
            resetSpinner(spCity);
        }
        if (!cityBeanList.isEmpty()) {
            this.cityBeanList.clear();
            CitiesBean cityBeanFirstAsNull = new CitiesBean("-- Select --");
            this.cityBeanList.add(cityBeanFirstAsNull);
            this.cityBeanList.addAll(cityBeanList);
            cityArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, this.cityBeanList);
            spCity.setAdapter(cityArrayAdapter);

            if (isFirstTimeCity) {
                isFirstTimeCity = false;
                String jSonString = "";
                if (isForBillingAddress) {
                    jSonString = selectedAddress;
                } else if (isForShippingAddress) {
                    jSonString = selectedAddress;
                }
                if (jSonString != null && !jSonString.isEmpty()) {
                    AddressBean addressBean = new Gson().fromJson(jSonString, AddressBean.class);
                    if (!addressBean.getCityId().isEmpty() && this.cityBeanList != null && this.cityBeanList.size() > 0) {
                        for (int i = 0; i < this.cityBeanList.size(); i++) {
                            if (this.cityBeanList.get(i).getId().equals(addressBean.getCityId())) {
                                spCity.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailureOfCityListing(String message, int responseCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfAddAddress(String message) {
        Intent i = new Intent();
        if (isForAddAddress) {
            i.putExtra("isFormAddAddress", true);
        } else if (isForBillingAddress) {
            i.putExtra("billingSavedaddress", UserModel.getInstance().getBillingaddress());
        } else if (isForShippingAddress) {
            i.putExtra("shippingSavedaddress", UserModel.getInstance().getShippingaddress());
        } else if (isForAddShippingAddress) {
            i.putExtra("shippingSavedaddress", UserModel.getInstance().getShippingaddress());
        }
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onFailureOfAddAddress(String message, int responseCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object response) {

    }

    @Override
    public void onFailureOfProceedToCheckout(String message, int responseCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Stores the count in the shared Constant.CART_COUNTER field, where other screens can read it.
     */
    @Override
    public void onSuccessOfCartCounterCheckout(int cartCounter) {
        Constant.CART_COUNTER = cartCounter;
    }
}

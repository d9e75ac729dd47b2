/*
 * Runs the registration screen. In onCreate it reads a field configuration saved as JSON in
 * preferences, styles and labels the views, and asks the presenter for the city list. It then
 * applies each configured field's visibility and mandatory flag, and only after that attaches text
 * watchers, so the watchers see the configured flags. Every edit or city selection shows or clears
 * the field's inline error and calls validateForm, which enables or disables the sign-up button
 * through isValidForm. On submit the trimmed values go to the presenter. Its success callback
 * opens the OTP screen with the captured mobile number and then clears the form.
 */
package com.brisavan.base.login.signup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant.AppColor;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.SignUpFieldsBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.brisavan.base.utils.StringUtils.getAppKeyValue;

/**
 * Manage Sign up user registration
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener, SignUpView {

    /**
     * Views are injected by ButterKnife.bind in onCreate; they are null until that call, so every
     * method here that touches them must run after it.
     */
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ivAppLogo)
    AppCompatImageView ivAppLogo;
    @BindView(R.id.tvSigUpTitle)
    TextViewRalewaySemibold tvSigUpTitle;
    @BindView(R.id.tilUserName)
    TextInputLayout tilUserName;
    @BindView(R.id.tilUserCompanyName)
    TextInputLayout tilUserCompanyName;
    @BindView(R.id.tilCellNo)
    TextInputLayout tilCellNo;
    @BindView(R.id.etUserName)
    EditTextRalewayRegular etUserName;
    @BindView(R.id.etCellNo)
    EditTextRalewayRegular etCellNo;
    @BindView(R.id.etUserCompanyName)
    EditTextRalewayRegular etUserCompanyName;
    @BindView(R.id.tvSignin)
    TextViewRalewayRegular tvSignin;
    @BindView(R.id.tvlblAlreadyHaveAccount)
    TextViewRalewayRegular tvlblAlreadyHaveAccount;

    @BindView(R.id.btnSignUp)
    ButtonRalewayRegular btnSignUp;

    /**
     * Created in initializeViewControls; it handles the city and sign-up requests and reports back
     * through the SignUpView callbacks below.
     */
    private SignUpPresenter presenter;
    private int colorWhite;
    private int colorLightGrey;
    /**
     * Minimum trimmed length for a non-empty name, loaded from resources; used by both the name
     * watcher and isValidName.
     */
    private int minLenthName;
    /**
     * Used as the length a mandatory mobile number must reach: isValidCellNo accepts a trimmed
     * length equal to or above this value.
     */
    private int maxLengthCellNo;
    private int check1 = 0;
    /**
     * Watchers are kept in fields so clearData can detach and reattach the same instances.
     */
    private TextWatcher nameTextWatcher;
    private TextWatcher cellTextWatcher;
    private TextWatcher companyTextWatcher;
    @BindView(R.id.etEmail)
    EditTextRalewayRegular etEmail;
    @BindView(R.id.tilUserEmail)
    TextInputLayout tilUserEmail;
    private TextWatcher emailTextWatcher;
    @BindView(R.id.spUserCity)
    AppCompatSpinner spUserCity;

    /**
     * Starts empty and is refilled by onSuccessOfCityListing with the same list held in
     * cityBeanList.
     */
    private CustomCityBeanAdapter cityArrayAdapter;
    /**
     * Mirrors the adapter contents, so a spinner position can index it directly; after a load,
     * index 0 is the placeholder row.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    private TextWatcher gstTextWatcher;
    @BindView(R.id.etGSTin)
    EditTextRalewayRegular etGSTin;
    @BindView(R.id.tilGSTIN)
    TextInputLayout tilGSTIN;
    /**
     * Holds the number submitted, because the success callback runs clearData, which empties the
     * field, after it is read for the OTP screen.
     */
    private String globalCellNo;

    /**
     * Parsed from the saved configuration in onCreate; it stays empty when nothing is saved.
     */
    ArrayList<SignUpFieldsBean> signUpFieldsBeans = new ArrayList<>();
    String signUpFieldsString = "";
    /**
     * Defaults that apply to any field with no entry in the configuration: name, mobile number and
     * city are mandatory, and the rest are optional.
     */
    boolean isNameMandatory = true;
    boolean isCellMandatory = true;
    boolean isEmailMandatory = false;
    boolean isGSTINMandatory = false;
    boolean isCompanyMandatory = false;
    boolean isCityMandatory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        // Configuration lives under the preference key "Signup_Fields"; the default "" makes the
        // check below skip parsing.
        signUpFieldsString = PrefHelper.getInstance().getString("Signup_Fields", "");
        Debug.trace("Fields", " :: " + PrefHelper.getInstance().getString("Signup_Fields", ""));
        if (signUpFieldsString != null && signUpFieldsString.trim().length() > 0) {
            // Gson needs the full generic type through TypeToken, since
            // List<SignUpFieldsBean>.class cannot be written; the elements then come out as
            // SignUpFieldsBean objects.
            Type listType = new TypeToken<List<SignUpFieldsBean>>() {
            }.getType();
            signUpFieldsBeans = new Gson().fromJson(signUpFieldsString, listType);
        }

        // Order matters: initializeViewControls creates the presenter and requests cities,
        // setSignUpFields sets the flags and visibility, and watchers are attached last so their
        // first run already uses the configured flags.
        setDesignViewsAndColor();
        initializeViewControls();
        setSignUpFields();
        setEditTextValidations();
    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // AppColor value used here must be a valid color string.
        tvSigUpTitle.setTextColor(Color.parseColor(AppColor.LoginTitleColor));
        btnSignUp.setTextColor(Color.parseColor(AppColor.STR_FOOTER_TEXT_COLOR));
        tvlblAlreadyHaveAccount.setTextColor(Color.parseColor(AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvSignin.setTextColor(Color.parseColor(AppColor.SignUptxtColor));
        etUserName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        etCellNo.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        etUserCompanyName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        etUserName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        ColorComponents.setBackgroundTint(btnSignUp, AppColor.SignUpbtnBGColor);

        // All visible labels and hints come through getAppKeyValue with a string resource id
        // instead of being set directly from resources.
        tvSigUpTitle.setText(getAppKeyValue(this, R.string.create_your_account));
        tvlblAlreadyHaveAccount.setText(getAppKeyValue(this, R.string.str_already_have_an_account));
        tvSignin.setText(getAppKeyValue(this, R.string.str_sign_in));
        btnSignUp.setText(getAppKeyValue(this, R.string.create_account));

        tilUserName.setHint(getAppKeyValue(this, R.string.str_name));
        tilCellNo.setHint(getAppKeyValue(this, R.string.mobile_number));
        tilUserCompanyName.setHint(getAppKeyValue(this, R.string.str_company_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the device token and company logo are
        // refreshed each time, not only at creation.
        Utils.setDeviceToken(this);
        GlideImage.setCompanyLogo(this, ivAppLogo);
    }


    /**
     * Method to initialize views and set the basic attributes
     */
    public void initializeViewControls() {
        Utils.setEditTextFieldGravity(etUserName);
        Utils.setEditTextFieldGravity(etUserCompanyName);
        Utils.setEditTextFieldGravity(etCellNo);
        colorWhite = getResources().getColor(R.color.colorWhite);
        colorLightGrey = getResources().getColor(R.color.colorLightGrey);
        // Read once here; the cell watcher reads max_length_mobile from resources again on each
        // edit, while isValidCellNo uses this cached copy.
        minLenthName = getResources().getInteger(R.integer.min_length_name);
        maxLengthCellNo = getResources().getInteger(R.integer.max_length_mobile);

        tvSignin.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        // Any city pick rechecks the whole form so the button reflects a mandatory city choice;
        // onNothingSelected does nothing.
        spUserCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                validateForm();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The adapter starts with no rows, so until cities arrive getSelectedItemPosition returns
        // AdapterView.INVALID_POSITION (-1), which isValidCity treats as not chosen.
        cityArrayAdapter = new CustomCityBeanAdapter(this
                , R.layout.layout_spinner_items
                , new ArrayList<>());
        spUserCity.setAdapter(cityArrayAdapter);

        presenter = new SignUpPresenterImpl(this);
        // Results arrive in onSuccessOfCityListing or onFailureOfCityListing.
        presenter.getCityListing(this, true);
    }

    /**
     * Set validations to edittext view
     */
    public void setEditTextValidations() {

        // Checks run in order: mandatory and empty, then too short, then the isOnlyTextPattern
        // check. The first failing one sets its message. Every branch still calls validateForm
        // before returning, so the button state follows each keystroke.
        nameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Reads the field instead of the Editable argument and trims it, so "  Al " is
                // judged as "Al" with length 2.
                String vStr = etUserName.getText().toString().trim();
                if (isNameMandatory && vStr.isEmpty()) {
                    tilUserName.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_user_name));
                    validateForm();
                    return;
                } else if (vStr.length() > 0 && vStr.length() < minLenthName) {
                    tilUserName.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_name_incorrect));
                    validateForm();
                    return;
                } else if (vStr.length() > 0 && !isOnlyTextPattern(vStr)) {
                    tilUserName.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                    return;
                }
                // setErrorEnabled(false) clears the error text that setError placed on the layout.
                tilUserName.setErrorEnabled(false);
                validateForm();
            }
        };

        cellTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String vStr = etCellNo.getText().toString().trim();
                // An empty number gets the enter-number message only when mandatory; an optional
                // number of any length clears the error.
                if (isCellMandatory && vStr.isEmpty()) {
                    tilCellNo.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                    return;
                } else if (isCellMandatory && etCellNo.getText().length() < getResources().getInteger(R.integer.max_length_mobile)) {
                    tilCellNo.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();
                    return;
                }
                tilCellNo.setErrorEnabled(false);
                validateForm();
            }
        };

        companyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String vStr = etUserCompanyName.getText().toString().trim();
                // A mandatory empty company name and a non-empty one that fails the pattern check
                // both show the msg_enter_only_text_data string.
                if (isCompanyMandatory && vStr.isEmpty()) {
                    tilUserCompanyName.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                    return;
                } else if (!etUserCompanyName.getText().toString().trim().isEmpty() && !isOnlyTextPattern(etUserCompanyName)) {
                    tilUserCompanyName.setError(getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                    return;
                }
                tilUserCompanyName.setErrorEnabled(false);
                validateForm();
            }
        };

        emailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is read through Validation.getValidData. An empty mandatory email and a
                // non-empty one rejected by isValidateEmail both show please_enter_valid_email; an
                // empty optional email clears the error.
                if (isEmailMandatory && Validation.getValidData(etEmail).isEmpty()) {
                    tilUserEmail.setError(getAppKeyValue(SignUpActivity.this, R.string.please_enter_valid_email));
                    validateForm();
                    return;
                } else if (!Validation.getValidData(etEmail).isEmpty()
                        && !Validation.isValidateEmail(Validation.getValidData(etEmail))
                ) {
                    tilUserEmail.setError(getAppKeyValue(SignUpActivity.this, R.string.please_enter_valid_email));
                    validateForm();
                    return;
                }
                tilUserEmail.setErrorEnabled(false);
                validateForm();
            }
        };

        gstTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Follows the email watcher's pattern with isValidateGST: an empty mandatory value
                // or a non-empty invalid value shows please_enter_gst, and an empty optional value
                // clears the error.
                if (isGSTINMandatory && Validation.getValidData(etGSTin).isEmpty()) {
                    tilGSTIN.setError(getAppKeyValue(SignUpActivity.this, R.string.please_enter_gst));
                    validateForm();
                    return;
                } else if (!Validation.getValidData(etGSTin).isEmpty()
                        && !Validation.isValidateGST(Validation.getValidData(etGSTin))
                ) {
                    tilGSTIN.setError(getAppKeyValue(SignUpActivity.this, R.string.please_enter_gst));
                    validateForm();
                    return;
                }
                tilGSTIN.setErrorEnabled(false);
                validateForm();
            }
        };

        // Attached only after setSignUpFields has run, so the mandatory flags used inside the
        // watchers are already final for this screen.
        etUserName.addTextChangedListener(nameTextWatcher);
        etCellNo.addTextChangedListener(cellTextWatcher);
        etUserCompanyName.addTextChangedListener(companyTextWatcher);
        etEmail.addTextChangedListener(emailTextWatcher);
        etGSTin.addTextChangedListener(gstTextWatcher);
    }

    /**
     * Each configuration entry is matched by its exact field name; names outside the six cases are
     * ignored, and a repeated name overwrites the earlier entry. A field counts as mandatory only
     * when getMandatory() is exactly 1. A null or empty list keeps the defaults and the layout's
     * own visibility.
     */
    public void setSignUpFields() {
        if (signUpFieldsBeans != null && signUpFieldsBeans.size() > 0) {
            for (int i = 0; i < signUpFieldsBeans.size(); i++) {
                SignUpFieldsBean signUpFieldsBean = signUpFieldsBeans.get(i);
                String canonicalName = signUpFieldsBean.getFieldName();
                switch (canonicalName) {
                    case "Name":
                        isNameMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("Name", signUpFieldsBean.getVisible(), tilUserName);
                        break;
                    case "Mobile Number":
                        isCellMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("Mobile Number", signUpFieldsBean.getVisible(), tilCellNo);
                        break;
                    case "Email":
                        isEmailMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("Email", signUpFieldsBean.getVisible(), tilUserEmail);
                        break;
                    case "GSTIN":
                        isGSTINMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("GSTIN", signUpFieldsBean.getVisible(), tilGSTIN);
                        break;
                    case "Company Name":
                        isCompanyMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("Company Name", signUpFieldsBean.getVisible(), tilUserCompanyName);
                        break;
                    case "City":
                        isCityMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("City", signUpFieldsBean.getVisible(), spUserCity);
                        break;
                }
            }
        }
    }

    /**
     * A visible value of 0 hides the view with GONE and any other value shows it; this matters
     * because every validator below accepts a hidden field without checking its content.
     */
    public void setVisibleFields(String canonicalName, int visible, View view) {
        if (visible == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validate form as user add data
     */
    private void validateForm() {
        // Called from every watcher and from city selection, so the button is enabled only while
        // isValidForm holds.
        if (isValidForm()) {
            btnSignUp.setEnabled(true);
        } else {
            btnSignUp.setEnabled(false);
        }
    }

    /**
     * validate form as user click on the button
     */
    boolean isValidForm() {
        // Stops at the first failing validator; the order decides only which check runs first,
        // since all six must pass for true.
        if (!isValidName()) {
            return false;
        }
        if (!isValidEmail()) {
            return false;
        }
        if (!isValidCellNo()) {
            return false;
        }
        if (!isValidGSTIN()) {
            return false;
        }
        if (!isValidCompanyName()) {
            return false;
        }
        if (!isValidCity()) {
            return false;
        }

        return true;
    }

    /**
     * Validate full name of user
     */
    public boolean isValidName() {
        // Example with minLenthName 3 on a visible field: a mandatory "Jo" fails and a mandatory
        // "John" passes if it also passes the pattern check. An optional empty name passes, and an
        // optional "Jo" fails.
        String vStr = etUserName.getText().toString().trim();
        if (tilUserName.getVisibility() == View.VISIBLE) {
            if (isNameMandatory) {
                return !vStr.isEmpty() && (vStr.length() >= minLenthName && isOnlyTextPattern(vStr));
            } else {
                if (vStr.isEmpty()) {
                    return true;
                }
                if (vStr.length() < minLenthName || !isOnlyTextPattern(vStr)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Validate phone number
     */
    public boolean isValidCellNo() {
        // Mandatory and visible: a trimmed length of at least maxLengthCellNo passes, e.g. 10
        // digits against a value of 10. An optional or hidden field passes with any content, even
        // empty.
        String vStr = etCellNo.getText().toString().trim();
        if (tilCellNo.getVisibility() == View.VISIBLE) {
            return isCellMandatory ? (vStr.length() >= maxLengthCellNo) : true;
        }
        return true;
    }

    public boolean isValidEmail() {
        String vStr = etEmail.getText().toString().trim();
        if (tilUserEmail.getVisibility() == View.VISIBLE) {
            // A mandatory email must pass isValidateEmail on the data as returned by getValidData;
            // an optional one is checked only when that data is non-empty.
            if (isEmailMandatory) {
                if (!Validation.isValidateEmail(Validation.getValidData(vStr))) {
                    return false;
                }
            } else {
                if (!Validation.getValidData(vStr).isEmpty()
                        && !Validation.isValidateEmail(Validation.getValidData(vStr))) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isValidGSTIN() {
        String vStr = etGSTin.getText().toString().trim();
        if (tilGSTIN.getVisibility() == View.VISIBLE) {
            // Mandatory GSTIN must pass isValidateGST. An optional one is checked only when the
            // trimmed text is non-empty, so an empty optional value passes.
            if (isGSTINMandatory) {
                if (!Validation.isValidateGST(Validation.getValidData(vStr))) {
                    return false;
                }
            } else {
                if (!vStr.isEmpty() && !Validation.isValidateGST(Validation.getValidData(vStr))) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isValidCompanyName() {
        String vStr = etUserCompanyName.getText().toString().trim();
        if (tilUserCompanyName.getVisibility() == View.VISIBLE) {
            // Mandatory company name must be non-empty and pass isOnlyTextPattern. An optional one
            // is checked only when non-empty.
            if (isCompanyMandatory) {
                if (vStr.isEmpty()) {
                    return false;
                } else if (!isOnlyTextPattern(vStr)) {
                    return false;
                }
            } else {
                if (!vStr.isEmpty() && !isOnlyTextPattern(vStr)) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Position 0 is always the placeholder row added in onSuccessOfCityListing, so a mandatory
     * city needs a position above 0. An empty spinner reports an invalid position, which also fails.
     */
    public boolean isValidCity() {
        // The position is read before the visibility test; a hidden spinner passes whatever it
        // holds.
        int selectedItemPosition = spUserCity.getSelectedItemPosition();
        if (spUserCity.getVisibility() == View.VISIBLE)
            return isCityMandatory ? selectedItemPosition > 0 : true;
        return true;
    }

    @Override
    public void onClick(View view) {
        // The sign-in link closes this screen with the exit animation; the button starts
        // submission.
        switch (view.getId()) {
            case R.id.tvSignin:
                exitActivityWithAnimation();
                break;
            case R.id.btnSignUp:
                collectDataAndAddUser();
                break;
        }
    }

    /**
     * Clear all user entered data
     */
    public void clearData() {
        // Clearing with the watcher attached would run it on the now-empty field and show
        // "required" errors. Detaching first avoids that, and reattaching keeps later typing
        // validated. The same pattern repeats for each field.
        etUserName.removeTextChangedListener(nameTextWatcher);
        etUserName.getText().clear();
        etUserName.addTextChangedListener(nameTextWatcher);

        etCellNo.removeTextChangedListener(cellTextWatcher);
        etCellNo.getText().clear();
        etCellNo.addTextChangedListener(cellTextWatcher);

        etUserCompanyName.removeTextChangedListener(companyTextWatcher);
        etUserCompanyName.getText().clear();
        etUserCompanyName.addTextChangedListener(companyTextWatcher);

        etEmail.removeTextChangedListener(emailTextWatcher);
        etEmail.getText().clear();
        etEmail.addTextChangedListener(emailTextWatcher);

        etGSTin.removeTextChangedListener(gstTextWatcher);
        etGSTin.getText().clear();
        etGSTin.addTextChangedListener(gstTextWatcher);

        // Returns the spinner to the placeholder row. clearData does not call validateForm, so the
        // button keeps its previous enabled state until the next edit or selection.
        spUserCity.setSelection(0);
    }

    /**
     * validate data as user clicks on button for invoking API
     */
    public void collectDataAndAddUser() {
        // The whole form must pass first, then each mandatory field's validator runs again on its
        // own. Any failure returns with no message here, since the inline errors come only from
        // the watchers.
        if (this.isValidForm()) {
            if (isNameMandatory) {
                if (!isValidName()) {
                    return;
                }
            }

            if (isCellMandatory) {
                if (!isValidCellNo()) {
                    return;
                }
            }

            if (isEmailMandatory) {
                if (!isValidEmail()) {
                    return;
                }
            }

            if (isGSTINMandatory) {
                if (!isValidGSTIN()) {
                    return;
                }
            }

            if (isCompanyMandatory) {
                if (!isValidCompanyName()) {
                    return;
                }
            }

            if (isCityMandatory) {
                if (!isValidCity()) {
                    return;
                }
            }

            String name = etUserName.getText().toString().trim();
            String cellNo = etCellNo.getText().toString().trim();
            String email = etEmail.getText().toString().trim();
            String gstin = etGSTin.getText().toString().trim();
            // Saved for onSuccessOfSignUpUser, which passes it to the OTP screen.
            globalCellNo = cellNo;
            String companyName = etUserCompanyName.getText().toString().trim();
            UUID cityId = null;
            // Stays false with a null cityId unless a real city row is chosen, so the presenter
            // can tell a missing city from a chosen one.
            boolean isCitySelected = false;

            // Spinner positions line up with cityBeanList because both include the placeholder at
            // index 0. For example, selecting position 3 gives the third city from the server
            // response. Position 0, or none (a hidden spinner is never laid out, so it selects
            // nothing), leaves cityId null and isCitySelected false.
            if (cityArrayAdapter != null && spUserCity != null && spUserCity.getSelectedItemPosition() > 0) {
                cityId = cityBeanList.get(spUserCity.getSelectedItemPosition()).getCityId();
                isCitySelected = true;
            }

            Debug.trace("Sign UP", "Valid");
            // All text values are trimmed; optional fields that were left blank are sent as empty
            // strings.
            presenter.signUpUser(this, name, cellNo, companyName, isCitySelected, cityId,
                    email, gstin, true);
        }
    }

    /**
     * Method to show progress dialog
     */
    @Override
    public void onShowProgress() {
        // Called by the presenter around its requests; showSpinner and hideSpinner come from
        // BaseActivity.
        showSpinner(this);
    }

    /**
     * Method to hide progress dialog
     */
    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Method to get response of city listing and update into local list
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeans) {
        // An empty response leaves the old list and adapter untouched. A non-empty one replaces
        // them with a placeholder row followed by the cities, so server city n ends up at spinner
        // position n.
        if (!cityBeans.isEmpty()) {
            cityBeanList.clear();
            // The placeholder is built from the city label only; its position 0 is never used to
            // read a city id.
            cityBeanList.add(new CityBean(getAppKeyValue(this, R.string.str_city)));
            cityBeanList.addAll(cityBeans);
            cityArrayAdapter.refreshList(cityBeanList);
        }
    }

    /**
     * Method to get failure response of get city list API
     */
    @Override
    public void onFailureOfCityListing(String message, int errorCode) {
        // The error is shown in a snackbar anchored to the header with an OK action; the spinner
        // keeps whatever list it had.
        Utils.showSnackBar(this, llHeader, message, getAppKeyValue(this, R.string.str_ok),
                false, false, null);
    }

    /**
     * Method to get response of sign up user
     */
    @Override
    public void onSuccessOfSignUpUser(String message) {
        // Opens the OTP screen with the saved number under "mobileNumber" and 1 under
        // "isFromScreen", then empties the form with clearData.
        startActivitywithAnimation(new Intent(this, OTPActivity.class)
                .putExtra("mobileNumber", globalCellNo).putExtra("isFromScreen", 1), false);
        clearData();
    }

    /**
     * Method to get failure response of sign up API
     */
    @Override
    public void onFailureOfSignUpUser(String message, int errorCode) {
        // On a sign-up failure the entered data is kept so the user can correct it and submit
        // again.
        Utils.showSnackBar(this, llHeader, message, getAppKeyValue(this, R.string.str_ok),
                false, false, null);
    }
}

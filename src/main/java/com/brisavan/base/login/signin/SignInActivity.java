/*
 * Shows the mobile-number login screen. It colors and labels its views from app-level settings,
 * checks the number as it is typed, and sends it through SignInPresenterImpl. The presenter
 * reports back through the SignInView methods, which drive the progress spinner and, on success,
 * open the OTP screen with the number; failures appear in a snackbar. Tapping the sign-up link
 * opens SignUpActivity, and pressing back asks before closing the app.
 */
package com.brisavan.base.login.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.Validation;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signup.SignUpActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

public class SignInActivity extends BaseActivity implements View.OnClickListener, SignInView {

    @BindView(R.id.ivAppLogo)
    AppCompatImageView ivAppLogo;
    @BindView(R.id.lblLoginWithMobile)
    AppCompatTextView lblLoginWithMobile;
    @BindView(R.id.lblNewUser)
    AppCompatTextView lblNewUser;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.etMobile)
    AppCompatEditText etMobile;
    @BindView(R.id.tilMobile)
    TextInputLayout tilMobile;
    @BindView(R.id.tvUserSignUp)
    AppCompatTextView tvUserSignUp;
    @BindView(R.id.llSignUp)
    LinearLayout llSignUp;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    /**
     * It is created at the end of onCreate, so it exists before any click can reach onClick.
     */
    private SignInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        // The sign-up row's visibility changes only when the caller supplied this extra; otherwise
        // the layout's own setting stays.
        if (getIntent().hasExtra("isSignUpVisible")) {
            if (getIntent().getBooleanExtra("isSignUpVisible", false)) {
                llSignUp.setVisibility(View.VISIBLE);
            } else {
                llSignUp.setVisibility(View.GONE);
            }
        }
        // The views must be bound first, because these helpers use the bound fields.
        setDesignViewsAndColor();
        initializeViewController();
        setEditText();
        presenter = new SignInPresenterImpl(this);
    }

    private void setDesignViewsAndColor() {
        // Each color is a string from Constant.AppColor parsed at runtime, and Color.parseColor
        // throws IllegalArgumentException for text it cannot read.
        lblLoginWithMobile.setTextColor(Color.parseColor(Constant.AppColor.LoginTitleColor));
        btnLogin.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));//Button Text color
        lblNewUser.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvUserSignUp.setTextColor(Color.parseColor(Constant.AppColor.SignUptxtColor));
        etMobile.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        ColorComponents.setBackgroundTint(btnLogin, Constant.AppColor.SignUpbtnBGColor);
        // Labels come from StringUtils.getAppKeyValue rather than being set directly from
        // resources.
        lblLoginWithMobile.setText(StringUtils.getAppKeyValue(SignInActivity.this, R.string.str_login_with_mobile));
        btnLogin.setText(StringUtils.getAppKeyValue(SignInActivity.this, R.string.str_login));
        lblNewUser.setText(StringUtils.getAppKeyValue(SignInActivity.this, R.string.str_new_user));
        tvUserSignUp.setText(StringUtils.getAppKeyValue(SignInActivity.this, R.string.str_sign_up));
        tilMobile.setHint(StringUtils.getAppKeyValue(SignInActivity.this, R.string.mobile_number));
    }

    private void initializeViewController() {
        btnLogin.setOnClickListener(this);
        tvUserSignUp.setOnClickListener(this);
    }

    private TextWatcher cellNumberTextWatcher;

    private void setEditText() {
        cellNumberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit sets or clears the field error and then recomputes the button state. The
            // length check compares the raw, untrimmed text with max_length_mobile: if that value
            // were 10, typing 9 digits shows the incorrect-number message and leaves the button
            // disabled.
            @Override
            public void afterTextChanged(Editable editable) {
                if (etMobile.getText().toString().trim().isEmpty()) {
                    tilMobile.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                } else if (etMobile.getText().length() < getResources().getInteger(R.integer.max_length_mobile)) {
                    tilMobile.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();
                } else {
                    // setErrorEnabled(false) removes the error text together with the space kept
                    // for it.
                    tilMobile.setErrorEnabled(false);
                    validateForm();
                }
            }
        };
        etMobile.addTextChangedListener(cellNumberTextWatcher);

    }

    /**
     * The login button is enabled only when the trimmed text is not empty and
     * Validation.isValidateMobileNumber accepts it for max_length_mobile; in every other case it
     * is disabled.
     */
    private void validateForm() {
        if (!etMobile.getText().toString().trim().isEmpty()
                && Validation.isValidateMobileNumber(Validation.getValidData(etMobile), getResources().getInteger(R.integer.max_length_mobile))) {
            tilMobile.setErrorEnabled(false);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, not only when the screen is first created.
        Utils.setDeviceToken(SignInActivity.this);
        GlideImage.setCompanyLogo(SignInActivity.this, ivAppLogo);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvUserSignUp) {
            startActivitywithAnimation(new Intent(SignInActivity.this, SignUpActivity.class), false);
        } else if (id == R.id.btnLogin) {
            // The trimmed number is sent with progress shown, and the result comes back later
            // through the SignInView methods.
            String mobileNumber = etMobile.getText().toString().trim();
            presenter.loginUser(SignInActivity.this, mobileNumber, true);
        }
    }

    @Override
    public void onBackPressed() {
        // This replaces the default finish, so leaving the screen goes through the close-app
        // dialog.
        CustomDialog.showAppCloseAlert(SignInActivity.this);
    }


    @Override
    public void onShowProgress() {
        showSpinner(SignInActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfSignInUser(UserModel userModel) {
        // The OTP screen gets the number as read by Validation.getValidData, along with
        // isFromScreen set to 2.
        Intent intent = new Intent(SignInActivity.this, OTPActivity.class)
                .putExtra("mobileNumber", Validation.getValidData(etMobile))
                .putExtra("isFromScreen", 2);
        startActivitywithAnimation(intent, false);
        clearData();
    }

    @Override
    public void onFailureOfSignInUser(String message, int statusCode) {
        clearData();
        // The snackbar is anchored on the header layout and shows the server's message with an OK
        // action.
        Utils.showSnackBar(SignInActivity.this, rlHeader, message, StringUtils.getAppKeyValue(SignInActivity.this, R.string.str_ok), false, false, null);

    }

    public void clearData() {
    }
}

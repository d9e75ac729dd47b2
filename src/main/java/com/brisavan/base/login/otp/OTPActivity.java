/*
 * Runs a four-box one-time-code screen for either sign-up or login, chosen by the integer extra
 * isFromScreen (1 or 2). On creation it masks and shows the phone number, styles the views, wires
 * the box watchers, starts a 65-second countdown that also arms the SMS Retriever, and asks the
 * presenter to send a code. A code typed by hand, or delivered through the SMSRetriever receiver
 * and filled in automatically, is joined and passed to the presenter for checking. The presenter
 * answers through the OtpView callbacks at the bottom, which show a snackbar, clear the boxes or
 * move to the next screen. The timer, receiver and handler are shared state released in onDestroy.
 */
package com.brisavan.base.login.otp;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.SMSRetriever;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

/**
 * Acts as its own click listener, SMS code listener and presenter view, so all three kinds of
 * callback land on this one instance.
 */
public class OTPActivity extends BaseActivity implements View.OnClickListener, SMSRetriever.OTPReceiveListener, OtpView {

    //region Local data
    private OtpPresenter presenter;
    //endregion
    SMSRetriever smsRetriever;
    /**
     * Stays empty unless the mobileNumber extra is present, and is only read in onCreate.
     */
    String mobileNumber = "";
    /**
     * Holds the single live countdown; startTimer cancels it before replacing it, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Posts the delayed return to sign-in; its queue is emptied in onDestroy so no delayed
     * navigation fires after the screen is gone.
     */
    private final Handler handler = new Handler();

    //region UI
    @BindView(R.id.tvOTPDesc)
    AppCompatTextView tvOTPDesc;
    @BindView(R.id.tvTimer)
    AppCompatTextView tvTimer;
    @BindView(R.id.tvResendCode)
    AppCompatTextView tvResendCode;
    @BindView(R.id.tvChangeMobileNumber)
    AppCompatTextView tvChangeMobileNumber;
    @BindView(R.id.etOne)
    AppCompatEditText etOne;
    @BindView(R.id.etTwo)
    AppCompatEditText etTwo;
    @BindView(R.id.etThree)
    AppCompatEditText etThree;
    @BindView(R.id.etFour)
    AppCompatEditText etFour;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.tvOTP)
    AppCompatTextView tvOTP;
    @BindView(R.id.tvlblOTPMessage)
    AppCompatTextView tvlblOTPMessage;
    @BindView(R.id.lblResendOTP)
    AppCompatTextView lblResendOTP;
    //endregion

    //region Activity Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Every view access below depends on this binding coming after setContentView.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("mobileNumber")) {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            // With the next line, keeps the first five characters and everything from index 8 on,
            // so the three characters at indices 5 to 7 become the mask; a 13-character value
            // keeps 5 characters before "***" and 5 after. The value needs at least 8 characters,
            // or substring throws StringIndexOutOfBoundsException.
            String code = Utils.getStringWithLanguageFormate(mobileNumber.substring(0, 5));
            String number = Utils.getStringWithLanguageFormate(mobileNumber.substring(8, mobileNumber.length()));
            // Show the number with its middle digits masked
            String maskedNumber = Utils.getStringWithLanguageFormate(code + "***" + number);
            tvOTPDesc.setText(String.format("%1$s %2$s", getString(R.string.we_sent_a_verification_code_to), maskedNumber));
        }
        setDesignViewsAndColor();
        initializeViewController();
        setOTP();
        // Countdown and SMS listening start before the code request below is sent.
        startTimer();

        // The presenter gets this activity as its view and must exist before any resend click or
        // verification, both of which call it.
        presenter = new OtpPresenterImpl(this);
        String smsToken = MyApplication.getInstance().getOTPSignature();
        Debug.trace("smsToken", smsToken);
        // isFromScreen 1 means sign-up and 2 means login; a missing extra or any other value sends
        // no request. The same split is repeated for resend and for verification.
        if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
            presenter.getOtpForSignUp(OTPActivity.this, UserModel.getInstance().getUserId(), smsToken, true);
        } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
            presenter.getOtpForLogin(OTPActivity.this, UserModel.getInstance().getUserId(), smsToken, true);
        }
    }
    //endregion

    //region Design View and Initial controller
    private void setDesignViewsAndColor(){
        // Colors come as strings and go through Color.parseColor, which throws
        // IllegalArgumentException on a malformed value.
        tvlblOTPMessage.setTextColor(Color.parseColor(Constant.AppColor.LoginTitleColor));
        tvOTPDesc.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        etOne.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        etTwo.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        etThree.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        etFour.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTimer.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        btnLogin.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        tvChangeMobileNumber.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        lblResendOTP.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        ColorComponents.setBackgroundTint(btnLogin, Constant.AppColor.SignUpbtnBGColor);
        // The resend link gets a color state list built from two colors rather than a single
        // color.
        tvResendCode.setTextColor(ColorComponents.getColorStateList(Constant.AppColor.SignUptxtColor, Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        // Texts are looked up through StringUtils.getAppKeyValue with a resource id instead of
        // plain getString.
        tvlblOTPMessage.setText(StringUtils.getAppKeyValue(this, R.string.enter_your_verification_code));
        tvTimer.setText(StringUtils.getAppKeyValue(this, R.string.str_timer_default));
        btnLogin.setText(StringUtils.getAppKeyValue(this, R.string.str_login));
        tvResendCode.setText(StringUtils.getAppKeyValue(this, R.string.str_resend_code));
        tvChangeMobileNumber.setText(StringUtils.getAppKeyValue(this, R.string.str_change_mobile_number));
        lblResendOTP.setText(StringUtils.getAppKeyValue(this, R.string.dont_receive_code));
    }
    private void initializeViewController() {
        // The receiver is given this activity, which implements its OTPReceiveListener; it is
        // registered for SMS_RETRIEVED_ACTION here and unregistered in onDestroy, so this must run
        // once per instance.
        smsRetriever = new SMSRetriever(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsRetriever, intentFilter);

        // One onClick serves all three views and dispatches by id.
        btnLogin.setOnClickListener(this);
        tvResendCode.setOnClickListener(this);
        tvChangeMobileNumber.setOnClickListener(this);
    }
    //endregion

    //region Edit Text Wactcher
    private void setOTP() {
        // Each box watcher moves focus to the next box once its box holds one character, and back
        // to the previous box when it is emptied; after every change it may hide the keyboard and
        // recomputes whether login is allowed.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's own text rather than s; a length of 1 means a digit was just
                // entered.
                int iSize = etOne.getText().toString().length();
                if (iSize == 1) {
                    etTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first box has no previous box, so an empty first box keeps focus.
                if (etOne.getText().toString().trim().length() == 0) {
                    etOne.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });
        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int iSize = etTwo.getText().toString().length();
                if (iSize == 1) {
                    etThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTwo.getText().toString().trim().length() == 0) {
                    etOne.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });

        etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int iSize = etThree.getText().toString().length();
                if (iSize == 1) {
                    etFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etThree.getText().toString().trim().length() == 0) {
                    etTwo.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });

        etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int iSize = etFour.getText().toString().length();
                // The last box has no next box, so entering a digit here moves focus nowhere.
                if (iSize == 1) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last digit sends focus back to the third box.
                if (etFour.getText().toString().trim().length() == 0) {
                    etThree.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });
    }
    //endregion

    //region Android Common Methods & Data Validation
    void validateForm() {
        // Called from every watcher and from clearOtp, so clearing the boxes always leaves login
        // disabled.
        if (isValidateForm()) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    boolean isValidateForm() {
        // Each box is trimmed, so a box holding only a space counts as empty.
        return !etOne.getText().toString().trim().isEmpty()
                && !etTwo.getText().toString().trim().isEmpty()
                && !etThree.getText().toString().trim().isEmpty()
                && !etFour.getText().toString().trim().isEmpty();
    }

    private void hideNumKeyboard() {
        // Compares untrimmed text, unlike isValidateForm, so a box holding only a space counts as
        // filled here; the keyboard hides once all four boxes hold any text.
        if (!etOne.getText().toString().equals("") && !etTwo.getText().toString().equals("") && !etThree.getText().toString().equals("") && !etFour.getText().toString().equals(""))
            hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the base exit animation after the default back handling has finished the activity.
        exitActivityWithAnimation();
    }

    /**
     * Each call starts a new 65-second countdown and cancels any earlier one, so after a resend
     * only the latest timer keeps ticking.
     */
    private void startTimer() {
        // Re-arms SMS listening on every start, so a resent code can be caught as well as the
        // first one.
        startSMSListener();
        // Clearing empties the boxes and, through validateForm, disables login; login is also
        // disabled explicitly and resend stays locked until the countdown ends.
        clearOtp();
        btnLogin.setEnabled(false);
        tvResendCode.setEnabled(false);
        enableOtpEditText(true);

        if (countDownTimer != null)
            countDownTimer.cancel();
        // Counts down 65000 ms in 1000 ms steps; each tick shows whole seconds left, e.g. 64999 ms
        // becomes 64, shown as 01:04.
        countDownTimer = new CountDownTimer(65000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvTimer.setText(getTimer(millisUntilFinished / 1000) + " " + StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_seconds));
            }
            @Override
            public void onFinish() {
                tvTimer.setText("00:00 " + StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_seconds));
                // On expiry the boxes are locked, login is disabled and only resend is enabled, so
                // a new code has to be requested.
                enableOtpEditText(false);
                tvResendCode.setEnabled(true);
                btnLogin.setEnabled(false);
            }
        }.start();
    }

    private void startSMSListener() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this /* context */);

        // Starts SmsRetriever, which waits for ONE matching SMS message. The matching
        // SMS message will be sent via a Broadcast Intent with action
        // SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        // A failure only shows a toast; the countdown and manual entry keep working.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever
                Toast.makeText(OTPActivity.this, "Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Formats whole seconds as minutes and seconds: 7 gives 00:07, 45 gives 00:45, and 65 gives m
     * = 1, s = 5, so 01:05. The under-a-minute branches print timeTotal itself, which equals s
     * there. A value such as 70 reaches the last branch and prints 1:10.
     */
    private String getTimer(long timeTotal) {
        long s = timeTotal % 60;
        long m = timeTotal / 60;
        if (m == 0 && s < 10) {
            return "00:0" + timeTotal;
        } else if (m == 0 && s < 60) {
            return "00:" + timeTotal;
        } else if (m < 10 && s < 10) {
            return "0" + m + ":0" + s;
        } else {
            return m + ":" + s;
        }
    }
    /**
     * Locks or unlocks all four boxes together: true when a countdown starts, false when it ends.
     */
    private void enableOtpEditText(boolean isEnabled) {
        etOne.setEnabled(isEnabled);
        etTwo.setEnabled(isEnabled);
        etThree.setEnabled(isEnabled);
        etFour.setEnabled(isEnabled);
    }
    //endregion

    //region Click Event Handler
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                checkOTP();
                break;
            case R.id.tvResendCode:
                // Clears the boxes, requests a new code through the same sign-up/login split as
                // onCreate, then restarts the countdown, which cancels the old one and clears the
                // boxes again.
                clearOtp();
                String smsToken = MyApplication.getInstance().getOTPSignature();
                Debug.trace("smsToken", smsToken);
                if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
                    presenter.getOtpForSignUp(OTPActivity.this, UserModel.getInstance().getUserId(), smsToken, true);
                } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
                    presenter.getOtpForLogin(OTPActivity.this, UserModel.getInstance().getUserId(), smsToken, true);
                }
                startTimer();
                break;
            case R.id.tvChangeMobileNumber:
                // Leaves this screen with the exit animation; no request is sent.
                exitActivityWithAnimation();
                break;
        }
    }
    //endregion

    //region UI Task(s)
    private void clearOtp() {
        // Each setText fires that box's watcher, which moves focus back and recomputes login
        // state; focusing the first box afterwards overrides where the watchers left focus.
        etOne.setText("");
        etTwo.setText("");
        etThree.setText("");
        etFour.setText("");

        etOne.requestFocus();
        validateForm();
    }
    //endregion

    //region API Calling
    private void checkOTP() {
        // Joins the four trimmed boxes in order, e.g. 4, 7, 0 and 2 become "4702".
        String mOTP = String.format("%s%s%s%s",
                etOne.getText().toString().trim(),
                etTwo.getText().toString().trim(),
                etThree.getText().toString().trim(),
                etFour.getText().toString().trim());
        if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
            presenter.verifyOtpForSignUp(OTPActivity.this, UserModel.getInstance().getUserId(), mOTP, true);
        } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
            presenter.verifyOtpForLogin(OTPActivity.this, UserModel.getInstance().getUserId(), mOTP, true);
        }
    }
    //endregion

    //region OTP Receiving & Filling Code
    @Override
    public void onOTPReceived(String otp) {
        // A code from the SMS receiver goes straight to fillOtp.
        fillOtp(otp);
    }

    @Override
    public void onOTPTimeOut() {
    }

    private void fillOtp(String otp) {
        // Only a non-null value of exactly four characters is spread over the boxes; anything else
        // goes to onFailure with the invalid-code message.
        if (otp != null && !otp.isEmpty() && otp.length() == 4) {
            // Each setText fires that box's watcher, so focus steps forward and login state is
            // recomputed as the boxes fill.
            etOne.setText(String.valueOf(otp.charAt(0)));
            etTwo.setText(String.valueOf(otp.charAt(1)));
            etThree.setText(String.valueOf(otp.charAt(2)));
            etFour.setText(String.valueOf(otp.charAt(3)));

            btnLogin.setEnabled(true);
            // performClick runs the same onClick path as a tap, so a received code is verified
            // without user action.
            btnLogin.performClick();
        }else{
            onFailure(StringUtils.getAppKeyValue(OTPActivity.this,R.string.alert_invalide_otp));
        }
    }

    void onFailure(String message) {
    }
    //endregion

    //region Destructor
    @Override
    protected void onDestroy() {
        // Releases the receiver, the countdown and any pending delayed redirect, all owned by this
        // instance.
        if (smsRetriever != null)
            unregisterReceiver(smsRetriever);
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Passing null removes every pending callback and message, including the delayed return to
        // sign-in.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    //endregion

    @Override
    public void onShowProgress() {
        // The presenter shows and hides the base class spinner around its requests.
        showSpinner(OTPActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfOTPForSignUp(String message) {
        // With IS_OTP_DISPLAY set, the response message is shown in tvOTP; otherwise it is
        // dropped. In both cases the boxes are emptied for fresh input.
        if(ApiList.IS_OTP_DISPLAY)
        {
            tvOTP.setText(message);
            tvOTP.setVisibility(View.VISIBLE);
        }
        clearOtp();
    }

    @Override
    public void onFailureOfOTPForSignUp(String message, int statusCode) {
        // A failed request shows the message in a snackbar on the header and clears the boxes; the
        // countdown keeps running.
        Utils.showSnackBar(OTPActivity.this, rlHeader, message, StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfVerifyOtpForSignUp(String status) {
        clearOtp();
        // Only an ACTIVE status, compared ignoring case, logs the user in; any other status shows
        // the registration message and returns to sign-in after five seconds.
        if (status.equalsIgnoreCase("ACTIVE")) {
            PrefHelper.getInstance().setBoolean("islogin", true);
            // A pending deep link is used only once: it is reset to an empty string before
            // navigating, and if it yields no intent the dashboard opens instead.
            if (MyApplication.deepLinkUrl != null && !MyApplication.deepLinkUrl.isEmpty()) {
                Intent redirectedIntent = getDeepLinkRedirectionIntent(this, MyApplication.deepLinkUrl);
                MyApplication.deepLinkUrl = "";
                if (redirectedIntent != null) {
                    startActivitywithAnimation(redirectedIntent, true);
                } else {
                    startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
                }
            } else {
                startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
            }
        } else {
            Utils.showSnackBar(OTPActivity.this, rlHeader, StringUtils.getAppKeyValue(OTPActivity.this, R.string.msg_registration_request_send_to_admin), StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_ok), false, false, null);
            // The delay leaves the snackbar visible before leaving; it is dropped when this
            // screen is destroyed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivityWithAnimation(new Intent(OTPActivity.this, SignInActivity.class));
                }
            }, 5000);
        }
    }

    @Override
    public void onFailureOfVerifyOtpForSignUp(String message, int statusCode) {
        Utils.showSnackBar(OTPActivity.this, rlHeader, message, StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfOTPForLogin(String message) {
        if(ApiList.IS_OTP_DISPLAY)
        {
            tvOTP.setText(message);
            tvOTP.setVisibility(View.VISIBLE);
        }
        clearOtp();
    }

    @Override
    public void onFailureOfOTPForLogin(String message, int statusCode) {
        Utils.showSnackBar(OTPActivity.this, rlHeader, message, StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfVerifyOtpForLogin() {
        // Finishes login the same way as an ACTIVE sign-up: the islogin flag is set first, then
        // the deep link or the dashboard opens.
        PrefHelper.getInstance().setBoolean("islogin", true);
        if (MyApplication.deepLinkUrl != null && !MyApplication.deepLinkUrl.isEmpty()) {
            Intent redirectedIntent = getDeepLinkRedirectionIntent(this, MyApplication.deepLinkUrl);
            MyApplication.deepLinkUrl = "";
            if (redirectedIntent != null) {
                startActivitywithAnimation(redirectedIntent, true);
            } else {
                startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
            }
        } else {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        }
        // The boxes are cleared only after navigation has started.
        clearOtp();
    }

    @Override
    public void onFailureOfVerifyOtpForLogin(String message, int statusCode) {
        // A rejected code shows the message and clears the boxes, so the user can try again while
        // time remains.
        Utils.showSnackBar(OTPActivity.this, rlHeader, message, StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_ok), false, false, null);
        clearOtp();
    }
}

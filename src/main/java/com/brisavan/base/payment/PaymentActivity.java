/*
 * Payment-method screen where exactly one of five cards is marked as selected, with Razorpay
 * chosen at start. onCreate reads the order id, amount and origin flag from the intent, styles the
 * views and asks the presenter for payment settings, whose result can hide the Razorpay card. The
 * checkout button dispatches on the current selection. Razorpay reports back through the
 * PaymentResultListener callbacks; on success the transaction is stored through the presenter, and
 * only a successful store opens the order summary. Back navigation depends on whether the screen
 * was opened from order detail.
 */
package com.brisavan.base.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.PaymentResultListener;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.R;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener, PaymentView {

    /***Razor Pay**/
    static boolean isRazorPayEnable = true;
    /**
     * Key passed to RozerPay.pay when Razorpay checkout starts.
     */
    static String strRazorPaykey = "YOUR_RAZORPAY_KEY";

    /**PayPal**/
    static boolean isPaypalEnable = true;
    static String strPaypalClientToken = "";

    /**PayTm**/
    static boolean isPaytmEnable = true;
    static String strPaytmMerchantID = "";

    /**PayU money**/
    static boolean isPayUMoneyEnable = true;
    static String strPayUMerchantID = "";
    static String strPayUMerchantKey = "";
    static String strPayUMerchantSalt = "";

    /***Google Pay**/
    static String strGooglePayUPI = "";

    /***Apple Pay**/
    static boolean isApplePayEnable;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    LinearLayout llayout;

    @BindView(R.id.ivCheckPaytm)
    AppCompatImageView ivCheckPaytm;
    @BindView(R.id.ivCheckPayU)
    AppCompatImageView ivCheckPayU;
    @BindView(R.id.ivCheckRazorpay)
    AppCompatImageView ivCheckRazorpay;
    @BindView(R.id.ivCheckPaypal)
    AppCompatImageView ivCheckPaypal;
    @BindView(R.id.ivCheckGooglePay)
    AppCompatImageView ivCheckGooglePay;
    @BindView(R.id.btnProcessToPay)
    ButtonRalewayRegular btnProcessToPay;
    @BindView(R.id.cvPaytm)
    CardView cvPaytm;
    @BindView(R.id.cvPayUMoney)
    CardView cvPayUMoney;
    @BindView(R.id.cvRazorPay)
    CardView cvRazorPay;
    @BindView(R.id.cvPaypal)
    CardView cvPaypal;
    @BindView(R.id.cvGooglePay)
    CardView cvGooglePay;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.tvPayViaPaytm)
    TextViewRalewaySemibold tvPayViaPaytm;
    @BindView(R.id.tvPayViaPayU)
    TextViewRalewaySemibold tvPayViaPayU;
    @BindView(R.id.tvPayViaRazorPay)
    TextViewRalewaySemibold tvPayViaRazorPay;
    @BindView(R.id.tvPayViaPaypal)
    TextViewRalewaySemibold tvPayViaPaypal;
    @BindView(R.id.tvPayViaGooglePay)
    TextViewRalewaySemibold tvPayViaGooglePay;


    /**
     * Currently chosen method, compared against the codes below. 0 matches none of them.
     */
    int selectedPayment = 0;
    /**
     * Method codes 1 to 5. RAZORPAY is also the paymentMode value sent with the stored
     * transaction.
     */
    int PAYTM = 1;
    int PAYU = 2;
    int PAYPAL = 3;
    int RAZORPAY = 4;
    int GOOGLEPAY = 5;

    /**
     * Set from the intent. It decides whether back simply closes this screen or goes to the
     * dashboard with the stack cleared.
     */
    boolean isFromOrderDetail = false;

    /**
     * Created fresh on each Razorpay checkout press.
     */
    RozerPay rozerPay;
    /**
     * Parsed from the ORDER_ID extra. It is used as text both when storing the transaction and
     * when opening the order summary.
     */
    private UUID orderId;
    /**
     * Amount as received in the amount extra, passed unchanged to Razorpay.
     */
    private String amount;
    PaymentPresenter presenter;

    //--------------onCreate------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Views must be bound before the setup methods below, because they all dereference bound
        // fields.
        ButterKnife.bind(this);
        // The presenter is created before any request is made, because getPaymentSettings and the
        // transaction store both go through it.
        presenter = new PaymentPresenterImpl(this);


        if (getIntent().hasExtra("ORDER_ID")) {
            // UUID.fromString throws IllegalArgumentException if the extra is not a valid UUID
            // string.
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
        }

        if (getIntent().hasExtra("isFromOrderDetail")) {
            isFromOrderDetail = getIntent().getBooleanExtra("isFromOrderDetail", false);
        }

        if (getIntent().hasExtra("amount")) {
            amount = getIntent().getStringExtra("amount");
        }
        Debug.trace("AMOUNT", " : " + amount);

        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();

        // Requests the payment settings that onSuccessSettings applies to the card visibility.
        presenter.getPaymentSettings(PaymentActivity.this, true);
    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException if any of these configured color
        // strings is not a recognized color.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvPayViaPaytm.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvPayViaPayU.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvPayViaRazorPay.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvPayViaPaypal.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvPayViaGooglePay.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        btnProcessToPay.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        btnProcessToPay.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

        btnProcessToPay.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    //--------------Header view--------------
    private void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_payment_options));

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, com.brisavan.base.base.Constant.AppColor.iconsTintColor);
        // Back-icon clicks go through onClick to onBackPressed, so they follow the same routing as
        // the system back button.
        ivBack.setOnClickListener(this);
    }

    //--------set Body View------------------------
    private void setBodyView() {
        cvPaytm.setOnClickListener(this);
        cvPayUMoney.setOnClickListener(this);
        cvRazorPay.setOnClickListener(this);
        cvPaypal.setOnClickListener(this);
        cvGooglePay.setOnClickListener(this);
        btnProcessToPay.setOnClickListener(this);

        // Razorpay starts selected, so checkout works without the user tapping a card.
        changePaymentSelection(RAZORPAY);
    }

    //```````````````onclick```````````````````
    @Override
    public void onClick(View view) {
        // One listener serves the back icon, the five cards and the checkout button. Cards only
        // change the selection; only the button starts a payment.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.cvPaytm:
                changePaymentSelection(PAYTM);
                break;
            case R.id.cvPayUMoney:
                changePaymentSelection(PAYU);
                break;
            case R.id.cvRazorPay:
                changePaymentSelection(RAZORPAY);
                break;
            case R.id.cvPaypal:
                changePaymentSelection(PAYPAL);
                break;
            case R.id.cvGooglePay:
                changePaymentSelection(GOOGLEPAY);
                break;
            case R.id.btnProcessToPay:
                makePayment();
                break;

        }
    }

    //------------changePayment Selection------------
    public void changePaymentSelection(int paymenttype) {
        // Records the code and shows the check mark only on the matching card. A code matching
        // none of the five hides all five marks.
        selectedPayment = paymenttype;

        ivCheckPaytm.setVisibility(paymenttype == PAYTM ? View.VISIBLE : View.GONE);
        ivCheckPayU.setVisibility(paymenttype == PAYU ? View.VISIBLE : View.GONE);
        ivCheckRazorpay.setVisibility(paymenttype == RAZORPAY ? View.VISIBLE : View.GONE);
        ivCheckPaypal.setVisibility(paymenttype == PAYPAL ? View.VISIBLE : View.GONE);
        ivCheckGooglePay.setVisibility(paymenttype == GOOGLEPAY ? View.VISIBLE : View.GONE);

    }

    //````````````````````pay using selected payment````````````````
    public void makePayment() {
        // Paytm needs READ_SMS first. If it is not granted, permissions are requested with code
        // 101 and payment resumes in onRequestPermissionsResult. A selection matching none of the
        // five codes only shows a toast.
        if (selectedPayment == PAYTM) {
            int permissionCheck = ContextCompat.checkSelfPermission(PaymentActivity.this, Manifest.permission.READ_SMS);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(PaymentActivity.this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                        101
                );

            } else {

                payViaPaytm();
            }

        } else if (selectedPayment == PAYU) {
            payViaPayU();

        } else if (selectedPayment == PAYPAL) {
            payViaPaypal();

        } else if (selectedPayment == RAZORPAY) {
            payViaRazorPay();

        } else if (selectedPayment == GOOGLEPAY) {
            payViaGooglePay();

        } else
            Toast.makeText(PaymentActivity.this, StringUtils.getAppKeyValue(this, R.string.please_select_payment_first), Toast.LENGTH_SHORT).show();
    }


    //----------------pay via PayuMoney-------------------
    public void payViaPayU() {
    }

    //------------------pay via Razorpay----------------------------
    public void payViaRazorPay() {

        // Razorpay Checkout reports its result to onPaymentSuccess or onPaymentError, which this
        // activity implements as PaymentResultListener.
        rozerPay = new RozerPay(this);
        // The third argument is the razorpayment endpoint built on BASE_URL.
        rozerPay.pay(strRazorPaykey, amount, ApiList.BASE_URL + "razorpayment");
    }

    //------------------pay via PayPal----------------------------
    public void payViaPaypal() {
    }

    //------------------pay via PayTm----------------------------
    public void payViaPaytm() {
    }

    //------------------pay via GooglePay----------------------------
    public void payViaGooglePay() {
    }

    //------------redirect to orderSummaryActivity---------------
    public void redirectToOrderSummary() {

        Intent intent = new Intent(PaymentActivity.this, OrderSummaryActivity.class);
        // The order id goes out as text under the same ORDER_ID key this screen reads.
        intent.putExtra("ORDER_ID", String.valueOf(orderId));
        startActivitywithAnimation(intent, true);
    }

    @Override
    public void onPaymentSuccess(final String s) {
        Log.e("onPaymentSuccess:", "" + s);

        // Stores the transaction with mode RAZORPAY and the returned payment id. The flow
        // continues in onSuccessStoreTransactionDetails or onFailureStoreTransactionDetails.
        callTransactionDetails(RAZORPAY, s, s);
    }

    @Override
    public void onPaymentError(int i, final String s) {
        Log.e("onPaymentError:", "" + s);
        // Shows the error text in a dialog with an empty OK handler, so the user stays on this
        // screen and can choose again.
        CustomDialog.showAlertDialog(this, s, "OK", false, (dialog, which) -> {

        });
    }

    public void callTransactionDetails(int paymentMode, String paymentId, String paymentReportId) {

        // Builds the request body from the mode code, the order id text and both ids, then hands
        // it to the presenter together with the order id.
        JSONObject jsonObject = WebserviceConstant.storeTransactionDetail(paymentMode, String.valueOf(orderId), paymentId, paymentReportId);
        presenter.storeTransactionDetails(PaymentActivity.this, true, String.valueOf(orderId), jsonObject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes Paytm only for request code 101 and only when the first requested permission,
        // READ_SMS, was granted.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            payViaPaytm();
        }
    }


    @Override
    public void onBackPressed() {
        // When opened from order detail, back just closes this screen. Otherwise it exits to the
        // dashboard through the stack-clearing exit.
        if (isFromOrderDetail) {
            exitActivityWithAnimation();
        } else
            exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));

    }


    //--------------success fail transaction----------------------------

    @Override
    public void onShowProgress() {
        showSpinner(PaymentActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> paymentSettingSuccessBeanArrayList) {
        // Only the entry named exactly "RazorPay" is acted on: status 0 hides its card and any
        // other status shows it. Entries with a null name are skipped, and a null or empty list
        // leaves every card unchanged.
        if (paymentSettingSuccessBeanArrayList != null && paymentSettingSuccessBeanArrayList.size() > 0) {
            for (int j = 0; j < paymentSettingSuccessBeanArrayList.size(); j++) {
                PaymentSettingBean paymentSettingBean = paymentSettingSuccessBeanArrayList.get(j);
                if (paymentSettingBean.getName() != null) {
                    if (paymentSettingBean.getName().equals("RazorPay")) {
                        cvRazorPay.setVisibility(paymentSettingBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
                        paymentSettingBean.getConfig();

                    }
                }
            }
        }
    }

    @Override
    public void onFailureSettings(String message, int statusCode) {

    }


    @Override
    public void onSuccessStoreTransactionDetails(String success) {

        // The user moves on to the order summary only after the transaction store reports success.
        redirectToOrderSummary();
    }

    @Override
    public void onFailureStoreTransactionDetails(String errorMessage, int statusCode) {
        // The empty OK handler leaves the user on this screen with the error message.
        CustomDialog.showAlertDialog(this, errorMessage, "OK", false, (dialog, which) -> {

        });
    }
}

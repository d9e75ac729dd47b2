/*
 * Shows the summary of one order or product request, fetched by id, and lets the user cancel it,
 * repeat it, share a link to it, edit its notes or dial the customer. onCreate binds and styles
 * the views, chooses the item list layout, then reads the intent extras ("ORDER_ID",
 * "isOrderList", "isRequestProduct" and the deep-link flag) to decide what is shown, and starts
 * loading the order details and the payment settings. Replies from the presenters and the Razorpay
 * checkout come back through the listener interfaces the activity implements.
 * onSuccessOfOrderDetails fills every section from the returned OrderModel and keeps it for the
 * later actions. Repeating an order either sends the repeat request at once, or first runs a
 * Razorpay payment and then stores the resulting transaction id once the repeat request succeeds.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.PaymentResultListener;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.orders.OrderPresenter;
import com.brisavan.base.orders.OrderPresenterImpl;
import com.brisavan.base.orders.OrderView;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.base.payment.PaymentPresenter;
import com.brisavan.base.payment.PaymentPresenterImpl;
import com.brisavan.base.payment.PaymentView;
import com.brisavan.base.payment.RozerPay;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity is the listener for the views, the order presenter, the summary presenter, the
 * payment presenter and the Razorpay checkout; callbacks this screen has no use for are left with
 * empty bodies.
 */
public class OrderSummaryActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener, OrderView, OrderSummaryView, PaymentView {

    //header
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    /**
     * Every snackbar in this activity, including the cancel confirmation, is anchored to this
     * header layout.
     */
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    /**
     * Edit-order icon, shown in setHeaderLayout only when "isOrderList" is present;
     * onSuccessOfOrderDetails hides it again for order status 5 or a Razorpay payment.
     */
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;
    /**
     * Shown only when the "is_share_enabled" preference is true; a tap shares a shortened link,
     * and only once orderId is known.
     */
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;

    //nodatefound
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    /**
     * The two no-data texts are filled once in setNoDataFoundData while their container stays
     * hidden.
     */
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;


    /**
     * Loads the order details in onCreate and onResume and sends the cancel request once it is
     * confirmed.
     */
    private OrderPresenter presenter;

    @BindView(R.id.llOrderAddressDetails)
    LinearLayout llOrderAddressDetails;
    @BindView(R.id.tvOrderNo)
    AppCompatTextView tvOrderNo;
    @BindView(R.id.tvOrderDate)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.tvOrderDeliveryDate)
    AppCompatTextView tvOrderDeliveryDate;
    @BindView(R.id.tvOrderTotalItems)
    AppCompatTextView tvOrderTotalItems;
    @BindView(R.id.tvOrderTotalAmount)
    AppCompatTextView tvOrderTotalAmount;

    //order details
    @BindView(R.id.rvItems)
    RecyclerView rvItems;





    //customer details
    @BindView(R.id.tvCustomerName)
    AppCompatTextView tvCustomerName;
    @BindView(R.id.tvCustomerMobile)
    AppCompatTextView tvCustomerMobile;
    @BindView(R.id.tvCustomerAddress)
    AppCompatTextView tvCustomerAddress;
    @BindView(R.id.tvCustomerCall)
    AppCompatTextView tvCustomerCall;

    /**
     * Replaced with a new adapter each time details arrive, because the lists it was built with
     * are swapped for the model's lists at that point.
     */
    private OrderSummaryItemsAdapter summaryItemsAdapter;
    /**
     * isRequestProduct is set in setHeaderLayout and read by setBodyLayout, so those two must run
     * in that order; isEdit flips on every tap of the note icon and chooses between starting an
     * edit and sending it.
     */
    private boolean isOrderList = false, isRequestProduct = false, isEdit = false;

    @BindView(R.id.llTotalValues)
    LinearLayout llTotalValues;
    @BindView(R.id.tvlblTotalValue)
    AppCompatTextView tvlblTotalValue;
    @BindView(R.id.tvTotalValue)
    AppCompatTextView tvTotalValue;

    @BindView(R.id.tvlblIGST)
    AppCompatTextView tvlblIGST;
    @BindView(R.id.tvIGST)
    AppCompatTextView tvIGST;

    @BindView(R.id.tvlblCGST)
    AppCompatTextView tvlblCGST;
    @BindView(R.id.tvCGST)
    AppCompatTextView tvCGST;

    @BindView(R.id.tvlblSGST)
    AppCompatTextView tvlblSGST;
    @BindView(R.id.tvSGST)
    AppCompatTextView tvSGST;

    /**
     * The three tax rows are hidden before each parse of the tax JSON and shown again only for the
     * taxes the JSON holds.
     */
    @BindView(R.id.llCGST)
    LinearLayout llCGST;
    @BindView(R.id.llSGST)
    LinearLayout llSGST;
    @BindView(R.id.llIGST)
    LinearLayout llIGST;

    @BindView(R.id.tvlblAmountPayable)
    AppCompatTextView tvlblAmountPayable;
    /**
     * Shows the order total amount, the same value as tvOrderTotalAmount in the order header.
     */
    @BindView(R.id.tvAmountPayable)
    AppCompatTextView tvAmountPayable;


    //order notes
    @BindView(R.id.etOrderNotes)
    EditTextRalewayRegular etOrderNotes;
    @BindView(R.id.ivAddOrderNote)
    AppCompatImageView ivAddOrderNote;
    @BindView(R.id.tvOrderNotesTitle)
    AppCompatTextView tvOrderNotesTitle;
    /**
     * Shown only when the loaded order has a description that is not blank after trimming.
     */
    @BindView(R.id.llOrderNotes)
    CardView llOrderNotes;

    // request product
    @BindView(R.id.llDescription)
    LinearLayout llDescription;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.llProductList)
    LinearLayout llProductList;
    /**
     * Shown from onCreate only when "isOrderList" is present and the user's role id is 3.
     */
    @BindView(R.id.llCallCustomer)
    LinearLayout llCallCustomer;
    @BindView(R.id.llCartSummary)
    LinearLayout llCartSummary;

    @BindView(R.id.tvlblDescription)
    AppCompatTextView tvlblDescription;

    //Payment Details
    @BindView(R.id.llPaymentDetails)
    CardView llPaymentDetails;
    @BindView(R.id.tvPaymentDetails)
    AppCompatTextView tvPaymentDetails;
    @BindView(R.id.tvlblPayVia)
    AppCompatTextView tvlblPayVia;
    @BindView(R.id.tvPayvia)
    AppCompatTextView tvPayvia;

    @BindView(R.id.tvlblPaymentID)
    AppCompatTextView tvlblPaymentID;
    @BindView(R.id.tvPaymentID)
    AppCompatTextView tvPaymentID;

    //order summary pojo
    private OrderModel orderModel;
    /**
     * Both lists start empty so the adapter made in setBodyLayout has data before the details
     * load; onSuccessOfOrderDetails then points these fields at the lists the model's getters
     * return.
     */
    private List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    private List<ProductMediaModel> productMediaModelList = new ArrayList<>();

    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    @BindView(R.id.btnBackHome)
    ButtonRalewayRegular btnBackHome;
    @BindView(R.id.btnCancelOrder)
    ButtonRalewayRegular btnCancelOrder;
    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;

    @BindView(R.id.llTaxDetails)
    CardView llTaxDetails;

    /**
     * Parsed from the "ORDER_ID" extra in the same branch that creates presenter, so whenever
     * orderId is non-null presenter is too; it stays null when the extra is missing or is not a
     * UUID, and loading and sharing are then skipped.
     */
    private UUID orderId;
    /**
     * Sends note edits and repeat-order requests and answers through the OrderSummaryView
     * callbacks.
     */
    private OrderSummaryPresenter orderSummaryPresenter;
    /**
     * Fetches the payment settings and stores the transaction record of a repeated order.
     */
    PaymentPresenter paymentPresenter;
    @BindView(R.id.tvlblCompanyName)
    AppCompatTextView tvlblCompanyName;
    @BindView(R.id.tvCompanyName)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tvlblGSTIn)
    AppCompatTextView tvlblGSTIn;
    @BindView(R.id.tvGST)
    AppCompatTextView tvGST;
    @BindView(R.id.tvlblDiscount)
    AppCompatTextView tvlblDiscount;
    @BindView(R.id.tvDiscount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tvlblShippingCharges)
    AppCompatTextView tvlblShippingCharges;
    @BindView(R.id.tvShippingCharges)
    AppCompatTextView tvShippingCharges;
    @BindView(R.id.tvlblCustomerDetails)
    AppCompatTextView tvlblCustomerDetails;
    @BindView(R.id.tvlblMobileNumber)
    AppCompatTextView tvlblMobileNumber;
    @BindView(R.id.tvlblCusCity)
    AppCompatTextView tvlblCusCity;
    @BindView(R.id.tvlblBillingAddress)
    AppCompatTextView tvlblBillingAddress;
    @BindView(R.id.tvlblShippingAddress)
    AppCompatTextView tvlblShippingAddress;
    @BindView(R.id.tvlblCusName)
    AppCompatTextView tvlblCusName;
    @BindView(R.id.tvShippingName)
    AppCompatTextView tvShippingName;
    @BindView(R.id.tvlblShippingName)
    AppCompatTextView tvlblShippingName;
    @BindView(R.id.tvShippingAddress)
    AppCompatTextView tvShippingAddress;
    @BindView(R.id.tvBillingName)
    AppCompatTextView tvBillingName;
    @BindView(R.id.tvlblBillingName)
    AppCompatTextView tvlblBillingName;
    @BindView(R.id.tvBillingAddress)
    AppCompatTextView tvBillingAddress;
    @BindView(R.id.tvlblBillingDetails)
    AppCompatTextView tvlblBillingDetails;
    @BindView(R.id.tvlblShippingDetails)
    AppCompatTextView tvlblShippingDetails;
    @BindView(R.id.tvlblTotalAmount)
    AppCompatTextView tvlblTotalAmount;

    /**
     * Empty until onSuccessSettings finds a setting named "RazorPay"; repeatOrder tells the
     * payment dialog whether it is non-empty, and payViaRazorPay sends it as the checkout key.
     */
    String strRazorPaykey="";
    /**
     * A new instance is made for each payment in payViaRazorPay.
     */
    RozerPay rozerPay;
    /**
     * 0 means no choice; repeatOrder sets it to the dialog choice 1 or 2 and onPaymentError resets
     * it to 0, and onSuccessOfRepeatOrderStatus reads it to decide which transaction record to
     * store.
     */
    int selectedPaymentMode = 0;
    /**
     * Set by onPaymentSuccess to the Razorpay payment id; for mode 1 it is sent as it stands,
     * which is empty unless an earlier payment on this screen set it.
     */
    String transactionId = "";
    /**
     * Read from the IS_FROM_DEEP_LINK extra and false when that extra is absent.
     */
    boolean isFromDeepLink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: the binding must come before any view is touched,
        // and setHeaderLayout must come before setBodyLayout because it sets isRequestProduct. The
        // extra checks that follow run in sequence and later ones override earlier ones. For a
        // product request opened from the list, btnBackHome first reads the re-order text and then
        // ends as the repeat-request-product text.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ordersummary);

        // Fills every @BindView field from the layout just set; before this call those fields are
        // null.
        ButterKnife.bind(this);

        //set all text color and background color
        setDesignViewsAndColor();

        //set header layout
        setHeaderLayout();

        //set body layout
        setBodyLayout();

        //set no data found data
        setNoDataFoundData();

        // Both presenters get this activity as their view, so their replies arrive in the
        // callbacks further down.
        orderSummaryPresenter= new OrderSummaryPresenterImpl(this);
        paymentPresenter = new PaymentPresenterImpl(this);

        // The flag keeps its false default when the extra is missing.
        if (getIntent().hasExtra(Constant.IS_FROM_DEEP_LINK)) {
            isFromDeepLink = getIntent().getBooleanExtra(Constant.IS_FROM_DEEP_LINK, false);
        }


        // Only this branch creates the order presenter. Without an "ORDER_ID" extra, presenter
        // stays null, and cancel order would fail when it calls it. An id that is empty or not a
        // UUID (from a deep link) loads no order.
        if (getIntent().hasExtra("ORDER_ID")){

            try {
                orderId= UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            //get order details
            presenter = new OrderPresenterImpl(this);
            if (orderId!=null) {
                presenter.getOrderDetails(this, orderId, true);
            }

            // Shown here early, but onSuccessOfOrderDetails hides the card again when the order
            // has no usable payment detail.
            llPaymentDetails.setVisibility(View.VISIBLE);

        }


        // Only the presence of "isOrderList" is checked, never its value; it turns the home button
        // into a re-order button and shows the cancel button.
        if (getIntent().hasExtra("isOrderList")){
            btnBackHome.setText(StringUtils.getAppKeyValue(this,R.string.str_re_order));
            btnCancelOrder.setVisibility(View.VISIBLE);
            llPaymentDetails.setVisibility(View.VISIBLE);
        }


        // For product requests the title and the description section change, and the button text
        // depends on whether the screen was opened from the list.
        if (getIntent().hasExtra("isRequestProduct")){
            llDescription.setVisibility(View.VISIBLE);

            tvTitle.setText(StringUtils.getAppKeyValue(this,R.string.str_request_product_summary));

            if (getIntent().hasExtra("isOrderList")){
                btnBackHome.setText(StringUtils.getAppKeyValue(this,R.string.str_repeat_request_product));
            }else {
                btnBackHome.setText(StringUtils.getAppKeyValue(this,R.string.str_back_to_home));
            }

        }


        Debug.trace("ROLE : "," "+UserModel.getInstance().getUserRoleId());

        // The call-customer section needs both the list extra and role id 3.
        if (getIntent().hasExtra("isOrderList") && UserModel.getInstance().getUserRoleId()== 3){
            llCallCustomer.setVisibility(View.VISIBLE);
        }


        // Fetched on every open so the Razorpay key can be set before repeatOrder opens its
        // dialog; until the reply arrives the key is empty and the dialog receives false.
        paymentPresenter.getPaymentSettings(this, false);


    }

    /**
     * Colors come from strings in Constant.AppColor through Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse, and label texts come from
     * StringUtils.getAppKeyValue keyed by string resource ids.
     */
    private void setDesignViewsAndColor() {

        //header layout
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        ///Order Details
        tvOrderNo.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvOrderDate.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvOrderDeliveryDate.setTextColor(Color.parseColor(Constant.AppColor.lblOrderSummaryDeliveryDateTextColor));


        tvlblDescription.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvDescription.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        //Customer Details
        tvlblCustomerDetails.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvlblCompanyName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvCompanyName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvlblGSTIn.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvGST.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvlblBillingAddress.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvBillingAddress.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvlblShippingAddress.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvShippingAddress.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvCustomerName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvCustomerMobile.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvCustomerAddress.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvCustomerCall.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));

        //Order Notes

        tvOrderNotesTitle.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));


        //use in both order and request product
        btnBackHome.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));

        //Payment Details
        tvPaymentDetails.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvlblPayVia.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvPayvia.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        tvlblPaymentID.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvPaymentID.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        //Billing Details
        tvlblBillingDetails.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvlblBillingName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));

        //Shipping Details
        tvlblShippingDetails.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvlblShippingName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvShippingName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvBillingName.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        tvlblTotalAmount.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));
        btnCancelOrder.setTextColor(Color.parseColor(Constant.AppColor.OrderSummaryAllTextColor));



        // The primary button takes the footer color and the cancel button a white tint, with its
        // text in the summary text color so it stays readable.
        ColorComponents.setBackgroundTint(btnBackHome, Constant.AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(btnCancelOrder, Constant.AppColor.WHITE_COLOR);


        tvlblDescription.setText(StringUtils.getAppKeyValue(this,R.string.str_description));
        tvlblCustomerDetails.setText(StringUtils.getAppKeyValue(this,R.string.str_customer_detail));

        tvlblCompanyName.setText(StringUtils.getAppKeyValue(this,R.string.str_company_name));
        tvlblGSTIn.setText(StringUtils.getAppKeyValue(this,R.string.str_gst_in));


        tvlblBillingAddress.setText(StringUtils.getAppKeyValue(this,R.string.billing_address));
        tvlblShippingAddress.setText(StringUtils.getAppKeyValue(this,R.string.shipping_address));

        tvCustomerCall.setText(StringUtils.getAppKeyValue(this,R.string.call_customer));
        tvOrderNotesTitle.setText(StringUtils.getAppKeyValue(this,R.string.str_notes));

        // Default text only; onCreate may replace it with the re-order or request texts after this
        // runs.
        btnBackHome.setText(StringUtils.getAppKeyValue(this,R.string.str_back_to_home));

        tvPaymentDetails.setText(StringUtils.getAppKeyValue(this,R.string.payment_details));

        tvlblPayVia.setText(StringUtils.getAppKeyValue(this,R.string.pay_via));
        tvlblPaymentID.setText(StringUtils.getAppKeyValue(this,R.string.payment_id));

        tvlblBillingDetails.setText(StringUtils.getAppKeyValue(this,R.string.billing_details));
        tvlblBillingName.setText(StringUtils.getAppKeyValue(this,R.string.str_name));

        tvlblShippingDetails.setText(StringUtils.getAppKeyValue(this,R.string.shipping_details));
        tvlblShippingName.setText(StringUtils.getAppKeyValue(this,R.string.str_name));
        tvlblTotalAmount.setText(StringUtils.getAppKeyValue(this,R.string.total_amount));
        btnCancelOrder.setText(StringUtils.getAppKeyValue(this,R.string.cancel_order));

    }

    /**
     * Also decides isRequestProduct, which setBodyLayout reads next, and hides the order address
     * block for product requests.
     */
    private void setHeaderLayout() {
        // header

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        // The preference default is false, so the share icon stays hidden until the preference is
        // set to true.
        if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }
        ivShare.setOnClickListener(this);
        ivAddOrderNote.setOnClickListener(this);
        // The edit and note icons start visible only for orders opened from the list;
        // onSuccessOfOrderDetails sets the note icon again from the order status and the user's
        // role.
        if (getIntent().hasExtra("isOrderList")){
            ivFirst.setVisibility(View.VISIBLE);
            ivAddOrderNote.setVisibility(View.VISIBLE);
        }else {
            ivFirst.setVisibility(View.GONE);
            ivAddOrderNote.setVisibility(View.GONE);
        }
        ivFirst.setOnClickListener(this);
        ivFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_order));
        ColorComponents.setIconTint(this, ivFirst, Constant.AppColor.iconsTintColor);

        tvTitle.setText(StringUtils.getAppKeyValue(this,R.string.str_order_summary));

        if (getIntent().hasExtra("isRequestProduct")){
            isRequestProduct =true;
        }

        if (isRequestProduct){
            llOrderAddressDetails.setVisibility(View.GONE);
        }else {
            llOrderAddressDetails.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Product requests show their items in a three-column grid and orders in a vertical list; the
     * adapter receives isRequestProduct as well so it can match that layout.
     */
    private void setBodyLayout() {
        Utils.setTextViewFieldGravity(tvOrderNo, true);
        Utils.setTextViewFieldGravity(tvCustomerName, true);
        Utils.setTextViewFieldGravity(tvCustomerMobile, true);
        Utils.setTextViewFieldGravity(tvCustomerAddress, true);
        Utils.setTextViewFieldGravity(tvDescription, true);
        btnBackHome.setOnClickListener(this);

        btnCancelOrder.setOnClickListener(this);

        tvCustomerCall.setOnClickListener(this);

        if (isRequestProduct){
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
            rvItems.setLayoutManager(linearLayoutManager);
        }else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvItems.setLayoutManager(linearLayoutManager);
        }

        // set adapter
        summaryItemsAdapter = new OrderSummaryItemsAdapter(this, orderDetailModelList, productMediaModelList,isRequestProduct);
        rvItems.setAdapter(summaryItemsAdapter);
        rvItems.setNestedScrollingEnabled(false);
    }

    /**
     * The no-data block starts hidden and only its texts are prepared here.
     */
    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found_desc));
    }

    @Override
    protected void onResume() {
        // Runs after onCreate as well as on every return to the screen, for example after
        // EditOrderActivity closes, so the shown details follow any change made there.
        super.onResume();
        if (orderId!=null){
            presenter.getOrderDetails(this, orderId, true);
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; every view registered with setOnClickListener(this) in
        // this class has a case below.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivFirst:
                // EditOrderActivity gets the loaded model with "isOrderDetail" set to false;
                // before the details load the tap does nothing.
                if (orderModel!=null) {
                    startActivitywithAnimation(new Intent(this, EditOrderActivity.class)
                            .putExtra("orderDetail", orderModel)
                            .putExtra("isOrderDetail", false), false);
                }
                break;
            // Cancel asks for confirmation first. It does nothing until the details have loaded.
            // For example, the message reads "<question> 1024 <order|inquiry> ?".
            case R.id.btnCancelOrder:
                if (orderModel == null) {
                    break;
                }

                StringBuilder message = new StringBuilder();

                message.append(StringUtils.getAppKeyValue(this, R.string.msg_are_you_want_to_delete_this_order));

                message.append(" ");
                message.append(orderModel.getOrderNo());
                message.append(" ");

                message.append(StringUtils.getAppKeyValue(this,
                        (Constant.IS_INQUIRY)?
                                R.string.str_inquiry:R.string.str_order));

                message.append(" ?");
                showSnackBarOrder(llHeader,
                        message.toString()
                        , StringUtils.getAppKeyValue(this, R.string.str_yes), false, new Utils.OnSnackListenerOrder() {
                    @Override
                    public void selectYes() {
                        presenter.setCancelOrder(OrderSummaryActivity.this, orderModel.getOrderId(), true);
                    }

                    @Override
                    public void selectNo() {

                    }
                });


                break;
            case R.id.btnBackHome:
                // Three exits: a product request not opened from the list goes back to the
                // dashboard, anything opened from the list repeats the order, and any other case
                // opens the dashboard with the back stack cleared.
                if (!getIntent().hasExtra("isOrderList") && getIntent().hasExtra("isRequestProduct")){

                    exitActivityWithAnimation(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
                }else if(getIntent().hasExtra("isOrderList")){
                    repeatOrder();
                }else {
                    exitActivityWithAnimationAndClearStack(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
                }
                break;
            case R.id.tvCustomerCall:
                // Dials only once orderModel holds a customer number.
                callCustomer();
                break;
            case R.id.ivAddOrderNote:
                // Each tap either starts editing or sends the edit; see editOrderNotes.
                editOrderNotes();
                break;
            case R.id.ivShare:
                // Shares a shortened form of the order's share URL, built from orderId.
                if (orderId!=null) {
                    getShortenUrlAPICall(OrderSummaryActivity.this, ApiList.getOrderShareUrl(orderId.toString()));
                }
                break;
        }
    }

    /**
     * Sets the "paymentEnabled" preference before the dialog opens. Choice 1 sends the repeat
     * request at once. Choice 2 starts a Razorpay payment for the order total, and the repeat
     * request then waits for onPaymentSuccess. Any other choice changes nothing.
     */
    public void repeatOrder() {
        PrefHelper.getInstance().setBoolean("paymentEnabled", true);

        // The second argument is true only when a Razorpay key was found in the payment settings.
        CustomDialog.getInstance().showPaymentViaDialog(this,!strRazorPaykey.isEmpty() ,pos ->{
            if (pos==1){
                selectedPaymentMode=pos;
                orderSummaryPresenter.getRepeatOrderStatus(OrderSummaryActivity.this,true,orderId);
            }else if(pos==2){
                selectedPaymentMode=pos;
                if (orderModel != null) {
                    payViaRazorPay(String.valueOf(orderModel.getOrderTotalAmount()));
                }
            }
        });


    }

    /**
     * The Razorpay result comes back through onPaymentSuccess or onPaymentError, since this
     * activity is the PaymentResultListener; a missing email is sent as an empty string.
     */
    public void payViaRazorPay(String amount) {
        rozerPay = new RozerPay(this);
        rozerPay.pay(
                strRazorPaykey,
                (UserModel.getInstance().getEmail() != null) ? UserModel.getInstance().getEmail() : "",
                amount,
                ApiList.getSettings() + "/razorpayment");
    }

    /**
     * Stores the payment record for a repeated order. paymentMode is the mode code used by
     * onSuccessOfRepeatOrderStatus: 6 for mode 1, and 4 for Razorpay.
     */
    public void callTransactionDetails(int paymentMode, String transactionNum, String date,String strOrderId) {

        // The date is passed through to the request body as it stands; both callers here pass an
        // empty string.
        JSONObject jsonObject = WebserviceConstant.storeTransactionDetail(paymentMode, strOrderId, transactionNum, date);
        paymentPresenter.storeTransactionDetails(this, true, strOrderId, jsonObject);
    }

    /**
     * Works in two taps. The first tap (isEdit false) shows the done icon, enables the field and
     * focuses it. The second tap restores the edit icon for status 1 and sends the trimmed text
     * when it is not empty. With blank text no request goes out, so neither notes callback runs
     * and the field stays enabled.
     */
    private void editOrderNotes() {
        if (isEdit) {
            if (orderModel!=null) {
                if (orderModel.getOrderStatus()==1) {
                    ivAddOrderNote.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_edit_blue));
                }
            }

            if (etOrderNotes !=null) {
                if (etOrderNotes.getText().toString().trim().length()>0) {
                    final String notes = etOrderNotes.getText().toString().trim();
                    orderSummaryPresenter.editOrderNotes(OrderSummaryActivity.this, orderId, notes, true);
                }
            }
        } else {
            ivAddOrderNote.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_done_blue_24dp));
            etOrderNotes.setEnabled(true);
            etOrderNotes.requestFocus();
        }
        // The flag flips on every call, whichever branch ran, so taps keep alternating between the
        // two modes.
        isEdit = !isEdit;
    }

    /**
     * Opens the dialer with the customer's number. It does not place the call. It does nothing
     * until orderModel has loaded.
     */
    private void callCustomer() {
        if (orderModel != null && orderModel.getOrderuser()!=null) {
            if (orderModel.getOrderuser().getCellnumber() != null) {
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderModel.getOrderuser().getCellnumber()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors btnBackHome's three cases, except that an order opened from the list just closes
        // instead of being repeated; super is not called, and each branch leaves through a
        // BaseActivity exit helper.
        if (!getIntent().hasExtra("isOrderList") && getIntent().hasExtra("isRequestProduct")){

            exitActivityWithAnimation(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
        }else if(getIntent().hasExtra("isOrderList")){

            exitActivityWithAnimation();
        }else {

            exitActivityWithAnimationAndClearStack(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));

        }

    }

    @Override
    public void onShowProgress() {
        // The presenters call this and onHideProgress around their requests.
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> data) {
        // Each setting with a name is marked status 1 in the received list, and the key_id of the
        // one named exactly "RazorPay" is kept; the match is case-sensitive, and if several match,
        // the last one wins.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                PaymentSettingBean setting = data.get(i);
                if (setting.getName() != null) {

                    setting.setStatus(1);


                    if (setting.getName().equals("RazorPay")){
                        strRazorPaykey=setting.getConfig().getKey_id();
                    }


                }
            }
        }
    }

    /**
     * Left empty, so on failure strRazorPaykey stays empty and the dialog is told there is no
     * Razorpay key.
     */
    @Override
    public void onFailureSettings(String message, int status) {

    }

    /**
     * Final step of a repeat: the message is shown, and the screen closes 3000 ms later so the
     * snackbar stays visible for those three seconds first.
     */
    @Override
    public void onSuccessStoreTransactionDetails(String response) {
        //for repeat order
        Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_is_repeated_successfully), "", false, true, null);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitActivityWithAnimation();
            }
        }, 3000);
    }

    @Override
    public void onFailureStoreTransactionDetails(String message, int status) {

    }

    @Override
    public void onSuccessOfRepeatOrderStatus(String strOrderId) {
        // The repeat request succeeded. Mode 1 stores record code 6 with transactionId as it
        // stands. Mode 2 stores code 4, but only when a payment id was received. Mode 0, after a
        // payment error, stores nothing. The id the repeat call returned is sent as the order id.
        if (selectedPaymentMode==1){

            callTransactionDetails(6,transactionId,"",strOrderId);

        }else if(selectedPaymentMode==2){
            if (transactionId!=null && !transactionId.isEmpty()) {
                callTransactionDetails(4, transactionId, "",strOrderId);
            }
        }
    }

    @Override
    public void onFailure(String message, int status) {

        // Shared failure callback of the summary presenter; it only shows the message.
        Utils.showSnackBar(this, llHeader, message, "", false, true, null);

    }

    @Override
    public void onSuccessOfEditNotes(String message) {
        // The local model takes the new notes so they match the server without a reload; the field
        // is locked again and the icon goes back to edit.
        if (orderModel != null) {
            orderModel.setDescription(etOrderNotes.getText().toString().trim());
            ivAddOrderNote.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_edit_blue));
            etOrderNotes.setEnabled(false);
            Utils.showSnackBar(this, llHeader, "Notes has been Updated!", "", false, false, null);
        }
    }

    @Override
    public void onFailureOfEditNotes(String message, int status) {
        // isEdit was already flipped back to false in editOrderNotes, so the next tap starts a new
        // edit.
        Utils.showSnackBar(this, llHeader, message, "", false, true, null);
        ivAddOrderNote.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_edit_blue));
        etOrderNotes.setEnabled(false);
    }

    /**
     * Order statuses are not used on this screen, so this and the following edit-detail callbacks
     * are empty.
     */
    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModelList) {

    }

    @Override
    public void onFailureOfGetOrderStatuses(String message, int status) {

    }

    @Override
    public void onFailureOfEditOrderDetail(String message, int status) {

    }



    @Override
    public void onSuccessOfOrderDetails(OrderModel orderModel) {
        // A null model is ignored and whatever was shown before stays on screen. Otherwise the
        // model is kept for the click handlers and every section is filled from it.
        if (orderModel != null) {
            this.orderModel = orderModel;

            tvOrderNo.setText(StringUtils.getAppKeyValue(this, R.string.order_no_) + (orderModel.getOrderNo() != null ? orderModel.getOrderNo() : ""));
            // Status 5 hides cancel and edit; no branch makes them visible again for other
            // statuses.
            if (orderModel.getOrderStatus()==5){
                btnCancelOrder.setVisibility(View.GONE);
                ivFirst.setVisibility(View.GONE);

            }
            if (orderModel.getOrderCreated() != null && !orderModel.getOrderCreated().isEmpty()) {
                // Converts the creation timestamp from the pattern yyyy-MM-dd'T'HH:mm:ss.SSS to
                // dd-MMM-yyyy for display; a missing or empty value clears the field.
                tvOrderDate.setText("" + DateFormatConversion.stringToStringConversion(orderModel.getOrderCreated(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy"));
            } else {
                tvOrderDate.setText("");
            }

            if (orderModel.getOrderuser()!=null && orderModel.getOrderuser().getUsername()!=null){
                tvCustomerName.setText(""+orderModel.getOrderuser().getUsername());
            }else {
                tvCustomerName.setText("");
            }
            if (orderModel.getOrderuser()!=null && orderModel.getOrderuser().getCellnumber()!=null){
                tvCustomerMobile.setText(""+orderModel.getOrderuser().getCellnumber());
            }else {
                tvCustomerMobile.setText("");
            }

            if (orderModel.getOrderuser()!=null && orderModel.getOrderuser().getCityname()!=null) {
                tvCustomerAddress.setText("" + orderModel.getOrderuser().getCityname());
            }else {
                tvCustomerAddress.setText("");
            }

            if (orderModel.getOrderuser()!=null){
                // Built from getTotalquantity, so a quantity of 3 reads "3 items"; it is cleared
                // when the order has no user.
                tvOrderTotalItems.setText(orderModel.getTotalquantity() + " items");
            }else {
                tvOrderTotalItems.setText("");
            }

            if (orderModel.getOrderDetailModelList() != null) {
                // The fields now point at the model's lists; when a getter returns null, the
                // previous list is kept.
                orderDetailModelList = orderModel.getOrderDetailModelList();
                Log.d("onSuccessOfOrder1", "" + orderDetailModelList.size());
            }

            if (orderModel.getProductMediaModelList() != null) {
                productMediaModelList = orderModel.getProductMediaModelList();
                Log.d("onSuccessOfOrder2", "" + productMediaModelList.size());
            }

            if (orderModel.getDescription()!=null && orderModel.getDescription().trim().length()>0){
                // Saved notes are shown read-only; only role id 2 on an order with status 1 gets
                // the icon to edit them.
                etOrderNotes.setText(orderModel.getDescription().trim());

                etOrderNotes.setEnabled(false);

                tvOrderNotesTitle.setVisibility(View.VISIBLE);
                llOrderNotes.setVisibility(View.VISIBLE);

                if (orderModel != null && orderModel.getOrderStatus()==1 && UserModel.getInstance().getUserRoleId() == 2) {
                    ivAddOrderNote.setVisibility(View.VISIBLE);
                } else {
                    ivAddOrderNote.setVisibility(View.GONE);
                }
                 }else {

                // Without notes the whole notes card and its icon are hidden and the text is
                // cleared, overriding what setHeaderLayout showed.
                tvOrderNotesTitle.setVisibility(View.GONE);
                llOrderNotes.setVisibility(View.GONE);
                etOrderNotes.setText("");
                ivAddOrderNote.setVisibility(View.GONE);
                etOrderNotes.setEnabled(false);

            }


            // show the product list only when there is something to list
            if (orderDetailModelList.size()>0 || productMediaModelList.size()>0){
                llProductList.setVisibility(View.VISIBLE);
            }
            else {
                llProductList.setVisibility(View.GONE);
            }
            // A fresh adapter is built because the fields now point at different list objects than
            // the old adapter holds.
            summaryItemsAdapter =new OrderSummaryItemsAdapter(this, orderDetailModelList, productMediaModelList,isRequestProduct);
            rvItems.setAdapter(summaryItemsAdapter);

            // For product requests the description also fills the description section, in addition
            // to the notes card.
            if (getIntent().hasExtra("isRequestProduct")) {
                if (orderModel != null) {
                    if (orderModel.getDescription() != null && !orderModel.getDescription().isEmpty()) {
                        tvDescription.setText(orderModel.getDescription());
                    }
                }
            }
            if (orderDetailModelList != null && orderDetailModelList.size() > 0) {
                if (orderDetailModelList.get(0).getProductModel().getPriceMode()) {

                }
            }

            // The company name from the customer record is shown first and may be replaced below
            // by the billing address's company name.
            if (orderModel.getOrderuser()!=null && orderModel.getOrderuser().getCompanyname()!=null){
                tvCompanyName.setText(""+orderModel.getOrderuser().getCompanyname());
            }else {
                tvCompanyName.setText("");
            }

            // billing and shipping address
            try {
                // getAddress holds a JSON object whose "shippingaddress" and "billingaddress"
                // values are themselves JSON strings, each parsed by Gson into an AddressBean; a
                // JSONException stops the parsing, and fields set before it keep their values.
                if (orderModel.getAddress()!=null && !orderModel.getAddress().isEmpty()) {


                JSONObject jsonObject = new JSONObject(orderModel.getAddress());

                // On Android, getString turns a JSON null into the text "null", so that text is
                // excluded as well.
                if (jsonObject.has("gstin") && jsonObject.getString("gstin")!=null && !jsonObject.getString("gstin").equals("null")) {
                    tvGST.setText("" + Validation.getValidData(jsonObject.getString("gstin")));
                }

                //set shipping details
                if (jsonObject.has("shippingaddress") && jsonObject.getString("shippingaddress")!=null && !jsonObject.getString("shippingaddress").isEmpty()) {

                    String shippingAddress = jsonObject.getString("shippingaddress");

                    AddressBean addressBean=new Gson().fromJson(shippingAddress, AddressBean.class);

                    Log.e("ADDRESS", "shippingAddress :: "+(addressBean != null ? addressBean.getAddress() : null));

                    if (addressBean!=null) {
                        // The seven parts are joined with ", " as address1, address2, landmark,
                        // city, state, country, zip; string concatenation turns a null part into
                        // the text "null".
                        String address = addressBean.getAddress1() + ", " + addressBean.getAddress2() + ", " + addressBean.getLandmark()+ ", " + addressBean.getCityname() +
                                ", " + addressBean.getStatename() + ", " + addressBean.getCountryname() +", "+ addressBean.getZipcode();

                        tvShippingAddress.setText("" + address);

                        tvShippingName.setText(""+ Validation.getValidData(addressBean.getName()));
                    }



                }

                //set billing details
                if (jsonObject.has("billingaddress") && jsonObject.getString("billingaddress")!=null && !jsonObject.getString("billingaddress").isEmpty()) {

                    String billingAddress = jsonObject.getString("billingaddress");

                    AddressBean addressBean=new Gson().fromJson(billingAddress, AddressBean.class);

                    if (addressBean!=null) {
                        String address = addressBean.getAddress1() + ", " + addressBean.getAddress2() + ", " + addressBean.getLandmark()+ ", " + addressBean.getCityname() +
                                ", " + addressBean.getStatename() + ", " + addressBean.getCountryname() +", "+ addressBean.getZipcode();

                        tvBillingAddress.setText("" + address);

                        tvBillingName.setText(""+ Validation.getValidData(addressBean.getName()));

                        // The billing address's company name and GSTIN win over the values set
                        // earlier from the customer record and the top-level "gstin" key, but only
                        // when they are non-null.
                        if (addressBean.getCompanyname()!=null){
                            tvCompanyName.setText(""+ addressBean.getCompanyname());
                        }

                        if (addressBean.getGstin()!=null){
                            tvGST.setText(""+ addressBean.getGstin());
                        }
                    }



                }

            }}catch (JSONException e) {
                e.printStackTrace();
            }


            // payment details
            if (orderModel.getPaymentDetail()!=null && !orderModel.getPaymentDetail().isEmpty()){

                OrderModel.PaymentDetails paymentDetails = new Gson().fromJson(orderModel.getPaymentDetail(), OrderModel.PaymentDetails.class);
                if (paymentDetails!=null){
                    String payment="",paymentID="N/A";

                    if (paymentDetails.getPay_via().equals("COD")){
                        payment=StringUtils.getAppKeyValue(this,R.string.cash_on_delivery);
                    }else if(paymentDetails.getPay_via().equals("Razorpay")){
                        payment=StringUtils.getAppKeyValue(this,R.string.razorpay);
                        ivFirst.setVisibility(View.GONE);

                        paymentID=paymentDetails.getTransaction_no();
                    }

                    tvPayvia.setText(payment);
                    tvPaymentID.setText(Validation.getValidData(paymentID));

                    llPaymentDetails.setVisibility(View.VISIBLE);
                }else {
                    llPaymentDetails.setVisibility(View.GONE);
                }
            }else {
                llPaymentDetails.setVisibility(View.GONE);
            }

            // Resetting the rows first keeps tax rows from an earlier load from showing when the
            // new JSON lacks them.
            llCGST.setVisibility(View.GONE);
            llSGST.setVisibility(View.GONE);
            llIGST.setVisibility(View.GONE);

            // tax details
            if (orderModel.getTax()!=null && !orderModel.getTax().isEmpty()) {

                    try {

                        JSONObject jsonObject = new JSONObject(orderModel.getTax());

                        // Each tax row needs both its rate key and its price key. For example,
                        // igst 18 and igstPrice 36 give a label of the IGST text plus " (18.0%)",
                        // since getDouble yields 18.0, and the amount 36 formatted with the
                        // currency symbol.
                        if (jsonObject.has("igst") && jsonObject.has("igstPrice")) {
                            llIGST.setVisibility(View.VISIBLE);

                            tvlblIGST.setText(StringUtils.getAppKeyValue(this,R.string.str_igst)+" ("+jsonObject.getDouble("igst") + "%)");
                            tvIGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("igstPrice")))));
                        }

                        if (jsonObject.has("cgst") && jsonObject.has("cgstPrice")) {
                            llCGST.setVisibility(View.VISIBLE);

                            tvlblCGST.setText(StringUtils.getAppKeyValue(this,R.string.str_cgst)+" ("+jsonObject.getDouble("cgst") + "%)");
                            tvCGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("cgstPrice")))));

                        }

                        if (jsonObject.has("sgst") && jsonObject.has("sgstPrice")) {
                            llSGST.setVisibility(View.VISIBLE);

                            tvlblSGST.setText(StringUtils.getAppKeyValue(this,R.string.str_sgst)+" ("+jsonObject.getDouble("sgst") + "%)");
                            tvSGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("sgstPrice")))));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                llCGST.setVisibility(View.GONE);
                llSGST.setVisibility(View.GONE);
                llIGST.setVisibility(View.GONE);
                }

                // The base price is formatted from its string form, while the order total is shown
                // twice, as the amount payable and in the order header.
                tvTotalValue.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(orderModel.getBaseprice())));
                tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(orderModel.getOrderTotalAmount()))));
                tvOrderTotalAmount.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(orderModel.getOrderTotalAmount()))));

                // A blank shipping price is shown as 0 formatted with the currency symbol; any
                // other text is parsed with Double.parseDouble.
                if (!orderModel.getShippingprice().trim().isEmpty()) {
                    tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(Double.parseDouble(orderModel.getShippingprice()))));
                }else {
                    tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(Double.parseDouble("0"))));

                }

        }
    }

    @Override
    public void onFailureOfOrderDetails(String message, int status) {
        // Only the message is shown; fields from an earlier successful load stay as they were.
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Order listings are not shown on this screen, so these listing callbacks are left empty.
     */
    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList) {

    }

    @Override
    public void onFailureOfFilteredOrderListing(String message, int status) {

    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderModelList) {

    }

    @Override
    public void onFailureOfGetOrderListing(String message, int status) {

    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModelList) {

    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String message, int status) {

    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelList) {

    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int status) {

    }

    @Override
    public void onSuccessOfCancelOrder() {

        // Constant.IS_INQUIRY picks the inquiry or the order wording, the same switch the
        // confirmation message uses; the screen then exits right after showing the message.
        if (Constant.IS_INQUIRY){
            Utils.showSnackBar(OrderSummaryActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_inquiry_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

        }else {
            Utils.showSnackBar(OrderSummaryActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

        }
        exitActivityWithAnimation();
    }

    @Override
    public void onFailureOfCancelOrder(String message, int status) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * City listings are not used here.
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {

    }

    @Override
    public void onFailureOfCityListing(String message, int status) {

    }

    @Override
    public void onPaymentSuccess(String transactionId) {

        Toast.makeText(this, "Payment Successfully done", Toast.LENGTH_SHORT).show();
        // The id must be stored before the repeat request is sent, because
        // onSuccessOfRepeatOrderStatus reads it for mode 2.
        this.transactionId = transactionId;
        Log.e("Order Summary", "onPaymentSuccess : " +transactionId);
        orderSummaryPresenter.getRepeatOrderStatus(OrderSummaryActivity.this,true,orderId);
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        // Resetting the mode to 0 means any later repeat-order reply stores no transaction record.
        selectedPaymentMode = 0;

        Log.e("Order Summary", "onPaymentError : " +errorCode+" : " +errorMessage);
        Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show();

    }



    void getShortenUrlAPICall(final Context context, String longURL) {

        // Posts the long URL to the shortening endpoint; the spinner shown first is hidden in both
        // callbacks.
        String urlType = ApiList.setShortenUrl();

        JSONObject jsonObject = WebserviceConstant.setShortenUrl(longURL);

        showSpinner(this);
        // 1 = POST
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, urlType, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object obj) {

                hideSpinner();

                // The reply is parsed with the application's shared Gson, and its short URL is
                // offered as plain text to a share chooser titled "Share Via".
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(obj.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                new ShareComposer(context).shareText("Share Via", shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String msg, int statusCode) {
                hideSpinner();
                Utils.showSnackBar(context, llHeader, msg, StringUtils.getAppKeyValue((OrderSummaryActivity.this), R.string.str_ok), false, false, null);
            }
        });
    }


    /**
     * Shows a yes/no confirmation inside a snackbar: orderNo carries the whole message text, and
     * the Yes and No labels come from string resources.
     */
    public void showSnackBarOrder(View v, final String orderNo, String text, boolean isFrom, final Utils.OnSnackListenerOrder mOnSnackListener) {
        LinearLayout.LayoutParams lmlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // The snackbar shows for 10000 ms; if it times out, neither selectYes nor selectNo runs.
        final Snackbar snackbar = Snackbar.make(v, orderNo, 10000);
        //get view of snackbar
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) layout.getLayoutParams();

        // Margins and padding are cleared so the inflated layout can fill the whole snackbar.
        params.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(params);
        layout.setPadding(0, 0, 0, 0);

        layout.setLayoutParams(params);
        LayoutInflater inflater = getLayoutInflater();
        View snackbarView = inflater.inflate(R.layout.layout_snackbar_cancel_order, null);
        AppCompatTextView tv = (AppCompatTextView) snackbarView.findViewById(R.id.tvMessage);
        tv.setText(orderNo);
        AppCompatTextView tvYes = (AppCompatTextView) snackbarView.findViewById(R.id.tvYes);
        tvYes.setText(StringUtils.getAppKeyValue(this, R.string.str_yes));
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snackbar is dismissed before the listener runs, here and for No.
                snackbar.dismiss();
                mOnSnackListener.selectYes();
            }
        });

        AppCompatTextView tvNo = (AppCompatTextView) snackbarView.findViewById(R.id.tvNo);
        tvNo.setText(StringUtils.getAppKeyValue(this, R.string.str_no));
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                mOnSnackListener.selectNo();
            }
        });

        // The custom layout is added to the snackbar's own layout with MATCH_PARENT in both
        // directions.
        layout.addView(snackbarView, lmlp);
        snackbar.show();
    }
}

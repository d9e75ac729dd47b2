/*
 * Loads one order and shows its lines, total quantity and optional price total, and lets the user
 * edit or share it. The order id comes either from the "ORDER_ID" extra or from the last segment
 * of a deep-link URL. In both cases OrderPresenterImpl fetches the details, and the result arrives
 * in onSuccessOfOrderDetails. That callback refills the line list held by OrderDetailAdapter,
 * computes totals and decides whether the edit and share icons are shown. The share icon sends the
 * order link to a URL-shortening endpoint and opens a share sheet with the short link. onRestart
 * repeats the fetch for the extra-based id.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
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
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.orders.OrderPresenter;
import com.brisavan.base.orders.OrderPresenterImpl;
import com.brisavan.base.orders.OrderView;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderView {

    /**
     * The same list instance goes to OrderDetailAdapter and later to refreshList. It is cleared
     * and refilled in place rather than replaced.
     */
    private List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    private LinearLayoutManager llmOrderDetailsListManager;
    /**
     * Stays null when neither the extra nor a deep link supplied an id. In that case the share
     * click does nothing and the share icon stays hidden.
     */
    private UUID orderId;
    /**
     * Starts as an empty OrderModel and is replaced only by a fetched order that has at least one
     * line. This is the object handed to the edit screen.
     */
    private OrderModel orderModel = new OrderModel();
    private OrderPresenter presenter;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvQuantity)
    AppCompatTextView tvQuantity;
    @BindView(R.id.tvTotal)
    AppCompatTextView tvTotal;
    @BindView(R.id.tvTotalTitle)
    AppCompatTextView tvTotalTitle;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Must come before the set* calls that follow, because they touch the bound views.
        ButterKnife.bind(this);

        setHeaderLayout();
        setBodyLayout();

        setNoDataFoundData();

        // The extra must be a UUID string.
        if (getIntent().hasExtra("ORDER_ID")) {
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            presenter = new OrderPresenterImpl(this);
            presenter.getOrderDetails(this, orderId, true);
        }

        // Runs even after an ORDER_ID fetch. If the intent also carries an order link, a second
        // fetch is made and the link's id overwrites orderId.
        deepLinkingFilterForCategories(getIntent());

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (orderId != null) {
                    getShortenUrlAPICall(OrderDetailActivity.this, "https://apps.shop.example/o/" + String.valueOf(orderId));
                }


            }
        });

    }

    /**
     * The back and ivFirst icons both route to this activity's onClick, which tells them apart by
     * view id.
     */
    private void setHeaderLayout() {

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(OrderDetailActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        ivFirst.setOnClickListener(this);
        ivFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_profile_white_24sdp));

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_order_detail).toUpperCase());
    }

    private void setBodyLayout() {

        llmOrderDetailsListManager = new LinearLayoutManager(this);
        rvOrderDetail.setLayoutManager(llmOrderDetailsListManager);

        orderDetailAdapter = new OrderDetailAdapter(this, orderDetailModelList);
        rvOrderDetail.setAdapter(orderDetailAdapter);
    }

    /**
     * The no-data texts are set once here and the panel starts hidden; later code only toggles its
     * visibility.
     */
    private void setNoDataFoundData() {

        llNoDataFound.setVisibility(View.GONE);

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found_desc));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Removing the extra after showing the snackbar makes it appear once. A later onResume
        // with the same intent finds no extra.
        if (getIntent().hasExtra("isEditOrder") && getIntent().getBooleanExtra("isEditOrder", false)) {

            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_updated_successfully),
                    StringUtils.getAppKeyValue(this, R.string.str_ok),
                    false, false, null);
            getIntent().removeExtra("isEditOrder");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refetches when the activity comes back to the foreground, for example after returning
        // from EditOrderActivity. This covers only the extra-based id; a deep-link id is not
        // refetched here.
        if (getIntent().hasExtra("ORDER_ID")) {
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            presenter = new OrderPresenterImpl(this);
            presenter.getOrderDetails(this, orderId, true);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.ivFirst:
                startActivitywithAnimation(new Intent(OrderDetailActivity.this, EditOrderActivity.class)
                        .putExtra("orderDetail", orderModel).putExtra("isOrderDetail", true), true);
                break;
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * This and the other empty listing, city, status, cancel and salesman callbacks are part of
     * OrderView but do nothing on this screen.
     */
    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> body) {

    }

    @Override
    public void onFailureOfGetOrderListing(String message, int code) {

    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> body) {

    }

    @Override
    public void onFailureOfFilteredOrderListing(String message, int code) {

    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel body) {
        // A null order and an order with no lines both go to the no-data branch.
        if (body != null && !body.getOrderDetailModelList().isEmpty()) {

            orderModel = body;

            // Editing is only offered while the order is in status 1
            if (body.getOrderStatus() == 1) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }

            // Refilling in place keeps the list instance the adapter already holds.
            orderDetailModelList.clear();
            orderDetailModelList.addAll(body.getOrderDetailModelList());
            orderDetailAdapter.refreshList(orderDetailModelList);

            llNoDataFound.setVisibility(View.GONE);
            rvOrderDetail.setVisibility(View.VISIBLE);

            double total = 0;

            for (int i = 0; i < body.getOrderDetailModelList().size(); i++) {
                OrderDetailModel orderDetailModel = body.getOrderDetailModelList().get(i);
                total = total + (orderDetailModel.getOrderDetailQuantity() * orderDetailModel.getProductModel().getProductPrice());
            }

            // Only the first line's product price mode decides whether the total and its title are
            // shown. The quantity is shown either way.
            if (body.getOrderDetailModelList() != null && body.getOrderDetailModelList().get(0).getProductModel().getPriceMode()) {
                tvTotal.setText(Utils.getStringWithCurrancySymbol(this, String.format(Locale.ENGLISH, "%1$s", Utils.getCurrencyFormate(total))));
                tvTotal.setVisibility(View.VISIBLE);
                tvTotalTitle.setVisibility(View.VISIBLE);
            } else {
                tvTotalTitle.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);
            }

            // The quantity label takes its value from the adapter's getTotalQuantity, not from the
            // loop above.
            tvQuantity.setText(orderDetailAdapter.getTotalQuantity());
        } else {
            // The empty case shows a formatted zero total and a quantity of 0. It leaves ivFirst's
            // visibility and orderModel as they were.
            tvTotal.setText(Utils.getStringWithCurrancySymbol(this, String.format(Locale.ENGLISH, Utils.getCurrencyFormate("0"))));
            tvQuantity.setText(String.valueOf(0));
            llNoDataFound.setVisibility(View.VISIBLE);
            rvOrderDetail.setVisibility(View.GONE);
        }

        // Runs after both branches, so even an empty order can show the share icon. It is visible
        // only when a user instance exists, the role id is not 2, orderId is set and the
        // "is_share_enabled" preference is true; every other case hides it.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if ((orderId != null)) {
                if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                    ivShare.setVisibility(View.VISIBLE);
                } else {
                    ivShare.setVisibility(View.GONE);
                }
            } else {
                ivShare.setVisibility(View.GONE);
            }
        } else {
            ivShare.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailureOfOrderDetails(String message, int code) {

        // A failed fetch only shows the message; the list, totals and icons keep their earlier
        // state.
        Utils.showSnackBar(OrderDetailActivity.this, llHeader, message, StringUtils.getAppKeyValue(OrderDetailActivity.this, R.string.str_ok),
                false, false, null);
    }

    @Override
    public void onFailureOfEditOrderDetail(String message, int code) {

    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> body) {

    }

    @Override
    public void onFailureOfCityListing(String message, int code) {

    }

    @Override
    public void onFailureOfGetOrderStatuses(String message, int code) {

    }

    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> body) {

    }

    @Override
    public void onBackPressed() {
        // The system back button exits with the same animation as the ivBack icon.
        exitActivityWithAnimation();
    }

    @Override
    public void onSuccessOfCancelOrder() {

    }

    @Override
    public void onFailureOfCancelOrder(String message, int code) {

    }

    void deepLinkingFilterForCategories(Intent intent) {

        // Deep links are ignored when there is no current UserModel instance.
        if ((UserModel.getInstance() == null)) {
            return;
        }
        Uri appLinkData = intent.getData();

        if (intent.getData() != null) {

            String deepLinkUrl = String.valueOf(appLinkData);
            String[] array = deepLinkUrl.split("/");
            // The id is the text after the final slash; a link whose id is empty or not a UUID
            // is ignored.
            String lastWord = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("/"));
            lastWord = lastWord.replace("/", "");

            if (array.length > 3 && (array[3].compareToIgnoreCase("order") == 0 || array[3].compareToIgnoreCase("o") == 0)) {
                try {
                    orderId = UUID.fromString(lastWord);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Reuses the presenter made in onCreate when the intent also had an ORDER_ID.
                if (presenter == null) {
                    presenter = new OrderPresenterImpl(this);
                }

                presenter.getOrderDetails(OrderDetailActivity.this, orderId, true);
            }
        }

    }


    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int code) {

    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> body) {

    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> body) {

    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String message, int code) {

    }



    /**
     * Shows the spinner before the request and hides it in both callbacks. The request body is
     * built from full_url by WebserviceConstant.setShortenUrl. On success the response is parsed
     * with the application's Gson into ShortenUrlBean, and its short URL is shared as plain text
     * under the chooser title "Share Via".
     */
    void getShortenUrlAPICall(final Context context, String full_url) {

        String url = ApiList.setShortenUrl();
        final JSONObject jsonRequest = WebserviceConstant.setShortenUrl(full_url);
        showSpinner(this);
        // Method 1 is a POST request
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonRequest, true, new DataObserver() {
            @Override
            public void onSuccess(Object responseObject) {
                hideSpinner();
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(responseObject.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());

                new ShareComposer(context).shareText("Share Via", shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                hideSpinner();
                // Failure messages are anchored to llHeader, like the other snackbars on this
                // screen.
                Utils.showSnackBar(context, llHeader, message, StringUtils.getAppKeyValue(OrderDetailActivity.this, R.string.str_ok), false, false, null);
            }
        });


    }
}

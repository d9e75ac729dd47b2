/*
 * Shows a paged list of orders, or of inquiries when Constant.IS_INQUIRY is set, with
 * pull-to-refresh, endless scroll and a filter bottom sheet. onCreate builds the views and then
 * asks the presenter for order statuses and cities. The status success handler sends the first
 * listing request, so rows are drawn with status names already known. Every listing request goes
 * through getOrderListingApiCall, and each result lands in setOrderListing or
 * setOrderListingFilter, which append to orderModelList or replace it when isRefresh is set. The
 * active filters live in one JSONObject, filterValues, which feeds the filter endpoints, the
 * bottom sheet and the row of removable chips.
 */
package com.brisavan.base.orders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.SelectedFiltersAdapter;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Serves as the OrderView for OrderPresenterImpl, which reports each request through the success
 * and failure callbacks below. It also receives chip deletions from SelectedFiltersAdapter and the
 * apply, clear and cancel outcomes of BottomSheetOrderFilter.
 */
public class OrderListingActivity extends BaseActivity implements View.OnClickListener, SelectedFiltersAdapter.OnFilterSelectionListener, BottomSheetOrderFilter.OnBottomSheetFilterOrdersListener, OrderView {

    /**
     * ButterKnife.bind in onCreate fills every bound view, so none of them may be used before that
     * call.
     */
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * ivThird is the header's third icon slot, used here as the filter button; onClick matches it
     * by that id.
     */
    @BindView(R.id.ivThird)
    AppCompatImageView ivOrderFilter;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.rvOrderListing)
    RecyclerView rvOrderListing;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    /**
     * Its refreshing state also blocks scroll paging, so a pull-to-refresh and a next-page request
     * never overlap.
     */
    @BindView(R.id.srEditOrderDetails)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    private LinearLayoutManager llmOrderListing;
    private OrderListingAdapter orderListingAdapter;
    SelectedFiltersAdapter selectedFilesAdapter;

    /**
     * Scratch values recomputed on each downward scroll event; they hold no state between events.
     */
    private int visibleItemCount, pastVisiblesItems, totalItemCount;
    private OrderPresenter presenter;
    public List<OrderStatusModel> orderStatusModelList = new ArrayList<>();
    /**
     * Row index whose cancel request is pending; -1 means no row is pending.
     */
    int posCancel = -1;
    /**
     * Replaced by a new list, not cleared, each time setFilterArrayDataAdapter runs.
     */
    ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();

    /**
     * The one list behind the order adapter; its size is the skip offset of the next page request.
     */
    private List<OrderModel> orderModelList = new ArrayList<>();

    private boolean loading = true;
    private static int pageNo = 1;
    /**
     * isRefresh makes the next result replace the list instead of appending to it; isFilter picks
     * the filter endpoints over the plain ones.
     */
    private boolean isRefresh = false, isFilter = false;
    private BottomSheetOrderFilter bottomSheetOrderFilter;
    /**
     * Keys used are orderStatus, OrderCity, isPriceLowToHigh and isDateAscending; an empty object
     * means no filters.
     */
    private JSONObject filterValues = new JSONObject();
    /**
     * Replaced by the presenter's city list, which gets a label entry inserted at index 0.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    private int orderStatusPosition = 0;

    // region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_listing);
        // Must come before the helpers below, which all touch bound views.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderLayout();
        // Must run after setDesignViewsAndColor, since it overwrites the generic no-data texts set
        // there with order-specific ones.
        setNoDataFoundData();
        initializeViewControls();
        presenter = new OrderPresenterImpl(this);
        // Statuses load with a spinner; their success handler then requests the first page of
        // orders.
        presenter.getOrderStatuses(this, true);

        // Cities load quietly, since they are only needed once the filter sheet or a city chip is
        // shown.
        presenter.getCityListing(this, false);
    }

    private void setDesignViewsAndColor() {
        // Each colour string must be a form Color.parseColor accepts, such as #RRGGBB; an
        // unparsable one throws IllegalArgumentException and onCreate fails.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        rvFilters.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
    }

    private void setNoDataFoundData() {
        // Stays hidden until a listing result leaves the list empty.
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_found_desc));
    }
    // endregion

    // region onAttachFragment
    // A filter sheet that the system restores after the screen turns is attached here, so the
    // filter callbacks below can dismiss it.
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BottomSheetOrderFilter)
            bottomSheetOrderFilter = (BottomSheetOrderFilter) fragment;
    }
    // endregion

    // region onResume
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra("isEditOrder") && getIntent().getBooleanExtra("isEditOrder", false)) {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_updated_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            // Removing the extra makes the snackbar show once; later resumes of the same intent
            // skip it.
            getIntent().removeExtra("isEditOrder");
        }
    }
    // endregion

    // region initializeViewControls
    private void initializeViewControls() {
        llmOrderListing = new LinearLayoutManager(this);
        rvOrderListing.setLayoutManager(llmOrderListing);
        // Tapping a row opens the order summary, passing the order id as text and isOrderList as
        // true.
        orderListingAdapter = new OrderListingAdapter(this, orderModelList, orderStatusModelList, new OrderListingAdapter.OnSelectOrderForOrderDetail() {
            @Override
            public void getSelectOrder(OrderModel orderModel) {
                // String.valueOf on a null UUID yields the text "null", which is what the summary
                // screen would then receive.
                UUID orderId = orderModel.getOrderId();
                startActivitywithAnimation(new Intent(OrderListingActivity.this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId)).putExtra("isOrderList", true), false);
            }
        });
        rvOrderListing.setAdapter(orderListingAdapter);

        //Set Filter Array Adapter
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);

        LinearLayoutManager linearAdditionalTabOption;
        // A horizontal strip of filter chips; setFilterArrayDataAdapter repeats this setup each
        // time it rebuilds the chips.
        linearAdditionalTabOption = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearAdditionalTabOption);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        SwipeRefreshLayout.OnRefreshListener swipeRefreshHandler = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for skip 0 with no spinner, since the swipe indicator already
                // shows; isRefresh makes the result replace the list.
                isRefresh = true;
                getOrderListingApiCall(0, false);
            }
        };
        swipeToRefresh.setOnRefreshListener(swipeRefreshHandler);

        rvOrderListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) {
                    visibleItemCount = llmOrderListing.getChildCount();
                    totalItemCount = llmOrderListing.getItemCount();
                    pastVisiblesItems = llmOrderListing.findFirstVisibleItemPosition();
                    // loading acts as a gate. It is cleared as soon as a request is sent, and it
                    // is set again by a success or failure handler. Repeated scroll events
                    // therefore can't start a second request for the same page, and no page is
                    // asked for while a pull-to-refresh runs.
                    if (loading && !swipeToRefresh.isRefreshing()) {
                        // Fires once the last row is on screen. With 12 rows and 5 visible, first
                        // visible 6 gives 5+6+1=12, not above 12; first visible 7 gives 13 and
                        // loads.
                        if ((visibleItemCount + pastVisiblesItems) + 1 > totalItemCount) {
                            loading = false;
                            isRefresh = false;
                            Debug.trace("...", "Last Item Wow !");
                            // Posting runs the footer change and the request after the current
                            // scroll callback returns, so the adapter is not altered while
                            // RecyclerView dispatches the scroll.
                            rvOrderListing.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (orderListingAdapter != null) {
                                        orderListingAdapter.setShowFooter(true);
                                    }
                                    // The skip is the number of rows held: with 20 rows loaded,
                                    // skip 20 asks for rows 21 to 30.
                                    getOrderListingApiCall(orderModelList.size(), false);
                                }
                            });
                        }
                    }
                }
            }
        });
        // filterValues is empty at this point, so this hides the chip strip.
        setFilterArrayDataAdapter();
    }

    /**
     * skip is the row offset and 10 is the page size. This must match the >= 10 checks in
     * setOrderListing and setOrderListingFilter, which decide whether more pages exist. The status
     * argument is 2 in inquiry mode and 0 otherwise.
     */
    private void getOrderListingApiCall(int skip, boolean isShowProgress) {
        // A user with role id 2 uses the plain listing endpoints. Every other role uses the
        // salesman variants. When UserModel.getInstance() is null (a session ended while this
        // screen was open), the else branch runs with no user id and the server refuses it.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            // The salesman filter calls send filterValues without a user id, while the plain
            // filter calls send both.
            if (isFilter) {
                if (Constant.IS_INQUIRY) {
                    presenter.getFilterOrderListingSalesman(this, filterValues, 2, skip, 10, isShowProgress);
                } else {
                    presenter.getFilterOrderListingSalesman(this, filterValues, 0, skip, 10, isShowProgress);
                }
            } else {
                if (Constant.IS_INQUIRY) {
                    presenter.getOrderListingSalesman(this, UserModel.getInstance().getUserId(), 2, skip, 10, isShowProgress);
                } else {
                    presenter.getOrderListingSalesman(this, UserModel.getInstance().getUserId(), 0, skip, 10, isShowProgress);
                }
            }
        } else {
            UUID userId = UserModel.getInstance() == null ? null : UserModel.getInstance().getUserId();
            if (isFilter) {
                if (Constant.IS_INQUIRY) {
                    presenter.getFilterOrderListing(this, filterValues, userId, 2, skip, 10, isShowProgress);
                } else {
                    presenter.getFilterOrderListing(this, filterValues, userId, 0, skip, 10, isShowProgress);
                }
            } else {
                if (Constant.IS_INQUIRY) {
                    presenter.getOrderListing(this, userId, 2, skip, 10, isShowProgress);
                } else {
                    presenter.getOrderListing(this, userId, 0, skip, 10, isShowProgress);
                }
            }
        }
    }

    // endregion

    // region setHeaderLayout
    private void setHeaderLayout() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        // The title follows the same inquiry flag that picks status 2 in listing requests.
        if(Constant.IS_INQUIRY){
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_inquiry_list));
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_orders_list));
        }

        ivOrderFilter.setVisibility(View.VISIBLE);
        ivOrderFilter.setImageResource(R.drawable.ic_filter);
        ColorComponents.setIconTint(this, ivOrderFilter, Constant.AppColor.iconsTintColor);
        ivOrderFilter.setOnClickListener(this);
    }
    // endregion

    // region onRestart
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the order summary, reloads the first page
        // and replaces the list, so edits made there show up.
        isRefresh = true;
        // Without a user id the reload is skipped and the current rows stay.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            getOrderListingApiCall(0, true);
        }
    }
    // endregion

    // region onClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        } else if (id == R.id.ivThird) {

            // A new sheet is built on each tap; it gets the city list both through its constructor
            // and in its arguments.
            bottomSheetOrderFilter = new BottomSheetOrderFilter(cityBeanList);
            bottomSheetOrderFilter.setCancelable(true);
            Bundle bundle = new Bundle();
            // The current filters go in as JSON text so the sheet can start with them selected.
            bundle.putString("oldSelectedFilterForOrder", filterValues.toString());
            // These casts need the lists to be Serializable implementations, such as ArrayList;
            // otherwise they throw ClassCastException.
            bundle.putSerializable("orderStatus", (Serializable) orderStatusModelList);
            bundle.putSerializable("cityList", (Serializable) cityBeanList);
            bottomSheetOrderFilter.setArguments(bundle);
            bottomSheetOrderFilter.show(getSupportFragmentManager(), bottomSheetOrderFilter.getTag());
        }
    }
    // endregion

    // region onClickFilter
    @Override
    public void onClickFilter(JSONObject filters) {
        // isVisible keeps dismiss from being called on a sheet that is already gone.
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
        }
        isFilter = true;
        // The sheet's object replaces the whole previous filter set; no keys are merged.
        filterValues = filters;

        // isRefresh is not set on this path, so the list is emptied here and the result is
        // appended to an empty list.
        orderModelList.clear();
        getOrderListingApiCall(0, true);
        // Chips are rebuilt from the new filterValues right away, before the listing result
        // arrives.
        setFilterArrayDataAdapter();
    }
    // endregion

    // region onClearFilter
    @Override
    public void onClearFilter() {
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
        }
        isFilter = false;
        // A fresh empty object drops every key, so the rebuilt chip strip is hidden.
        filterValues = new JSONObject();

        orderModelList.clear();
        getOrderListingApiCall(0, true);
        setFilterArrayDataAdapter();
    }
    // endregion

    // region onCancelFilter
    @Override
    public void onCancelFilter() {
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
        }
    }
    // endregion

    // region onShowProgress
    @Override
    public void onShowProgress() {
        showSpinner(this);

    }
    // endregion

    // region onHideProgress
    @Override
    public void onHideProgress() {
        hideSpinner();

    }
    // endregion

    // region onSuccessOfGetOrderStatuses
    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> data) {
        // Stored even when null or empty; the adapter gets the list only when it has entries,
        // since it was built with the earlier list.
        orderStatusModelList = data;
        if (orderListingAdapter != null && data != null && data.size() > 0) {
            orderListingAdapter.refreshOrderStatusList(data);
        }
        // First listing request; on first load the list is empty, so skip is 0.
        getOrderListingApiCall(orderModelList.size(), true);
    }
    // endregion

    // region onFailureOfGetOrderStatuses
    @Override
    public void onFailureOfGetOrderStatuses(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
    // endregion

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderModelList) {
        // Plain and salesman listing results share setOrderListing; filtered results go to
        // setOrderListingFilter.
        setOrderListing(orderModelList);
    }

    @Override
    public void onFailureOfGetOrderListing(String message, int errorCode) {
        resetListingStateAfterFailure();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Reopens the scroll gate, hides the footer and stops the swipe indicator. The rows are
     * untouched, so the next scroll to the end retries the same skip.
     */
    private void resetListingStateAfterFailure() {
        loading = true;
        if (orderListingAdapter != null) {
            orderListingAdapter.setShowFooter(false);
        }
        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelList) {
        setOrderListing(orderModelList);
    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String message, int errorCode) {
        resetListingStateAfterFailure();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModelList) {
        setOrderListingFilter(orderModelList);
    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int errorCode) {
        resetListingStateAfterFailure();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel orderModel) {

    }

    @Override
    public void onFailureOfOrderDetails(String message, int errorCode) {

    }

    // region onSuccessOfCityListing
    @Override
    public void onSuccessOfCityListing(List<CityBean> data) {
        // data is the same object stored in cityBeanList, so the label inserted at index 0 appears
        // in both; the add needs a list that can be changed.
        this.cityBeanList = data;
        data.add(0, new CityBean(StringUtils.getAppKeyValue(this, R.string.str_city)));
    }
    // endregion

    // region onFailureOfCityListing
    @Override
    public void onFailureOfCityListing(String message, int errorCode) {

    }
    // endregion

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList) {
        setOrderListingFilter(orderModelList);
    }

    // region setOrderListingFilter
    private void setOrderListingFilter(List<OrderModel> orderModelList) {
        // Set true briefly; the final gate value is decided below from the page size.
        loading = true;
        if (isRefresh) {
            this.orderModelList.clear();
            isRefresh = false;
        }
        this.orderModelList.addAll(orderModelList);
        // Emptiness is judged on the whole list, so an empty later page keeps the rows already
        // shown.
        if (this.orderModelList.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            rvOrderListing.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvOrderListing.setVisibility(View.VISIBLE);
            orderListingAdapter.refreshList(this.orderModelList);
        }
        // orderModelList here is the parameter, the page just received. A full page of 10 keeps
        // paging open; 7 rows close it until a refresh, filter change or reload.
        loading = orderModelList.size() >= 10;
        if (orderListingAdapter != null) {
            // The footer is hidden however many rows came back.
            orderListingAdapter.setShowFooter(false);
        }
        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
    }
    // endregion

    // region onFailureOfFilteredOrderListing
    @Override
    public void onFailureOfFilteredOrderListing(String message, int errorCode) {
        resetListingStateAfterFailure();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
    // endregion

    // region onFailureOfEditOrderDetail
    @Override
    public void onFailureOfEditOrderDetail(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
    // endregion

    // region onSuccessOfCancelOrder
    @Override
    public void onSuccessOfCancelOrder() {
        // Runs only for a valid pending index; otherwise the call succeeds with no change on
        // screen.
        if (posCancel != -1 && orderModelList.size() > posCancel) {
            OrderModel orderModel = orderModelList.get(posCancel);
            // Sets the status id to 5 in place and redraws just that row, not the whole list.
            orderModel.setOrderStatus(5);
            orderModelList.set(posCancel, orderModel);
            orderListingAdapter.updateList(posCancel);
            if(Constant.IS_INQUIRY){
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_inquiry_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            }
        }
    }
    // endregion

    // region onFailureOfCancelOrder
    @Override
    public void onFailureOfCancelOrder(String message, int errorCode) {
        // Clears the pending index so a later success can't touch this row.
        posCancel = -1;
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
    // endregion

    // region setOrderListing
    private void setOrderListing(List<OrderModel> orderModelList) {
        loading = true;
        if (isRefresh) {
            this.orderModelList.clear();
            isRefresh = false;
        }
        this.orderModelList.addAll(orderModelList);
        if (this.orderModelList.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            rvOrderListing.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvOrderListing.setVisibility(View.VISIBLE);
            orderListingAdapter.refreshList(this.orderModelList);
        }
        // As in setOrderListingFilter, the parameter shadows the field, so a page of fewer than 10
        // rows ends paging.
        loading = orderModelList.size() >= 10;
        if (orderListingAdapter != null) {
            orderListingAdapter.setShowFooter(false);
        }
        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
    }
    // endregion

    // region setFilterArrayDataAdapter
    public void setFilterArrayDataAdapter() {
        // A new list each time, which is why a new adapter is built at the end instead of
        // refreshing the old one.
        arraySelectedFilters = new ArrayList<>();
        if (filterValues.has("orderStatus")) {
            // optInt gives 0 when the value is missing or not a number.
            int orderStatus = filterValues.optInt("orderStatus");
            String status = "";
            if (orderStatusModelList != null && orderStatusModelList.size() > 0) {
                for (int i = 0; i < orderStatusModelList.size(); i++) {
                    // A status chip appears only when the id matches a loaded status with a
                    // non-empty name, so before the statuses load no status chip is shown.
                    if (orderStatusModelList.get(i).getOrderStatusId() == orderStatus) {
                        status = orderStatusModelList.get(i).getOrderStatus();
                        break;
                    }
                }
            }
            if (status != null && !status.isEmpty()) {
                SelectedFilterBean bean = new SelectedFilterBean();
                // Chip ids are 1 status, 4 city, 2 price, 3 date; onDeleteFilterClick maps them
                // back to the same keys, so both places must change together.
                bean.setFilterid(1);
                bean.setFilterName("" + status);
                arraySelectedFilters.add(bean);
            }
        }

        if (filterValues.has("OrderCity")) {
            // The city id is compared as text against the UUID's string form.
            String cityId = filterValues.optString("OrderCity");
            String city = "";
            if (cityBeanList != null && cityBeanList.size() > 0) {
                for (int i = 0; i < cityBeanList.size(); i++) {
                    // Entries without an id are skipped, so they can never produce a chip.
                    if (cityBeanList.get(i).getCityId() != null && cityBeanList.get(i).getCityId().toString().equals(cityId)) {
                        city = cityBeanList.get(i).getCityName();
                        break;
                    }
                }
            }
            if (city != null && !city.isEmpty()) {
                SelectedFilterBean bean = new SelectedFilterBean();
                bean.setFilterid(4);
                bean.setFilterName("" + city);
                arraySelectedFilters.add(bean);
            }
        }

        // The key's presence adds the chip; its value only picks the label, so false still shows
        // high to low.
        if (filterValues.has("isPriceLowToHigh")) {
            SelectedFilterBean bean = new SelectedFilterBean();
            bean.setFilterid(2);
            if (filterValues.optBoolean("isPriceLowToHigh")) {
                bean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
            } else {
                bean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
            }
            arraySelectedFilters.add(bean);
        }

        if (filterValues.has("isDateAscending")) {
            SelectedFilterBean bean = new SelectedFilterBean();
            bean.setFilterid(3);
            if (filterValues.optBoolean("isDateAscending")) {
                bean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_ascending));
            } else {
                bean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_descending));
            }
            arraySelectedFilters.add(bean);
        }


        // The strip is hidden when no chip was built, for example when filterValues holds only
        // unmatched ids.
        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);

        LinearLayoutManager linearAdditionalTabOption;
        linearAdditionalTabOption = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearAdditionalTabOption);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);
    }
    // endregion

    // region onDeleteFilterClick
    @Override
    public void onDeleteFilterClick(int position) {

        if (arraySelectedFilters != null && arraySelectedFilters.size() > position) {

            PrefHelper.getProductFilter("");
            // Removes only the key behind the tapped chip; the other filters stay in place.
            if (arraySelectedFilters.get(position).getFilterid() == 1) {
                filterValues.remove("orderStatus");
            } else if (arraySelectedFilters.get(position).getFilterid() == 2) {
                filterValues.remove("isPriceLowToHigh");
            } else if (arraySelectedFilters.get(position).getFilterid() == 3) {
                filterValues.remove("isDateAscending");
            } else if (arraySelectedFilters.get(position).getFilterid() == 4) {
                filterValues.remove("OrderCity");
            }
            // The list is emptied and page 0 reloaded; isFilter is left as it is, so the filter
            // endpoints stay in use even if no keys remain.
            orderModelList.clear();
            getOrderListingApiCall(0, true);
            setFilterArrayDataAdapter();
        }
    }
    // endregion
}

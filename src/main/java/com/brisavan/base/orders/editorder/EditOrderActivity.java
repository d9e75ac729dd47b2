/*
 * Lets the user edit the items of one order: it reads the order sent as the serializable extra
 * "orderDetail" and lists its items with a running size-and-amount line. The adapter reports each
 * quantity change or deletion through EditOrderFinishListener. The activity then sends the
 * adapter's collected changes and total to EditOrderPresenter. The presenter answers through the
 * EditOrderView callbacks, which update the list, the totals line and the empty-state view. Swipe
 * to refresh asks the presenter to reload the order's details.
 */
package com.brisavan.base.orders.editorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EditOrderActivity extends BaseActivity implements View.OnClickListener, EditOrderFinishListener, EditOrderView {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.rvEditOrderDetails)
    RecyclerView rvEditOrderDetails;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.srEditOrderDetails)
    SwipeRefreshLayout srEditOrderDetails;

    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    @BindView(R.id.tvPriceCount)
    TextViewRalewayRegular tvPriceCount;

    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;

    /**
     * Created in setBodyView and read by the refresh, totals and update callbacks.
     */
    private EditOrderDetailsAdapter editOrderDetailsAdapter;
    UUID orderId;
    OrderModel orderModel;
    /**
     * Becomes true after any single-item update succeeds; it is passed to the order listing when
     * the user leaves with no items left.
     */
    boolean isEditOrder = false;
    EditOrderPresenter presenter;
    /**
     * Starts as an empty list so the adapter and onBackPressed have a list even when no
     * "orderDetail" extra was sent.
     */
    private List<OrderDetailModel> orderDetailModelList = new ArrayList<>();


    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        ButterKnife.bind(this);
        // Without the extra, orderModel stays null, a swipe refresh does nothing, and the list
        // stays empty.
        if (getIntent().hasExtra("orderDetail")) {
            orderModel = (OrderModel) getIntent().getSerializableExtra("orderDetail");
            orderId = orderModel.getOrderId();
            orderDetailModelList = orderModel.getOrderDetailModelList();
        }

        // These steps need the views bound just above, so they must follow ButterKnife.bind;
        // setBodyView also creates the presenter that the later callbacks use.
        setDesignViewsAndColor();
        setHeaderView();
        setNoDataFoundData();
        setBodyView();
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvPriceCount.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
    }


    private void setHeaderView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(EditOrderActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_edit_order_detail));
    }

    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_items_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_items_found_desc));
    }

    private void setBodyView() {

        // The activity passes itself as the view, so the presenter's replies come back to the
        // EditOrderView methods below.
        presenter = new EditOrderPresenterImpl(this);
        srEditOrderDetails.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (orderModel != null) {
                    // Empties the current list before the reload is requested; the adapter's
                    // pending cart changes are dropped a few lines further on as well.
                    orderDetailModelList.clear();
                    presenter.getEditOrderDetails(EditOrderActivity.this, orderModel.getOrderId(), false);
                    //show the list again if it was hidden
                    if (rvEditOrderDetails.getVisibility() == View.GONE) {
                        rvEditOrderDetails.setVisibility(View.VISIBLE);
                        llNoDataFound.setVisibility(View.GONE);
                    }

                    // The refresh listener is set before the adapter is created below, so the
                    // adapter is checked for null first.
                    if(editOrderDetailsAdapter != null) {
                        editOrderDetailsAdapter.clearExistingCartChanges();
                    }
                }
            }
        });

        rvEditOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        editOrderDetailsAdapter = new EditOrderDetailsAdapter(this, orderDetailModelList, this);
        rvEditOrderDetails.setAdapter(editOrderDetailsAdapter);
        tvPriceCount.setVisibility(View.VISIBLE);
        // Shows totals for the starting list, which may be the empty one.
        tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(EditOrderActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Redraws the totals line from the adapter's current data for code that changes it from
     * outside.
     */
    public void updateCartSizeAndAmount() {
        tvPriceCount.setVisibility(View.VISIBLE);
        tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
    }


    @Override
    public void onSuccessOfUpdateOrderDetails(int position) {

    }

    /**
     * For a quantity change, the new quantity is written into the adapter's data and the totals
     * are redrawn. For a deletion, the item at position is removed, the adapter is refreshed and,
     * if nothing is left, the list and totals give way to the empty-state view. Example: deleting
     * the only item at position 0 leaves size 0, which hides the list. A position of -1 removes
     * nothing.
     */
    @Override
    public void onSuccessOfSingleUpdateOrderDetails(boolean isDeleted, int position, boolean isQuantityChanged, int quantity, int size) {
        isEditOrder = true;
        if (isQuantityChanged) {
            //update quantity if available
            editOrderDetailsAdapter.setQuantityToData(position, quantity);
            tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
        }

        if (isDeleted && position != -1) {
            orderDetailModelList.remove(position);
            //refresh list if any data deleted
            editOrderDetailsAdapter.refreshList(orderDetailModelList);
            if (orderDetailModelList.isEmpty()) {
                rvEditOrderDetails.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);
                tvPriceCount.setVisibility(View.GONE);
            } else {
                tvPriceCount.setVisibility(View.VISIBLE);
                tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
            }
        }
    }

    @Override
    public void onFailureOfUpdateOrderDetails(String msg, int errorCode) {
        // Failure only shows a snackbar with an OK action; the list and totals stay as they were.
        Utils.showSnackBar(EditOrderActivity.this, llHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }


    @Override
    public void onSuccessOfEditOrderDetail(OrderModel model) {
        if (model != null) {
            // Swaps in the reloaded items; when they are empty, the adapter is not refreshed and
            // the list view is hidden in its place.
            orderDetailModelList = model.getOrderDetailModelList();
            if (orderDetailModelList.isEmpty()) {
                rvEditOrderDetails.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);
                tvPriceCount.setVisibility(View.GONE);
            } else {
                tvPriceCount.setVisibility(View.VISIBLE);
                editOrderDetailsAdapter.refreshList(orderDetailModelList);
                tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
            }
        }
        closeSwipeToRefresh();
    }

    @Override
    public void onFailureOfEditOrderDetail(String msg, int errorCode) {
        Utils.showSnackBar(EditOrderActivity.this, llHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        closeSwipeToRefresh();
    }

    /**
     * Called on both success and failure of a reload, so the pull indicator stops whichever way
     * the request ends.
     */
    private void closeSwipeToRefresh() {
        if (srEditOrderDetails.isRefreshing()) srEditOrderDetails.setRefreshing(false);
    }

    @Override
    public void onQtyUpdateCart(int position) {
        // Reads orderModel directly, so this runs only when an order was passed in.
        UUID orderUserId = orderModel.getOrderUserId();
        UUID orderId = orderModel.getOrderId();

        // The request carries the adapter's collected changes and its current total; the int
        // argument is 2 when Constant.IS_INQUIRY is set and 0 otherwise, and the final true is
        // passed as the progress flag.
        List<CartUpdateChangesBean> updatedCartDetails = editOrderDetailsAdapter.getUpdatedCartDetails();
        double amount = editOrderDetailsAdapter.getAmountCount();
        if (Constant.IS_INQUIRY) {
            presenter.updateOrderDetails(this, orderUserId, orderId, amount, 2, updatedCartDetails, position, true);
        } else {
            presenter.updateOrderDetails(this, orderUserId, orderId, amount, 0, updatedCartDetails, position, true);
        }


    }

    @Override
    public void onDeleteCart(int position) {
        UUID orderUserId = orderModel.getOrderUserId();
        UUID orderId = orderModel.getOrderId();

        List<CartUpdateChangesBean> updatedCartDetails = editOrderDetailsAdapter.getUpdatedCartDetails();
        double amount = editOrderDetailsAdapter.getAmountCount();
        if (Constant.IS_INQUIRY) {
            presenter.updateOrderDetails(this, orderUserId, orderId, amount, 2, updatedCartDetails, position, true);
        } else {
            presenter.updateOrderDetails(this, orderUserId, orderId, amount, 0, updatedCartDetails, position, true);
        }
    }

    @Override
    public void onBackPressed() {
        // If every item is gone, leaves by clearing the stack back to the order listing, which
        // shows the update message when isEditOrder is set; otherwise it simply goes back.
        if (orderDetailModelList.size() == 0) {
            exitActivityWithAnimationAndClearStack(new Intent(EditOrderActivity.this, OrderListingActivity.class).putExtra("isEditOrder", isEditOrder));
        } else {
            exitActivityWithAnimation();
        }
    }
}

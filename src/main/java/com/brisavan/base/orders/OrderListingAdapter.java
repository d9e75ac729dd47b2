/*
 * Shows orders in a RecyclerView, one row per OrderModel, with an optional trailing progress row
 * while more pages load. getItemCount and getItemViewType both depend on showFooter, so when the
 * footer is shown it takes the last position and never maps to an order. Each order row shows the
 * number, date, total and a coloured status, with wording switched by Constant.IS_INQUIRY. Row and
 * edit taps hand the order to the OnSelectOrderForOrderDetail listener. refreshList swaps in new
 * data and setShowFooter toggles the footer, and each triggers a full redraw.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OrderListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<OrderStatusModel> orderStatusModelList;
    /**
     * Held by reference and not copied; refreshList replaces the reference.
     */
    private List<OrderModel> orderModelList;
    private OnSelectOrderForOrderDetail listener;
    private Context context;
    /**
     * When true, one extra position is appended after the orders for the loading row.
     */
    private boolean showFooter = false;

    public OrderListingAdapter(Context context, List<OrderModel> orderModelList, List<OrderStatusModel> orderStatusModelList, OnSelectOrderForOrderDetail listener) {
        this.context = context;
        this.orderModelList = orderModelList;
        this.listener = listener;
        this.orderStatusModelList = orderStatusModelList;
    }

    /**
     * Type 0 is the footer and type 1 an order. With showFooter set and 5 orders, getItemCount is
     * 6, so only position 5 gets type 0. With showFooter off, every position is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (showFooter && getItemCount() == position + 1)
            return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_order_list_item, parent, false);
            vh = new OrderViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            vh = new DataLoading(view);
        } else {
            // getItemViewType only returns 0 or 1, so any other value reaching here is a misuse.
            throw new RuntimeException("there is no type matches" + viewType + "\n make sure you are using the correct type");
        }

        return vh;
    }

    /**
     * Footer holders fail the instanceof test and are left as inflated; only order rows are
     * filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OrderViewHolder) {
            final OrderViewHolder orderHolder = (OrderViewHolder) holder;
            final OrderModel orderModel = orderModelList.get(position);

            // Writes the bound position back into the model, so the model records where its row
            // was last bound.
            orderModel.setPosition(position);

            // IS_INQUIRY picks the inquiry wording over the order wording; the row reads as that
            // label, a space, then getOrderNo().
            String strHeader = Constant.IS_INQUIRY ? StringUtils.getAppKeyValue(context, R.string.str_inquiry_no) : StringUtils.getAppKeyValue(context, R.string.str_order_no);

            orderHolder.tvOrderNo.setText(String.format("%s %s", strHeader, orderModel.getOrderNo()));
            // The date view is only filled when a date exists. A row with no date is cleared.
            if (orderModel.getDate() != null && !orderModel.getDate().isEmpty()) {
                // The stored text is expected as yyyy-MM-dd and is shown as dd-MMM-yyyy, padded
                // with one space on each side by the format below.
                String strDate = DateFormatConversion.stringToStringConversion(orderModel.getDate(), "yyyy-MM-dd", "dd-MMM-yyyy");
                String strOrderDate = " %1$s ";
                String result = String.format(Locale.US, strOrderDate, strDate);
                orderHolder.tvOrderDate.setText(result);
            } else {
                orderHolder.tvOrderDate.setText("");
            }

            // The total shows only when the order has at least one detail line and that first
            // line's product has price mode on. Later lines are never checked, and in every other
            // case the price view is hidden.
            if (orderModel != null && orderModel.getOrderDetailModelList() != null && orderModel.getOrderDetailModelList().size() > 0
                    && orderModel.getOrderDetailModelList().get(0).getProductModel() != null && orderModel.getOrderDetailModelList().get(0).getProductModel().getPriceMode()) {
                orderHolder.tvOrderPrice.setVisibility(View.VISIBLE);
                orderHolder.tvOrderPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderModel.getOrderTotalAmount())));
            } else {
                orderHolder.tvOrderPrice.setVisibility(View.GONE);
            }

            String strStatusColor = Constant.IS_INQUIRY ? StringUtils.getAppKeyValue(context, R.string.str_inquiry_status)
                    : StringUtils.getAppKeyValue(context, R.string.str_order_status);
            // Replaces the label set in the holder constructor, which always uses the order
            // wording; this one follows IS_INQUIRY.
            orderHolder.tvlblOrderStatus.setText(strStatusColor + ": ");

            // The tap uses the position captured when this row was bound. Orders whose
            // getOrderInShoppingCart() is 2 ignore row taps. The size check avoids an out-of-range
            // read if a shorter list was swapped in after binding.
            orderHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderModel.getOrderInShoppingCart() != 2 && orderModelList.size() > position) {
                        listener.getSelectOrder(orderModelList.get(position));
                    }
                }
            });

            // The edit icon has neither check, so it reports the order even when a row tap would
            // be ignored.
            orderHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.getSelectOrder(orderModelList.get(position));
                }
            });

            // Codes 1 to 6 map to pending, confirmed, in progress, delivered, cancelled and
            // rejected, each with its own colour. Any other code is shown as pending.
            switch (orderModel.getOrderStatus()) {
                case 1:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_pending));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPending));
                    break;
                case 2:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_confirmed));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorConfirm));
                    break;
                case 3:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_inprogress));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorInProgress));
                    break;
                case 4:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_delivered));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorDelivered));
                    break;
                case 5:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_cancelled));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorCancel));
                    break;
                case 6:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_rejected));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorRejected));
                    break;
                default:
                    orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_pending));
                    orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPending));
            }

        }
    }

    /**
     * With 5 orders and the footer shown this returns 6; with an empty list and no footer it
     * returns 0.
     */
    @Override
    public int getItemCount() {
        if (showFooter)
            return orderModelList.size() + 1;
        return orderModelList.size();
    }

    /**
     * A full redraw is needed because both the count and the type of the last position change.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the row at position, for a change to one order that keeps the list size.
     */
    public void updateList(int position) {
        notifyItemChanged(position);
    }

    /**
     * The new list must be non-null, since getItemCount reads its size.
     */
    public void refreshList(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    public void refreshOrderStatusList(List<OrderStatusModel> orderStatusModelList) {
        this.orderStatusModelList = orderStatusModelList;
        notifyDataSetChanged();
    }

    public interface OnSelectOrderForOrderDetail {
        void getSelectOrder(OrderModel orderModel);
    }

    /**
     * Row holder that applies one text colour from Constant.AppColor to five text views and sets
     * the fixed labels once per holder.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        AppCompatTextView tvOrderNo;

        @BindView(R.id.tvOrderDate)
        AppCompatTextView tvOrderDate;

        @BindView(R.id.tvOrderPrice)
        AppCompatTextView tvOrderPrice;

        @BindView(R.id.tvOrderStatus)
        AppCompatTextView tvOrderStatus;

        @BindView(R.id.ivEdit)
        AppCompatImageView ivEdit;

        @BindView(R.id.llOrder)
        LinearLayout llOrder;

        @BindView(R.id.tvlblOrderPrice)
        AppCompatTextView tvlblOrderPrice;

        @BindView(R.id.tvlblOrderStatus)
        AppCompatTextView tvlblOrderStatus;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would make row creation fail.
            tvOrderNo.setTextColor(Color.parseColor(Constant.AppColor.TblOrderListOrdreNoTextColor));
            tvOrderDate.setTextColor(Color.parseColor(Constant.AppColor.TblOrderListOrdreNoTextColor));
            tvOrderPrice.setTextColor(Color.parseColor(Constant.AppColor.TblOrderListOrdreNoTextColor));
            tvlblOrderPrice.setTextColor(Color.parseColor(Constant.AppColor.TblOrderListOrdreNoTextColor));
            tvlblOrderStatus.setTextColor(Color.parseColor(Constant.AppColor.TblOrderListOrdreNoTextColor));

            // The price label stays as set here across recycling; onBindViewHolder later replaces
            // only the status label.
            tvlblOrderPrice.setText(StringUtils.getAppKeyValue(context, R.string.total_amount));
            tvlblOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_order_status) + ": ");
        }
    }

    /**
     * Holder for the footer loading row; it is never bound to an order.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        ProgressBar dataLoadingProgress;

        DataLoading(View view) {
            super(view);
            dataLoadingProgress = view.findViewById(R.id.dataLoadingProgress);
        }
    }
}

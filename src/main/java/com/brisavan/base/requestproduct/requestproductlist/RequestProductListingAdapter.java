/*
 * Shows request-product orders in a RecyclerView, each row with order number, date, description
 * and category, plus an optional progress row after the last order while more data loads. The
 * footer flag and the order list are shared state: getItemCount and getItemViewType both read
 * them. For that reason setShowFooter, hideFooter and refreshList call notifyDataSetChanged after
 * each change, keeping row count and types consistent. Tapping a row passes its OrderModel to the
 * listener given at construction.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class RequestProductListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * When true, one extra row past the last order is counted and drawn as the loading footer.
     */
    private boolean showFooter = false;
    private List<OrderModel> orderModelList;
    private boolean isLoading = false;
    private OnSelectRequestProductForDetail listener;


    public RequestProductListingAdapter(Context context, List<OrderModel> orderModelList, OnSelectRequestProductForDetail listener) {
        this.context = context;
        // The list is kept by reference, not copied, and must not be null because getItemCount
        // calls size on it.
        this.orderModelList = orderModelList;
        this.listener = listener;
    }

    // 0 is the loading footer, 1 an order row
    @Override
    public int getItemViewType(int position) {
        // The footer is only ever the last position: with 10 orders and the footer on,
        // getItemCount is 11, so position 10 returns 0 and positions 0 to 9 return 1.
        if (showFooter)
            if (getItemCount() == (position + 1))
                return 0;
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.view_request_product_list_item, parent, false);
            holder = new OrderViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_footer_progress, parent, false);
            holder = new DataLoading(view);
        } else {
            // getItemViewType returns only 0 or 1, so reaching this branch means the two methods
            // disagree on view types.
            throw new RuntimeException("there is no type matches" + viewType + "\n make sure you are using the correct type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders need no binding; only order rows are filled.
        if (viewHolder instanceof OrderViewHolder) {

            final OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
            final OrderModel orderModel = orderModelList.get(position);
            // Writes the adapter position into the model itself, so binding changes the OrderModel
            // objects held in the list.
            orderModel.setPosition(position);
            final String OrderNo = StringUtils.getAppKeyValue(context, R.string.str_order_no);
            orderViewHolder.tvOrderNo.setText(String.format("%s %s", OrderNo, orderModel.getOrderNo()));

            if (orderModel.getDate() != null && !orderModel.getDate().toString().isEmpty()) {
                // Dates are parsed as yyyy-MM-dd and shown as dd-MMM-yyyy, with a short month
                // name; null or empty dates leave the field blank.
                orderViewHolder.tvOrderDate.setText(DateFormatConversion.stringToStringConversion(orderModel.getDate(), "yyyy-MM-dd", "dd-MMM-yyyy"));
            } else {
                // Blanking matters because a recycled holder still carries the previous row's
                // text.
                orderViewHolder.tvOrderDate.setText("");
            }

            if (orderModel.getDescription() != null && !orderModel.getDescription().isEmpty()) {
                orderViewHolder.tvOrderDescription.setText(orderModel.getDescription().toString());
            } else {
                orderViewHolder.tvOrderDescription.setText("");
            }

            // Each level is null-checked, so an order with no category, or a category without a
            // name, shows an empty field.
            if (orderModel.getCategoryBean() != null && orderModel.getCategoryBean().getName() != null && !orderModel.getCategoryBean().getName().isEmpty()) {
                orderViewHolder.tvCategory.setText(orderModel.getCategoryBean().getName().toString());
            } else {
                orderViewHolder.tvCategory.setText("");
            }

            orderViewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound and reads the list at the
                    // moment of the click.
                    listener.getSelectRequestProduct(orderModelList.get(position));
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return showFooter ? orderModelList.size() + 1 : orderModelList.size();
    }

    public class DataLoading extends RecyclerView.ViewHolder {

        ProgressBar dataLoadingProgress;

        DataLoading(View itemView) {
            super(itemView);
            // Bound by hand with findViewById; this holder has no ButterKnife binding.
            dataLoadingProgress = (ProgressBar) itemView.findViewById(R.id.dataLoadingProgress);
        }
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Same effect as setShowFooter(false).
     */
    public void hideFooter() {
        this.showFooter = false;
        notifyDataSetChanged();
    }

    public void refreshList(List<OrderModel> orderModelList) {
        // Replaces the reference, so later changes to the passed list appear after the next notify
        // call.
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    public interface OnSelectRequestProductForDetail {
        void getSelectRequestProduct(OrderModel orderModel);
    }


    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvOrderDate)
        TextView tvOrderDate;
        @BindView(R.id.tvOrderDescription)
        TextView tvOrderDescription;
        @BindView(R.id.tvCategory)
        AppCompatTextView tvCategory;
        @BindView(R.id.llOrder)
        LinearLayout llOrder;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Must run before the setTextColor calls below, which need the bound fields.
            ButterKnife.bind(this, itemView);

            // Color.parseColor throws IllegalArgumentException if a constant is not a valid color
            // string, which would make row creation fail.
            tvCategory.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            tvOrderNo.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            tvOrderDate.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
            tvOrderDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));


        }
    }

}

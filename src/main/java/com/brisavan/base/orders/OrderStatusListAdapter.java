/*
 * Shows a list of order statuses as selectable labels in a RecyclerView, each row inflated from
 * item_order_status_list and bound through ButterKnife. Each bind paints the label from the
 * model's selection flag. A tap reports the position, the model and the opposite of its current
 * flag to OnSelectionListener, but the adapter never changes the model itself. A change of
 * selection therefore only shows once the listener's side updates the models and calls
 * refreshList, which swaps in the list and redraws every row.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayRegular;

import java.util.List;

public class OrderStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read on every bind; getItemCount is its size, so it must not be null.
     */
    List<OrderStatusModel> productSizeList;
    Context context;
    OnSelectionListener onSelectionListener;

    public OrderStatusListAdapter(Context activity, List<OrderStatusModel> sizeList, OnSelectionListener onSelectionListener) {
        this.context = activity;
        this.productSizeList = sizeList;
        this.onSelectionListener = onSelectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mainGroup = mInflater.inflate(R.layout.item_order_status_list, parent, false);
        // Only one view type exists, so every row gets a ProductsViewHolder, whatever viewType is.
        ProductsViewHolder mainHolder = new ProductsViewHolder(mainGroup);
        return mainHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductsViewHolder) {
            final ProductsViewHolder productsHolder = (ProductsViewHolder) holder;
            final OrderStatusModel bean = productSizeList.get(position);
            // The model rides on the label as its tag, so code that reaches the view can get the
            // bound model back.
            productsHolder.btnSize.setTag(bean);
            productsHolder.btnSize.setText(bean.getOrderStatus() + "");


            // Both branches set text colour, background and tint, because a recycled row may still
            // carry the other state's look.
            if (bean.isSelected()) {
                // On versions below M the selected label keeps whatever text colour it already
                // had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    productsHolder.btnSize.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
                }
                productsHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_blue_rounded));
                ColorComponents.setBackgroundTint(productsHolder.btnSize,Constant.AppColor.STR_FOOTER_COLOR);
            } else {
                productsHolder.btnSize.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
                productsHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_light_grey_border));
                // Clears the tint that the selected branch applies through ColorComponents, so a
                // row that was once selected and is then reused as unselected shows plain grey.
                productsHolder.btnSize.setBackgroundTintList(null);
            }



            // The position and bean captured at bind time are the ones reported, so the list must
            // be refreshed after a change for later taps to report current data.
            productsHolder.btnSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectionListener != null) {
                        onSelectionListener.onSelectionStatus(position, bean, !bean.isSelected());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return productSizeList.size();
    }


    /**
     * Replaces the list reference without copying it and redraws all rows, not just the changed
     * ones.
     */
    public void refreshList(List<OrderStatusModel> models) {
        this.productSizeList = models;
        this.notifyDataSetChanged();
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.btnSize)
        TextViewRalewayRegular btnSize;
    }


    /**
     * isSelected is the requested new state: a tap on a selected label reports false, and a tap on
     * an unselected one reports true.
     */
    interface OnSelectionListener {
        void onSelectionStatus(int index, OrderStatusModel selectedModel, boolean isSelected);
    }

}

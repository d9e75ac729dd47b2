/*
 * Lists order statuses as tappable rows and reports the chosen one to an
 * OnOrderStatusSelectListener. Row 0 acts as a header: it is drawn grey and ignores taps. Every
 * other row uses its layout colour and reports its status.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.utils.Utils;

import java.util.List;

/**
 * No constructor is declared, so context, orderStatusModelList and the listener must be assigned
 * before the adapter is used; otherwise inflation, getItemCount or a tap fails on null.
 */
public class OrderStatusBeanAdapter extends RecyclerView.Adapter<OrderStatusBeanAdapter.ContactViewHolder> {
    Context context;
    List<OrderStatusModel> orderStatusModelList;
    public OnOrderStatusSelectListener onOrderStatusSelectListener;

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_status, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        final OrderStatusModel category = orderStatusModelList.get(position);
        holder.tvOrderStatus.setText(category.getOrderStatus());
        Utils.setTextViewFieldGravity(holder.tvOrderStatus,true);

        // Position 0 is drawn grey; every other row gets back the colour the layout inflated with.
        if (position == 0)
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorMedGrey));
        else
            holder.tvOrderStatus.setTextColor(holder.defaultTextColors);

        holder.llOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0)
                    return;

                // The status is read from the list at tap time, using the position captured when
                // the row was bound.
                onOrderStatusSelectListener.getSelectedOrderStatus(orderStatusModelList.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count includes row 0, so a list holding only that entry shows one row that cannot be
        // selected.
        return orderStatusModelList.size();
    }

    public interface OnOrderStatusSelectListener {
        void getSelectedOrderStatus(OrderStatusModel orderStatusModel);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderStatus)
        AppCompatTextView tvOrderStatus;

        @BindView(R.id.llOrderStatus)
        LinearLayout llOrderStatus;

        /**
         * Captured once at creation, before any bind recolours the view, so it keeps the colour
         * from item_order_status.
         */
        final ColorStateList defaultTextColors;

        public ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTextColors = tvOrderStatus.getTextColors();
        }
    }
}

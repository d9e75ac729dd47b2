/*
 * Binds a list of NotificationBean items into rows of the item_notification layout for a
 * RecyclerView. onCreateViewHolder inflates a row, and the holder binds its views and sets their
 * colours once. onBindViewHolder fills the message, date and order number for a position and
 * attaches a click handler that reports order-bound notifications to OnSelectNotification. The
 * list passed in is held by reference, not copied, so changes to it show only after its owner
 * notifies the adapter.
 */
package com.brisavan.base.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.NotificationBean;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

/**
 * Shows one row per notification: its message, the date it was sent and, when it refers to an
 * order, the order number. Tapping a row tied to an order hands it to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null.
     */
    private List<NotificationBean> notificationBeanList;
    private OnSelectNotification listener;

    public NotificationAdapter(Context context, List<NotificationBean> notificationBeanList, OnSelectNotification listener) {
        this.context = context;
        this.notificationBeanList = notificationBeanList;
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final NotificationBean notificationBean = notificationBeanList.get(position);

        // A missing notification body sets empty text, so a reused holder never keeps the previous
        // row's message.
        holder.tvNotificationMessage.setText(notificationBean.getNotification() != null ? notificationBean.getNotification().getTextmessage() : "");
        // Converts from the server's form 2024-03-05T10:20:30.000Z to the form 05-Mar-2024 10:20 AM.
        if (notificationBean.getCreated() != null && !notificationBean.getCreated().isEmpty()) {
            holder.tvNotificationDate.setText(DateFormatConversion.stringToStringConversion(notificationBean.getCreated(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy hh:mm a"));
        } else {
            // Cleared explicitly, so a recycled holder never shows another row's date.
            holder.tvNotificationDate.setText("");
        }

        if (notificationBean.getOrder() != null && notificationBean.getOrder().getOrderno() != null) {
            holder.tvNotificationOrderNo.setVisibility(View.VISIBLE);
            holder.tvNotificationOrderNo.setText(String.format("%s %s", StringUtils.getAppKeyValue(context, R.string.str_order_no), notificationBean.getOrder().getOrderno()));
        } else {
            // GONE rather than empty text, so the row keeps no space for an order line. Both
            // branches set visibility because a reused holder may arrive in either state.
            holder.tvNotificationOrderNo.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind, so the click captures this position's
        // bean and not one bound earlier to the same holder.
        holder.llNotificationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifications about an order lead somewhere.
                if (notificationBean.getOrderId() != null) {
                    listener.onSelectNotification(notificationBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationBeanList.size();
    }

    public interface OnSelectNotification {
        void onSelectNotification(NotificationBean notificationBean);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llNotificationItem)
        LinearLayout llNotificationItem;

        @BindView(R.id.tvNotificationMessage)
        AppCompatTextView tvNotificationMessage;

        @BindView(R.id.tvNotificationDate)
        AppCompatTextView tvNotificationDate;

        @BindView(R.id.tvNotificationOrderNo)
        AppCompatTextView tvNotificationOrderNo;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the colour calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            // Colours are parsed from the strings in Constant.AppColor once per holder, not on
            // every bind. Color.parseColor throws IllegalArgumentException for a malformed string.
            tvNotificationMessage.setTextColor(Color.parseColor(Constant.AppColor.NotificationHeadingTextColor));
            tvNotificationDate.setTextColor(Color.parseColor(Constant.AppColor.NotificationSubHeadingTextColor));
            tvNotificationOrderNo.setTextColor(Color.parseColor(Constant.AppColor.NotificationSubHeadingTextColor));
        }
    }
}

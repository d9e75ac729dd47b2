/*
 * Renders a list of AddressBean items as cards, each showing a name and one comma-joined address
 * line. The adapter keeps the caller's list and click listener. On bind, each card is tagged with
 * its bean and given that listener, so the listener reads the chosen address from the clicked
 * view's tag.
 */
package com.brisavan.base.cart.address;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<AddressBean> notificationBeanList;
    Context context;
    View.OnClickListener listener;

    SelectAddressAdapter(Context context, List<AddressBean> notificationBeanList, View.OnClickListener listener) {
        this.context = context;
        this.notificationBeanList = notificationBeanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.item_select_address, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns NotificationViewHolder, so this check passes for
        // every row.
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            AddressBean addressBean = notificationBeanList.get(position);
            notificationViewHolder.tvBillingName.setText(addressBean.getName());
            // Seven parts are joined with a comma and space in a fixed order. An empty part leaves
            // a doubled separator; for example, address1 "12 Main St", address2 "" and landmark
            // "Park" give "12 Main St, , Park, ...". A null part prints as the text null.
            String address = addressBean.getAddress1() + ", " + addressBean.getAddress2() + ", "
                    + addressBean.getLandmark() + ", " + addressBean.getCityname() + ", "
                    + addressBean.getStatename() + ", " + addressBean.getCountryname() + ", "
                    + addressBean.getZipcode();
            notificationViewHolder.tvBillingAddress.setText(address);
            // The listener reads this tag on click, so it is set on every bind because holders are
            // reused for other positions.
            notificationViewHolder.llOrder.setTag(addressBean);
            notificationViewHolder.llOrder.setOnClickListener(listener);
        }
    }


    @Override
    public int getItemCount() {
        return notificationBeanList.size();
    }


    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvBillingName)
        AppCompatTextView tvBillingName;
        @BindView(R.id.tvBillingAddress)
        AppCompatTextView tvBillingAddress;

        @BindView(R.id.llOrder)
        CardView llOrder;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the fields first; setting colors before it would hit null fields.
            ButterKnife.bind(this, itemView);
            tvBillingName.setTextColor(Color.parseColor(Constant.AppColor.NotificationHeadingTextColor));
            tvBillingAddress.setTextColor(Color.parseColor(Constant.AppColor.NotificationHeadingTextColor));
        }
    }
}

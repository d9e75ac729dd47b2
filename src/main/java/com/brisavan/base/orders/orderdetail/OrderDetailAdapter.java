/*
 * RecyclerView adapter that shows one row per order line from a list of order-detail models. Each
 * row shows product name, category, an optional price, quantity, the first product image and a
 * disabled overlay for deleted products. Rows are inflated from item_order_detail and wired
 * through the inner holder, which reads the adapter's context. The adapter holds the caller's list
 * reference directly. refreshList swaps in a new list and redraws every row, and getTotalQuantity
 * sums quantities over whatever list is current.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {
    private Context context;
    /**
     * Backing list used by every method. Its size is the item count, and position indexes into it
     * directly.
     */
    private List<OrderDetailModel> orderDetailModelList;

    OrderDetailAdapter(Context context, List<OrderDetailModel> orderDetailModelList) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the row root's layout params be resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {
        OrderDetailModel orderDetailModel = orderDetailModelList.get(position);
        Utils.setTextViewFieldGravity(holder.tvProductName, true);

        // Each field below has an else branch that blanks or hides its view, because holders are
        // recycled and would otherwise keep values from an earlier row.
        if (orderDetailModel != null) {

            if (orderDetailModel.getProductModel() != null)
                holder.tvProductName.setText(orderDetailModel.getProductModel().getProductName());
            else
                holder.tvProductName.setText("");

            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null)
                holder.tvProductCategory.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName());
            else
                holder.tvProductCategory.setText("");

            // The price shows only when the product exists and its price mode is true. Otherwise
            // the view is set to GONE, which removes it from the layout instead of leaving an
            // empty gap.
            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getPriceMode()) {
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getProductModel().getProductPrice())));
            } else {
                holder.tvProductPrice.setVisibility(View.GONE);
            }

            holder.tvProductQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

            // Only the first media entry supplies the image. A missing product or an empty media
            // list falls back to the bundled default product drawable.
            if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()),
                        holder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product),
                        holder.ivProductImage);
            }

            // A non-null deletion timestamp marks the product as deleted and reveals the disabled
            // overlay for that row.
            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getProductDeletedAt() != null) {
                holder.llProductDisable.setVisibility(View.VISIBLE);
            } else {
                holder.llProductDisable.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderDetailModelList.size();
    }

    /**
     * The given list replaces the current one as a reference, and notifyDataSetChanged rebinds
     * every visible row against it.
     */
    public void refreshList(List<OrderDetailModel> orderDetailModelList) {
        this.orderDetailModelList = orderDetailModelList;
        this.notifyDataSetChanged();
    }

    /**
     * Adds getOrderDetailQuantity over every line and returns the total as text. For example,
     * quantities 2, 1 and 4 give "7", and an empty list gives "0".
     */
    public String getTotalQuantity() {
        int qty = 0;
        for (int i = 0; i < orderDetailModelList.size(); i++) {
            qty = qty + orderDetailModelList.get(i).getOrderDetailQuantity();
        }
        return String.valueOf(qty);
    }


    /**
     * Non-static inner class, so its constructor can read the adapter's context for the localized
     * quantity label.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.tvProductQty)
        AppCompatTextView tvProductQty;
        @BindView(R.id.llProductDisable)
        LinearLayout llProductDisable;
        @BindView(R.id.tvlblQty)
        TextViewRalewaySemibold tvlblQty;
        @BindView(R.id.llayout)
        LinearLayout llayout;
        @BindView(R.id.llOrderDetail)
        LinearLayout llOrderDetail;

        public OrderDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is the same on every row, so it is set once when the holder is created
            // rather than on each bind.
            tvlblQty.setText(StringUtils.getAppKeyValue(context, R.string.str_quantity));
        }


    }
}

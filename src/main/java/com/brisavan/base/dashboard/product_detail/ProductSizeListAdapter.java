/*
 * Shows a product's size choices as buttons in a RecyclerView and reports taps to a listener. Each
 * bind takes the bean at that position, prints its price label and styles the button from the
 * bean's isSelected flag. The adapter never changes that flag itself. A new highlight appears only
 * once the flags change and the rows are rebound, for example through refreshList.
 */
package com.brisavan.base.dashboard.product_detail;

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
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayRegular;

import java.util.List;

public class ProductSizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Held by reference, so changes the caller makes to this list show after the next rebind.
     */
    List<ProductSizeBean> productSizeList;
    OnSelectionListener onSelectionListener;

    public ProductSizeListAdapter(Context context, List<ProductSizeBean> productSizeList, OnSelectionListener onSelectionListener) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.onSelectionListener = onSelectionListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params while RecyclerView
        // does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_size, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductsViewHolder) {
            final ProductsViewHolder productsHolder = (ProductsViewHolder) holder;
            ProductSizeBean bean = productSizeList.get(position);
            productsHolder.btnSize.setTag(bean);
            productsHolder.btnSize.setText("" + bean.getPricelable());
            if (bean.isSelected) {
                // Below API 23 the text color of a selected row is left as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    productsHolder.btnSize.setTextColor(Color.parseColor(Constant.AppColor.ClsCelllblSizeTextColor));
                }
                productsHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_blue_rounded));
                ColorComponents.setBackgroundTint(productsHolder.btnSize, Constant.AppColor.ClsCelllblSizeBGColor);
            } else {
                productsHolder.btnSize.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
                productsHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_light_grey_border));
                // Each style set in the selected branch is reset here, since a recycled holder may
                // still carry the blue background and tint.
                productsHolder.btnSize.setBackgroundTintList(null);
            }
            productsHolder.btnSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener, taps do nothing.
                    if (onSelectionListener != null) {
                        onSelectionListener.onSelectionSize(position, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return productSizeList.size();
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.btnSize)
        TextViewRalewayRegular btnSize;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refreshList(List<ProductSizeBean> productSizeList) {
        this.productSizeList = productSizeList;
        // Rebinds every row, so the flags in the new list show at once.
        notifyDataSetChanged();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnSelectionListener {
        void onSelectionSize(int position, ProductSizeBean productSizeBean);
    }
}

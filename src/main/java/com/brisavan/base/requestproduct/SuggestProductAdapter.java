/*
 * Shows product suggestions in a RecyclerView, one row per ProductBean with its name, category,
 * optional price and first image, and reports a tapped row to the OnSuggestProductListener it was
 * given. The constructor takes the context, the list and the listener. onCreateViewHolder inflates
 * item_suggestion_list rows, and onBindViewHolder fills each row from the list at its position.
 * getItemCount reads the size of that same list. refreshList swaps in a new list reference and
 * redraws every row, so all three methods always work from whichever list was handed in last.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class SuggestProductAdapter extends RecyclerView.Adapter<SuggestProductAdapter.SuggestionViewHolder> {
    private Context context;
    private List<ProductBean> productBeanList;
    private OnSuggestProductListener listener;

    /**
     * Callback for a tapped row; it receives the bound ProductBean itself, not the row position.
     */
    interface OnSuggestProductListener {
        void onSelectProduct(ProductBean productBean);
    }

    SuggestProductAdapter(Context context, List<ProductBean> productBeanList, OnSuggestProductListener listener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.listener = listener;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_list, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        // Rows are read straight from the held list, so position must stay below getItemCount; a
        // null entry skips all the filling below.
        ProductBean productBean = productBeanList.get(position);
        Utils.setTextViewFieldGravity(holder.tvProductName,true);

        if (productBean != null) {
            if (productBean.getName() != null) {
                holder.tvProductName.setText(productBean.getName());
            } else {
                holder.tvProductName.setText("");
            }
            if (productBean.getCategory().getName() != null) {
                holder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                holder.tvProductCategory.setText("");
            }

            // Price visibility is set in both branches so a recycled row never keeps the price
            // view of the product it showed before; with price mode off the view is GONE.
            if(productBean.getPriceMode()){
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
            }else{
                holder.tvProductPrice.setVisibility(View.GONE);
            }

            // Only the first media entry's image is loaded; an empty media list falls back to the
            // bundled ic_default_product drawable, so the image view is reset on every bind.
            if (!productBean.getProductmedia().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(productBean.getProductmedia().get(0).getProductname()),
                        holder.ivProductImage);
            }else{
                GlideImage.setDrawableImage(context,context.getDrawable(R.drawable.ic_default_product),
                        holder.ivProductImage);
            }

            // The listener captures this row's product, and each bind replaces it, so a tap
            // reports the product most recently bound to that row.
            holder.llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSelectProduct(productBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    /**
     * Holds the row views, which ButterKnife.bind fills in by id in the constructor.
     */
    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.llProductDisable)
        LinearLayout llProductDisable;
        @BindView(R.id.llayout)
        LinearLayout llayout;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list reference rather than a copy and redraws all rows; getItemCount then
     * reports the new list's size.
     */
    public void refreshList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }
}

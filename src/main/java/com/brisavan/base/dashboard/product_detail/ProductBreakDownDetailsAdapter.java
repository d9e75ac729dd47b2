/*
 * Shows a list of key and value pairs as rows in a RecyclerView, one item_product_details row per
 * ProductDetailKeyValueBean. The constructor keeps the caller's list reference, so getItemCount
 * and each bind read that same list. Changes to it show only once the adapter is notified. Each
 * row prints the capitalized key and, when present, the value passed through the currency helpers.
 * Whole-number conversion is applied to Double values first.
 */
package com.brisavan.base.dashboard.product_detail;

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
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductBreakDownDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ProductDetailKeyValueBean> productMediaBeansList;

    /**
     * The list is stored as given, not copied. A null list makes getItemCount throw, and an empty
     * one yields no rows.
     */
    public ProductBreakDownDetailsAdapter(Context context, List<ProductDetailKeyValueBean> productMediaBeansList) {
        this.context = context;
        this.productMediaBeansList = productMediaBeansList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_details, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true for holders made by onCreateViewHolder above, since that is the only holder
        // type it returns.
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder h = (ProductsViewHolder) holder;
            ProductDetailKeyValueBean productMedioBeans = this.productMediaBeansList.get(position);
            h.tvKey.setText("" + Utils.capitalizeString(productMedioBeans.getKey()));
            // A null value returns before tvDetail is touched, once the key text has been set.
            if (productMedioBeans.getValue() == null) {
                return;
            }
            if (productMedioBeans.getValue() instanceof Double) {
                // intValue truncates toward zero, so 12.75 becomes 12 and -3.9 becomes -3. The
                // string "12" is then what reaches Utils.getCurrencyFormate.
                int value = ((Double) productMedioBeans.getValue()).intValue();
                h.tvDetail.setText(Utils.getStringWithCurrancySymbol(this.context, Utils.getCurrencyFormate("" + value)));
                return;
            }
            // Values of any other type go through their own toString, for example an Integer 450
            // becomes "450" before formatting.
            h.tvDetail.setText(Utils.getStringWithCurrancySymbol(this.context, Utils.getCurrencyFormate(productMedioBeans.getValue().toString())));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.productMediaBeansList.size();
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.tvDetail)
        AppCompatTextView tvDetail;
        @BindView(R.id.tvKey)
        AppCompatTextView tvKey;

        /**
         * ButterKnife.bind must run before the color calls, since tvKey and tvDetail are null
         * until it fills them. Color.parseColor throws IllegalArgumentException if either Constant
         * string is not a colour it can parse.
         */
        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.tvKey.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            this.tvDetail.setTextColor(Color.parseColor(Constant.AppColor.ProductDeatilslblPriceColor));
        }
    }
}

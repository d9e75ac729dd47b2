/*
 * Draws a product's key/value detail rows in a RecyclerView. Each row shows the key, passed
 * through Utils.capitalizeString, and the value, with Double values shown as whole numbers. The
 * row layout depends on the app type, and for NEXTVIEW the key text is not set at all.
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
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list itself, not a copy. Changes to its contents show up here, but a new
     * list object assigned by the caller afterwards does not.
     */
    List<ProductDetailKeyValueBean> productMediaBeansList;

    public ProductDetailsAdapter(Context context, List<ProductDetailKeyValueBean> productMediaBeansList) {
        this.context = context;
        this.productMediaBeansList = productMediaBeansList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // NEXTVIEW has its own row layout. Both layouts must contain tvKey, tvDetail and llmain,
        // or binding the holder throws.
        if(MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW){
            view = LayoutInflater.from(context).inflate(R.layout.item_nextview_product_details, viewGroup, false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_details, viewGroup, false);
        }
        return new ProductsViewHolder(view);
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvKey)
        AppCompatTextView tvKey;
        @BindView(R.id.tvDetail)
        AppCompatTextView tvDetail;
        @BindView(R.id.llmain)
        LinearLayout llmain;

        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Text colours are applied once, when a holder is created, so recycled rows keep them.
            tvKey.setTextColor(Color.parseColor(Constant.AppColor.tblCellProductDeatilslblName));
            tvDetail.setTextColor(Color.parseColor(Constant.AppColor.tblCellProductDeatilslblValue));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) viewHolder;
            ProductDetailKeyValueBean productDetail = productMediaBeansList.get(position);
            if(MyApplication.getInstance().getAppType() != MyApplication.AppType.NEXTVIEW){
                productsViewHolder.tvKey.setText("" + Utils.capitalizeString(productDetail.getKey()));
            }
            if (productDetail.getValue() != null) {
                // Double values are cut to an int, not rounded: 1250.9 shows as 1250.
                if (productDetail.getValue() instanceof Double) {
                    int value = ((Double) productDetail.getValue()).intValue();
                    productsViewHolder.tvDetail.setText("" + value);
                } else
                    productsViewHolder.tvDetail.setText("" + productDetail.getValue());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given at construction, so that list must not be
        // null.
        return productMediaBeansList.size();
    }

}

/*
 * Shows a list of named prices, one row per bean, with the capitalized name as the key and the
 * price with a currency symbol as the detail. The list is used by reference as it was given to the
 * constructor. Text colors are applied once per holder, and binding only sets the text.
 */
package com.brisavan.base.dashboard;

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
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class TodayGoldPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TodayPriceBean> todayPriceBeanList;
    Context context;

    public TodayGoldPriceAdapter(Context context, List<TodayPriceBean> todayPriceBeanList) {
        this.context = context;
        this.todayPriceBeanList = todayPriceBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_details, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only creates ProductsViewHolder, so every holder this adapter makes
        // passes this check.
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;


            TodayPriceBean productDetailBean = todayPriceBeanList.get(position);

            productsViewHolder.tvKey.setText("" + Utils.capitalizeString(productDetailBean.getName()));

            // The price is turned into a string with String.valueOf before the currency helper
            // formats it.
            productsViewHolder.tvDetail.setText(Utils.getStringWithCurrancySymbol(context, String.valueOf(productDetailBean.getPrice())));
        }
    }

    @Override
    public int getItemCount() {
        return todayPriceBeanList.size();
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvKey)
        AppCompatTextView tvKey;
        @BindView(R.id.tvDetail)
        AppCompatTextView tvDetail;
        @BindView(R.id.llmain)
        LinearLayout llmain;

        public ProductsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // These colors are the same for every row, so they are set once when the holder is
            // built rather than on each bind.
            tvKey.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            tvDetail.setTextColor(Color.parseColor(Constant.AppColor.ProductDeatilslblPriceColor));

        }
    }
}

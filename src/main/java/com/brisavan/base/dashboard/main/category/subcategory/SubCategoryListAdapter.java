/*
 * Feeds a RecyclerView with sub-category rows followed by one loading footer. getItemViewType
 * marks the slot after the last list entry as type 0. onCreateViewHolder inflates a category row
 * for type 1 or a progress footer for type 0. onBindViewHolder fills rows from the list, or shows
 * and hides the footer from the two flags. Tapping a row hands its bean to the listener supplied
 * at construction, and refreshList swaps the backing list and redraws everything.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isFooterVisible = false;
    private boolean isLoading = false;
    Context context;
    List<SubCategoryBean> categoryBeanList;
    OnProductSelectListener onProductSelectListener;

    public SubCategoryListAdapter(Context context, List<SubCategoryBean> categoryBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view;
            // Two app types share the alternative row layout, and every other type gets the
            // standard one.
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                view = LayoutInflater.from(context).inflate(R.layout.item_nextview_category_list, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
            }
            return new ProductViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        } else return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProductViewHolder) {

            ProductViewHolder mHolder = (ProductViewHolder) holder;
            // position indexes the list directly because the footer is always last, so every row
            // position is below the list size.
            SubCategoryBean subCategoryBean = categoryBeanList.get(position);

            mHolder.tvCategoryName.setText(subCategoryBean.getName());

            // For the count label, 1 gives "1" plus the singular string and 5 gives "5" plus the
            // plural string. Zero or any negative count shows "0" with the singular string.
            if (subCategoryBean.getTotalproducts() > 0) {
                String items = subCategoryBean.getTotalproducts() + "";
                if (subCategoryBean.getTotalproducts() <= 1)
                    items = items + " " + StringUtils.getAppKeyValue(context, R.string.str_item);
                else
                    items = items + " " + StringUtils.getAppKeyValue(context, R.string.items);
                ((ProductViewHolder) holder).tvCatItems.setText(items);
            } else {
                ((ProductViewHolder) holder).tvCatItems.setText("0" + " " + StringUtils.getAppKeyValue(context, R.string.str_item));
            }

            // Only the first media entry is used: its getCategoryname value is turned into an
            // image address by ApiList. Rows with null or empty media get the default drawable, so
            // a recycled holder is given a fresh image either way.
            if (subCategoryBean.getCategorymedia() != null && subCategoryBean.getCategorymedia().size() > 0) {
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(subCategoryBean.getCategorymedia().get(0).getCategoryname())), mHolder.ivBG);
            } else {
                mHolder.ivBG.setImageDrawable(context.getDrawable(R.drawable.ic_default_product));
            }

            // The handler keeps the bound position but reads categoryBeanList at tap time, so
            // after refreshList it looks that index up in the new list.
            mHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProductSelectListener.getSelectedProduct(categoryBeanList.get(position));
                }
            });


        } else {
            DataLoading mHolder = (DataLoading) holder;
            // When the footer is shown, the progress bar is pulled out while loading. It is put
            // back only while the footer layout has no window token, that is, before the layout is
            // attached to a window.
            if (isFooterVisible) {
                mHolder.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    mHolder.linearLayout.removeView(mHolder.dataLoadingProgress);
                }
                if (mHolder.linearLayout != null && mHolder.linearLayout.getWindowToken() == null)
                    mHolder.linearLayout.addView(mHolder.dataLoadingProgress);
            } else {
                // When the footer is hidden, its layout collapses and the progress bar is detached
                // unless a load is in progress.
                mHolder.linearLayout.setVisibility(View.GONE);
                if (!isLoading) {
                    mHolder.linearLayout.removeView(mHolder.dataLoadingProgress);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still yields one item: the footer at
        // position 0.
        return categoryBeanList.size() + 1;
    }

    public void refreshList(List<SubCategoryBean> list) {
        // The list is stored by reference, not copied, so changes the caller makes to it show up
        // on the next bind.
        this.categoryBeanList = list;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        // Clearing the flag and redrawing every row collapses the footer on its next bind.
        isFooterVisible = false;
        notifyDataSetChanged();
    }

    // The position after the last item is the loading footer (type 0)
    @Override
    public int getItemViewType(int position) {
        if (position == categoryBeanList.size())
            return 0;
        return 1;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBG)
        AppCompatImageView ivBG;
        @BindView(R.id.tvCategoryName)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.tvCatItems)
        AppCompatTextView tvCatItems;
        @BindView(R.id.llayout)
        RelativeLayout llayout;
        @BindView(R.id.llProduct)
        LinearLayout llProduct;
        @BindView(R.id.cv)
        CardView cv;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the colour calls, since the view fields stay null until
            // ButterKnife fills them. Color.parseColor throws on any Constant.AppColor string it
            // cannot parse.
            ButterKnife.bind(this, itemView);

            tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.categoryLabelTextColor));
            tvCatItems.setTextColor(Color.parseColor(Constant.AppColor.categoryItemsTextColor));
            cv.setCardBackgroundColor(Color.parseColor(Constant.AppColor.categoryCellBgColor));
        }
    }

    /**
     * The footer holder uses plain findViewById. Its container id llayout is the same id the row
     * binds as a RelativeLayout, but here it is cast to LinearLayout.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ProgressBar dataLoadingProgress;

        public DataLoading(View view) {
            super(view);
            linearLayout = (LinearLayout) view.findViewById(R.id.llayout);
            dataLoadingProgress = (ProgressBar) view.findViewById(R.id.dataLoadingProgress);
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(SubCategoryBean subCategoryBean);
    }
}

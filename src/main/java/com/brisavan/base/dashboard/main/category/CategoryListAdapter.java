/*
 * Shows a list of categories in a RecyclerView with one extra footer row after them that holds a
 * loading progress bar. getItemCount reports the list size plus one, and getItemViewType marks
 * that last position as type 0. onCreateViewHolder inflates either a footer or a category row,
 * choosing the row layout by app type. onBindViewHolder fills a row from its bean, or shows or
 * hides the footer from isLoading and isFooterVisible. Tapping a row passes its bean to the
 * listener given in the constructor, and refreshList swaps the list and redraws every row.
 */
package com.brisavan.base.dashboard.main.category;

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
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    CategoryListAdapter.OnProductSelectListener onProductSelectListener;
    /**
     * Must be non-null, since getItemCount and getItemViewType call size() on it; refreshList
     * replaces this reference and keeps the passed list itself.
     */
    List<CategoryBean> categoryBeanList;
    /**
     * Both flags start false and nothing in this class sets them; onBindViewHolder reads them to
     * show or hide the footer and to remove or re-add its progress bar.
     */
    private boolean isLoading = false;
    private boolean isFooterVisible = false;

    public CategoryListAdapter(Context context, List<CategoryBean> categoryBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a category row and 0 the footer, matching getItemViewType; any other value
        // makes this return null.
        if (viewType == 1) {
            // The NEXTVIEW and CATALOG_ELECTRONICS app types use their own row layout; either
            // layout must hold every id ProductViewHolder binds, or binding throws.
            View itemView = MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS
                    ? LayoutInflater.from(context).inflate(R.layout.item_nextview_category_list, parent, false)
                    : LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
            return new ProductViewHolder(itemView);
        } else if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewCellHolder = (ProductViewHolder) holder;
            // Here position is always below the list size, because the position equal to the size
            // gets a DataLoading holder instead.
            CategoryBean productBean = categoryBeanList.get(position);
            productViewCellHolder.tvCategoryName.setText(productBean.getName());

            // The SF app type hides the count text; every other type shows it and sets its text
            // again on each bind.
            if (MyApplication.getInstance().getAppType() != MyApplication.AppType.SF) {
                productViewCellHolder.tvCatItems.setVisibility(View.VISIBLE);
                // With products the count shows them, e.g. 5 gives "5 " plus the plural items
                // string. Otherwise the subcategory count is shown, and 0 or 1 takes the singular
                // string, e.g. 0 gives "0 " plus the item string.
                if (productBean.getTotalproducts() > 0) {
                    String totalItems = productBean.getTotalproducts() + "";
                    if (productBean.getTotalproducts() <= 1)
                        totalItems = totalItems + " " + StringUtils.getAppKeyValue(context, R.string.str_item);
                    else
                        totalItems = totalItems + " " + StringUtils.getAppKeyValue(context, R.string.items);
                    productViewCellHolder.tvCatItems.setText(totalItems);
                } else {
                    String totalItems = productBean.getTotalSubcategories() + "";
                    if (productBean.getTotalSubcategories() <= 1)
                        totalItems = totalItems + " " + StringUtils.getAppKeyValue(context, R.string.str_item);
                    else
                        totalItems = totalItems + " " + StringUtils.getAppKeyValue(context, R.string.items);
                    productViewCellHolder.tvCatItems.setText(totalItems);
                }
            } else {
                productViewCellHolder.tvCatItems.setVisibility(View.GONE);
            }

            // Only the first media entry's category name builds the image URL. A null or empty
            // list sets the default drawable, which also replaces any image left over from a
            // recycled row.
            if (productBean.getCategorymedia() != null && productBean.getCategorymedia().size() > 0) {
                GlideImage.setProductImage(context, ApiList.getProductImage(productBean.getCategorymedia().get(0).getCategoryname() + ""), productViewCellHolder.ivBG);
            } else {
                productViewCellHolder.ivBG.setImageDrawable(context.getDrawable(R.drawable.ic_default_product));
            }

            // A new listener is set on every bind. At tap time it reads the current list field at
            // the position captured when the row was bound.
            productViewCellHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProductSelectListener.getSelectedProduct(categoryBeanList.get(position));
                }
            });
        } else {
            // Any holder that is not a ProductViewHolder is cast to DataLoading;
            // onCreateViewHolder creates only these two kinds.
            DataLoading viewHolder = (DataLoading) holder;
            if (isFooterVisible) {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading)
                    viewHolder.linearLayout.removeView(viewHolder.dataLoadingProgress);
                // getWindowToken is null while the footer is not attached to a window, and only
                // then is the progress bar added back.
                if (viewHolder.linearLayout != null && viewHolder.linearLayout.getWindowToken() == null) {
                    viewHolder.linearLayout.addView(viewHolder.dataLoadingProgress);
                }
            } else {
                // When the footer is hidden, the progress bar is taken out only if nothing is
                // loading.
                viewHolder.linearLayout.setVisibility(View.GONE);
                if (!isLoading)
                    viewHolder.linearLayout.removeView(viewHolder.dataLoadingProgress);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields a count of 1.
        return categoryBeanList.size() + 1;
    }

    public void refreshList(List<CategoryBean> categoryBeanList) {
        this.categoryBeanList = categoryBeanList;
        // Rebinds every visible row, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row after the last category is the loading footer.
        if (position == categoryBeanList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Given to the constructor; it receives the bean of the tapped row.
     */
    public interface OnProductSelectListener {
        public void getSelectedProduct(CategoryBean categoryBean);
    }

    /**
     * Footer holder. Its views are looked up with findViewById, so a field is null if the footer
     * layout lacks that id.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ProgressBar dataLoadingProgress;

        public DataLoading(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.llayout);
            dataLoadingProgress = itemView.findViewById(R.id.dataLoadingProgress);
        }
    }

    /**
     * Holds one category row; ButterKnife fills the annotated fields through
     * CategoryListAdapter$ProductViewHolder_ViewBinding.
     */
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
            // Binding must happen before the color calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            // Colors are parsed from the Constant.AppColor strings each time a holder is created;
            // Color.parseColor throws IllegalArgumentException on a string it does not recognise.
            tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.categoryLabelTextColor));
            tvCatItems.setTextColor(Color.parseColor(Constant.AppColor.categoryItemsTextColor));
            cv.setCardBackgroundColor(Color.parseColor(Constant.AppColor.categoryCellBgColor));
        }
    }
}

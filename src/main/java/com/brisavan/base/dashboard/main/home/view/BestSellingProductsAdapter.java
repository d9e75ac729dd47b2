/*
 * Shows products as RecyclerView rows, each with an image, name, optional price, category and an
 * action button. Each row is inflated from one layout, and ButterKnife binds its views in the
 * holder, which also applies colours from app constants once per holder. onBindViewHolder then
 * fills the row from the ProductBean at that position. Taps go back to the caller through
 * OnProductSelectListener: the button calls getSelectedProductWS, and a row tap calls
 * getSelectedProduct unless the product is an inquiry item. refreshList swaps the backing list and
 * redraws every row.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class BestSellingProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position during binding and when a row is clicked, and replaced by
     * refreshList.
     */
    List<ProductBean> productBeanList;
    Context context;
    OnProductSelectListener onProductSelectListener;

    /**
     * The listener is called on taps without a null check, so callers must pass a non-null one.
     */
    BestSellingProductsAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored,
        // so every row uses this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recently_added_product, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            ProductBean productBean = productBeanList.get(position);

            productsViewHolder.tvProductName.setText(productBean.getName());

            // With price mode off, the price is GONE and takes no space, and the Add button below
            // is disabled.
            if (productBean.getPriceMode()) {
                productsViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                productsViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                productsViewHolder.tvProductPrice.setVisibility(View.GONE);
            }

            // The category text is set when present and cleared otherwise, so a recycled row does
            // not keep the previous product's category.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productsViewHolder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                productsViewHolder.tvProductCategory.setText("");
            }

            // Inquiry products show the quick-inquiry label with an enabled button whatever the
            // price mode. Other products show Add, enabled only in price mode. For example,
            // inInquiry null with priceMode false gives a disabled Add.
            if (productBean != null && productBean.getInInquiry() != null && productBean.getInInquiry()) {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_quick_inquiry));
                productsViewHolder.btnAddToCart.setEnabled(true);
            } else {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_add));
                productsViewHolder.btnAddToCart.setEnabled(productBean.getPriceMode());
            }

            // Only the first media entry is used. Appending "" turns its name into a String for
            // the image URL. With no media, the default drawable is loaded instead.
            if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                GlideImage.setProductImage(context, ApiList.getProductImage(productBean.getProductmedia().get(0).getProductname() + ""), productsViewHolder.ivProductImage);
            } else {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productsViewHolder.ivProductImage);
            }

            // Listeners are reassigned on every bind, so a recycled holder calls back with its
            // current product rather than an earlier one.
            productsViewHolder.btnAddToCart.setOnClickListener(view -> {
                onProductSelectListener.getSelectedProductWS(productBean);
            });

            productsViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boolean.TRUE.equals treats null as false, so rows with no inquiry flag stay
                    // clickable. Inquiry items respond only through the button.
                    if (!Boolean.TRUE.equals(productBean.getInInquiry())) {
                        // Reads the list at click time using the position captured when the row
                        // was bound.
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, which rebinds all visible
     * rows because no finer change information is given.
     */
    public void refreshList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }

    /**
     * Callback for taps: getSelectedProduct receives row taps and getSelectedProductWS receives
     * button taps.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(ProductBean productBean);

        void getSelectedProductWS(ProductBean productBean);
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImage)
        AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.btnAddToCart)
        AppCompatButton btnAddToCart;
        @BindView(R.id.tvProductCategory)
        AppCompatTextView tvProductCategory;
        @BindView(R.id.llayout)
        LinearLayout llayout;
        @BindView(R.id.llProduct)
        LinearLayout llProduct;

        public ProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the colour calls below, since it fills the fields they use.
            ButterKnife.bind(ProductsViewHolder.this, itemView);

            // Colours do not depend on the product, so they are set once per holder.
            // Color.parseColor throws IllegalArgumentException if a constant is not a valid colour
            // string.
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductNameTextColor));
            tvProductCategory.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
            tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
            btnAddToCart.setTextColor(Color.parseColor(Constant.AppColor.btnAddToCartTextColor));
            ColorComponents.setBackgroundTint(btnAddToCart, Constant.AppColor.btnAddToCartBGColor);

        }

    }
}

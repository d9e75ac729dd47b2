/*
 * Shows a list of products in a RecyclerView, one row layout per product, and reports taps back
 * through OnProductSelectListener. onCreateViewHolder inflates a row and ProductsViewHolder binds
 * its views and applies the configured colours once. onBindViewHolder then fills that row from the
 * ProductBean at the given position. The price, the button label and the button's enabled state
 * are all chosen from the product's price mode and inquiry flag. refreshList swaps the whole list
 * and rebinds every row.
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

public class RecentProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ProductBean> productBeanList;
    OnProductSelectListener onProductSelectListener;

    /**
     * The list is stored by reference, not copied, and must not be null because getItemCount calls
     * size on it.
     */
    RecentProductsAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing the parent
        // still lets the row XML's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_best_selling_product, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns ProductsViewHolder, so this check only guards the
        // cast.
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            ProductBean productBeanModel = productBeanList.get(position);
            productsViewHolder.tvProductName.setText(productBeanModel.getName());
            // When price mode is off the price view is GONE, so it takes no space in the row.
            if (productBeanModel.getPriceMode() == true) {
                productsViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBeanModel.getPrice())));
                productsViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                productsViewHolder.tvProductPrice.setVisibility(View.GONE);
            }
            // With no category the text is cleared; getName() must not be null when a category is set.
            if (productBeanModel.getCategory() != null && !productBeanModel.getCategory().getName().isEmpty())
                productsViewHolder.tvProductCategory.setText(productBeanModel.getCategory().getName());
            else
                productsViewHolder.tvProductCategory.setText("");
            if (productBeanModel.getDescription() != null && !productBeanModel.getDescription().isEmpty())
                productsViewHolder.tvProductDescription.setText(productBeanModel.getDescription());
            else
                productsViewHolder.tvProductDescription.setText("");
            // Products flagged for inquiry show a Quick inquiry button that is always enabled. A
            // null inquiry flag counts as not in inquiry.
            if (productBeanModel != null && productBeanModel.getInInquiry() != null && productBeanModel.getInInquiry()) {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_quick_inquiry));
                productsViewHolder.btnAddToCart.setEnabled(true);
            } else {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_add));
                // Outside inquiry mode the Add button follows the price mode. For example, price
                // mode false hides the price and disables the button, so that product cannot be
                // sent through it.
                productsViewHolder.btnAddToCart.setEnabled(productBeanModel.getPriceMode());
            }

            // Only the first media entry is used. Its name goes through String.valueOf, so a null
            // name becomes the text "null". Without media the default product drawable is loaded.
            if (productBeanModel.getProductmedia() != null && productBeanModel.getProductmedia().size() != 0 && productBeanModel.getProductmedia().get(0) != null) {
                String strUrl = ApiList.getProductImage(String.valueOf(productBeanModel.getProductmedia().get(0).getProductname()));
                GlideImage.setProductImage(context, strUrl, productsViewHolder.ivProductImage);
            } else
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productsViewHolder.ivProductImage);

            // The button passes the product to getSelectedProductWS in both Add and inquiry modes.
            // A disabled button gets no clicks, so this is not reached for a row whose price is
            // hidden.
            productsViewHolder.btnAddToCart.setOnClickListener(view -> {
                onProductSelectListener.getSelectedProductWS(productBeanModel);
            });
            productsViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the row itself are ignored for inquiry products, so for them only
                    // the button reaches the listener.
                    if (!Boolean.TRUE.equals(productBeanModel.getInInquiry())) {
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Each product in the current list produces exactly one row.
        return productBeanList.size();
    }

    public interface OnProductSelectListener {
        void getSelectedProduct(ProductBean product);

        void getSelectedProductWS(ProductBean product);
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind all rows.
     */
    public void refreshList(List<ProductBean> categoryList) {
        this.productBeanList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Built only in onCreateViewHolder, so its colours are applied once per recycled holder rather
     * than on every bind.
     */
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
        @BindView(R.id.tvProductDescription)
        AppCompatTextView tvProductDescription;
        @BindView(R.id.llProduct)
        LinearLayout llProduct;


        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Color.parseColor throws IllegalArgumentException if a configured colour string is
            // not a valid colour, which would fail row creation.
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductNameTextColor));
            tvProductCategory.setTextColor(Color.parseColor(Constant.AppColor.lblRecentProductCategoryTextColor));
            tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
            tvProductDescription.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductDescTextColor));

            btnAddToCart.setTextColor(Color.parseColor(Constant.AppColor.btnAddToCartTextColor));
            ColorComponents.setBackgroundTint(btnAddToCart,Constant.AppColor.btnAddToCartBGColor);
        }
    }
}

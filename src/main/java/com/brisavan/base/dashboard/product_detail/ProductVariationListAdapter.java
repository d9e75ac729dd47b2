/*
 * Lists a product's variations in a RecyclerView, each row showing the variation text, category
 * label, formatted price, first image and a quantity counter. Binding reads the bean at a
 * position. The plus and minus buttons change that bean's qty in place, rebind all rows and then
 * pass the position and bean to the listener. In bundle mode the quantity controls are hidden and
 * the buttons disabled. The quantity field cannot be edited by hand, and its text watcher mirrors
 * its text into the counter label.
 */
package com.brisavan.base.dashboard.product_detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductVariationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ProductVariationBean> productSizeList;
    /**
     * The counter buttons call it without a null check, so it must be set for them to work.
     */
    onQtyUpdateListener onSelectionListener;
    String CategoryName = "";
    /**
     * Floor for the minus button: qty drops only while it is above this value. With 0, a count of
     * 1 goes to 0 and a count of 0 stays there.
     */
    int minLengthCounter = 0;
    boolean isBundleVise = false;

    public ProductVariationListAdapter(Context context, List<ProductVariationBean> productSizeList, String CategoryName, boolean isBundleVise, onQtyUpdateListener onQtyUpdateListener) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.onSelectionListener = onQtyUpdateListener;
        this.CategoryName = CategoryName;
        this.isBundleVise = isBundleVise;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodct_detail_variation, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductsViewHolder) {
            final ProductsViewHolder productsHolder = (ProductsViewHolder) holder;
            ProductVariationBean bean = productSizeList.get(position);
            productsHolder.tvProductName.setTag(bean);
            productsHolder.tvProductBrand.setText("" + CategoryName);

            // The variation text comes from BaseActivity.getVariationName with false as its flag,
            // and the "" + prefix makes the result a non-null string.
            String details = "" + BaseActivity.getVariationName(bean, false);

            if (isBundleVise == true) {
                productsHolder.tvProductName.setText(details);
                // INVISIBLE rather than GONE keeps the space of the controls, so the row layout
                // stays the same in both modes.
                productsHolder.llQtyUpdate.setVisibility(View.INVISIBLE);
                productsHolder.ivAddCounter.setEnabled(false);
                productsHolder.ivDecreaseCounter.setEnabled(false);
            } else {
                productsHolder.tvProductName.setText(details);
                productsHolder.llQtyUpdate.setVisibility(View.VISIBLE);
            }


            // getPrice gives "0" for a missing price, so this parses to 0.0. The number is then
            // passed through Utils.getCurrencyFormate and Utils.getStringWithCurrancySymbol.
            productsHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(Double.parseDouble(bean.getPrice()))));
            productsHolder.tvTotalCounts.setText(String.valueOf(bean.getQty()));
            // If a watcher from an earlier bind is still attached, setting this text fires it, and
            // it writes the same value into tvTotalCounts.
            productsHolder.etQty.setText(String.valueOf(bean.getQty()));

            // Only the first image is shown; a null or empty list falls back to the default
            // product drawable.
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                GlideImage.setProductImage(context, ApiList.getProductImage(bean.getImage().get(0).getName()), productsHolder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), productsHolder.ivProductImage);
            }

            productsHolder.ivAddCounter.setOnClickListener(view -> {
                // Reads the current count from the text field rather than the bean. For example,
                // "3" becomes 4, which is stored in the bean before all rows are rebound and the
                // listener is told.
                int qty = Integer.parseInt(productsHolder.etQty.getText().toString()) + 1;
                bean.setQty(qty);
                // The bean is the object already held at this position, so this stores the same
                // element again.
                productSizeList.set(position, bean);
                notifyDataSetChanged();
                onSelectionListener.onQtyUpdate(position, bean);
            });

            productsHolder.ivDecreaseCounter.setOnClickListener(view -> {
                int qty = Integer.parseInt(productsHolder.etQty.getText().toString());
                // Nothing happens at or below the floor, and the listener is not called then.
                if (qty > minLengthCounter) {
                    --qty;
                    bean.setQty(qty);
                    productSizeList.set(position, bean);
                    notifyDataSetChanged();

                    onSelectionListener.onQtyUpdate(position, bean);
                }
            });

            productsHolder.etQty.setTag(position);
            // Disabled, so the user cannot type a value and the field shows the value set by bind.
            productsHolder.etQty.setEnabled(false);
            // The watcher from the previous bind is removed before a new one is added, so each
            // holder keeps a single watcher that sets the counter text.
            if (productsHolder.qtyWatcher != null) {
                productsHolder.etQty.removeTextChangedListener(productsHolder.qtyWatcher);
            }
            productsHolder.qtyWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    // An empty field shows "0" on the counter label.
                    if (arg0.length() != 0) {
                        productsHolder.tvTotalCounts.setText("" + arg0);
                    } else {
                        productsHolder.tvTotalCounts.setText("0");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            productsHolder.etQty.addTextChangedListener(productsHolder.qtyWatcher);

            // Returning true for Done marks that action consumed, so the editor skips its default
            // handling; other actions fall through.
            productsHolder.etQty.setOnEditorActionListener((view, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                }
                return handled;
            });
        }
    }

    @Override
    public int getItemCount() {
        return productSizeList.size();
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImage)
        AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductBrand)
        AppCompatTextView tvProductBrand;

        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.ivAddCounter)
        AppCompatImageView ivAddCounter;
        @BindView(R.id.tvTotalCounts)
        AppCompatTextView tvTotalCounts;
        @BindView(R.id.ivDecreaseCounter)
        AppCompatImageView ivDecreaseCounter;
        @BindView(R.id.llDeleteProductFromCart)
        LinearLayout llDeleteProductFromCart;
        @BindView(R.id.llProductDisable)
        LinearLayout llProductDisable;

        @BindView(R.id.etQty)
        TextInputEditText etQty;

        @BindView(R.id.ivQtyEdit)
        AppCompatImageView ivQtyEdit;
        @BindView(R.id.ivItemDelete)
        AppCompatImageView ivItemDelete;
        @BindView(R.id.llProductDetail)
        LinearLayout llProductDetail;

        @BindView(R.id.llQtyUpdate)
        LinearLayout llQtyUpdate;

        @BindView(R.id.tilQty)
        com.google.android.material.textfield.TextInputLayout tilQty;

        /**
         * Null until the first bind, and not touched by the generated view binding.
         */
        TextWatcher qtyWatcher;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Colors are set once per holder rather than on each bind, since they do not depend on
            // the item. parseColor throws if a constant is not a valid color string.
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.CartcartItemColor));
            tvProductBrand.setTextColor(Color.parseColor(Constant.AppColor.CartcategoryColor));
            tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.CartPriceColor));
            tvTotalCounts.setTextColor(Color.parseColor(Constant.AppColor.CartQtyColor));

            ColorComponents.setBackgroundTint(ivQtyEdit, Constant.AppColor.STR_FOOTER_COLOR);
            ColorComponents.setBackgroundTint(ivItemDelete, Constant.AppColor.STR_FOOTER_COLOR);

            // The holder is an inner class, so it reads the adapter's context here.
            ColorComponents.setIconTint(context, ivQtyEdit, Constant.AppColor.STR_FOOTER_TEXT_COLOR);
            ColorComponents.setIconTint(context, ivItemDelete, Constant.AppColor.STR_FOOTER_TEXT_COLOR);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface onQtyUpdateListener {
        void onQtyUpdate(int position, ProductVariationBean productVariationBean);
    }
}

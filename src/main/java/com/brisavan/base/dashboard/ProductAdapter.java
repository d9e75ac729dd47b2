/*
 * Shows a paged product list in a RecyclerView, with one extra footer row after the products that
 * holds a loading progress bar. Each product row shows the name, the price when price mode is on,
 * the category, the first image or a default drawable, an add or quick-inquiry button, and a share
 * icon. Taps go to OnProductSelectListener. The share icon instead shortens a product link over
 * the REST client and opens a share sheet. The caller controls the footer with showFooter,
 * hideFooter and setIsLoading, which each set flags that are read only when the footer is next
 * bound.
 */
package com.brisavan.base.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * View type 1 is a product row and type 0 is the footer; getItemViewType and onCreateViewHolder
 * must agree on these numbers.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getSelectedProduct is used for row taps and for variation products; getSelectedProductWS is
     * used by the add button when the product has no variation.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(ProductBean productBean);

        void getSelectedProductWS(ProductBean productBean);
    }

    Context context;
    List<ProductBean> productBeanList;

    OnProductSelectListener onProductSelectListener;
    /**
     * Controls whether the footer row is shown; showFooter and hideFooter change it and rebind.
     */
    private boolean isFooterVisible = false;
    /**
     * Changed by setIsLoading without a rebind, so the new value only takes effect the next time
     * the footer is bound.
     */
    private boolean isLoading = false;

    public ProductAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    /**
     * Inflates item_product for type 1 and layout_footer_progress for type 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 1 = product row, 0 = footer row
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
            return new ProductViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Captured as a final copy so the click lambdas below can read it; they look up the list
        // at tap time through this position.
        final int productPosition = position;

        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            final ProductBean productBean = productBeanList.get(productPosition);
            ((ProductViewHolder) holder).tvProductName.setText(productBean.getName());

            // role 2 never sees the share button
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
                // The share flag is read from preferences on every bind and defaults to hidden
                // when it was never stored.
                if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                    productViewHolder.ivShare.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.ivShare.setVisibility(View.GONE);
                }
            } else {
                productViewHolder.ivShare.setVisibility(View.GONE);
            }

            // With price mode off, the price is hidden and the Add button is disabled unless the
            // product is in inquiry.
            if (productBean.getPriceMode()) {
                ((ProductViewHolder) holder).tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                ((ProductViewHolder) holder).tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                ((ProductViewHolder) holder).tvProductPrice.setVisibility(View.GONE);
            }


            // Cleared otherwise, so a recycled row does not keep the previous product's category text.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                ((ProductViewHolder) holder).tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                ((ProductViewHolder) holder).tvProductCategory.setText("");
            }
            //if product is inquiry
            if (productBean != null && productBean.getInInquiry() != null && productBean.getInInquiry()) {
                ((ProductViewHolder) holder).btnAddToCart.setText(context.getString(R.string.str_quick_inquiry));
                ((ProductViewHolder) holder).btnAddToCart.setEnabled(true);
            } else {
                ((ProductViewHolder) holder).btnAddToCart.setText(context.getString(R.string.str_add));
                ((ProductViewHolder) holder).btnAddToCart.setEnabled(productBean.getPriceMode());
            }


            // Uses only the first media entry; a null or empty media list, or a null first entry,
            // falls back to the default product drawable.
            if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), ((ProductViewHolder) holder).ivProductImage);
            } else {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), ((ProductViewHolder) holder).ivProductImage);
            }


            ((ProductViewHolder) holder).llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Boolean.TRUE.equals treats a null inquiry flag as false, so taps are ignored
                    // only for products explicitly marked as in inquiry.
                    if (!Boolean.TRUE.equals(productBean.getInInquiry())) {
                        onProductSelectListener.getSelectedProduct(productBeanList.get(productPosition));
                    }
                }
            });

            ((ProductViewHolder) holder).btnAddToCart.setOnClickListener((View v) -> {
                // productvariation counts as present only when it is non-null, non-empty and not
                // the literal "[]"; for example "[]" goes to getSelectedProductWS.
                if (productBean.getProductvariation() != null && !productBean.getProductvariation().isEmpty() && !productBean.getProductvariation().equals("[]")) {
                    // Product has variation
                    onProductSelectListener.getSelectedProduct(productBeanList.get(productPosition));
                } else {
                    // Product does not have variation
                    onProductSelectListener.getSelectedProductWS(productBeanList.get(productPosition));
                }
            });

            productViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the product link from the product id and passes it to
                    // getShortenUrlAPICall.
                    getShortenUrlAPICall(context, "https://shop.example/p/" + productBean.getId());
                }
            });

        } else {
            // Any holder that is not a product row is the footer, because only those two types are
            // created.
            DataLoading dataLoading = (DataLoading) holder;
            // Visible footer: when loading, the bar is first removed so the next check re-adds it
            // at the end of the layout; when not loading, it is only added if it was detached.
            if (isFooterVisible) {
                dataLoading.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    dataLoading.linearLayout.removeView(dataLoading.dataLoadingProgress);
                }
                // The progress bar is added again only while it has no parent.
                if (dataLoading.linearLayout != null && dataLoading.dataLoadingProgress.getParent() == null) {
                    // The parent check avoids adding a view that already has a parent, which
                    // Android rejects with an exception.
                    dataLoading.linearLayout.addView(dataLoading.dataLoadingProgress);
                }

            } else {
                // Hidden footer: the bar is detached only when not loading; while loading it stays
                // attached but sits in a GONE layout.
                dataLoading.linearLayout.setVisibility(View.GONE);
                if (!isLoading) {
                    dataLoading.linearLayout.removeView(dataLoading.dataLoadingProgress);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty product list still has one row.
        return productBeanList.size() + 1;
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.ivShare)
        AppCompatImageView ivShare;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            btnAddToCart.setText(R.string.str_add);

            //==== Set Text color ====
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductNameTextColor));
            tvProductCategory.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
            tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
            btnAddToCart.setTextColor(Color.parseColor(Constant.AppColor.btnAddToCartTextColor));

            ColorComponents.setBackgroundTint(btnAddToCart, Constant.AppColor.btnAddToCartBGColor);
        }
    }

    /**
     * Footer holder; its views are found directly with findViewById rather than bound with
     * ButterKnife.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        ProgressBar dataLoadingProgress;
        LinearLayout linearLayout;

        public DataLoading(View view) {
            super(view);
            linearLayout = (LinearLayout) view.findViewById(R.id.llayout);
            dataLoadingProgress = (ProgressBar) view.findViewById(R.id.dataLoadingProgress);
        }
    }


    /**
     * Replaces the list reference rather than copying it, so later outside changes to that list
     * show up at the next bind.
     */
    public void refreshList(List<ProductBean> productBeans) {
        this.productBeanList = productBeans;
        notifyDataSetChanged();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Both footer toggles rebind the whole list so that the footer row picks up the new flag.
     */
    public void showFooter() {
        isFooterVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        isFooterVisible = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size: with three products, positions 0 to 2 are type 1 and
        // position 3 is type 0.
        if (position == productBeanList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /*
     * Share the product URL
     * */

    void getShortenUrlAPICall(Context context, String longUrl) {

        // Only the endpoint comes from ApiList, and the request body is built from the long URL by
        // WebserviceConstant.
        String APP_NAME = ApiList.setShortenUrl();
        JSONObject parameters = WebserviceConstant.setShortenUrl(longUrl);
        // The cast means this adapter's context must be an Activity for sharing to work.
        BaseActivity.showSpinner((Activity) context);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, APP_NAME, parameters, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                BaseActivity.hideSpinner();
                // The response is parsed with the application's shared Gson into a ShortenUrlBean,
                // and its short URL is what gets shared.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                new ShareComposer(context).shareText("Share Via", shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String msg, int num) {
                // On failure the spinner is hidden and nothing is shared.
                BaseActivity.hideSpinner();
            }
        });
    }
}

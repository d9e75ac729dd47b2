/*
 * Fills a RecyclerView of order-summary rows in one of two modes fixed at construction. When
 * isRequestProduct is true, each row shows only an image from the product-media list. Otherwise
 * each row shows name, category, unit count, total price, image and an optional price breakdown
 * from one order-detail entry. getItemCount and onBindViewHolder read the same list for the chosen
 * mode, so that list must be non-null. The name and image can come from the entry's variation,
 * parsed with Gson; a weight suffix and the breakdown lines come from the product's "other" JSON
 * string.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.ProductVariationBean;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummaryItemsAdapter extends RecyclerView.Adapter<OrderSummaryItemsAdapter.OrderDetailViewHolder> {
    private Context context;
    private List<OrderDetailModel> orderDetailModelList;
    private List<ProductMediaModel> productMediaModelList;
    /**
     * Unboxed in both onBindViewHolder and getItemCount, so a null value throws there. True
     * selects productMediaModelList and false selects orderDetailModelList; the other list is
     * never read.
     */
    private Boolean isRequestProduct;

    /**
     * Keeps the given lists themselves rather than copies, so later changes by the caller are what
     * the adapter reads.
     */
    OrderSummaryItemsAdapter(Context context, List<OrderDetailModel> orderDetailModelList, List<ProductMediaModel> productMediaModelList, Boolean isRequestProduct) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
        this.productMediaModelList = productMediaModelList;
        this.isRequestProduct = isRequestProduct;
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; one layout serves
        // both modes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_summary, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
        if (isRequestProduct) {
            ProductMediaModel productMediaModel = productMediaModelList.get(position);
            // Only the image is shown in this mode. The detail branch sets this block back to
            // VISIBLE, because holders are recycled.
            holder.llItemDetail.setVisibility(View.GONE);

            GlideImage.setProductImage(context, ApiList.getRequestProductImage(productMediaModel.getProductMediaProductName()), holder.ivProductImage);
        } else {
            OrderDetailModel orderDetailModel = orderDetailModelList.get(position);

            Utils.setTextViewFieldGravity(holder.tvProductName, true);

            if (orderDetailModel.getProductModel() != null) {
                // Concatenating with "" turns a null product name into the text "null" instead of
                // throwing.
                String productName = "" + orderDetailModel.getProductModel().getProductName();

                if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                    // The variation is turned back into JSON text with toString and parsed. For
                    // product "Ring", the name becomes "Ring", a space, then the name from
                    // getVariationName.
                    ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                    productName += " " + BaseActivity.getVariationName(productVariationBean, true);
                }

                holder.tvProductName.setText(productName);
            } else {
                // Cleared so a recycled holder does not keep the previous row's name.
                holder.tvProductName.setText("");
            }

            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null) {
                holder.tvProductCategory.setVisibility(View.VISIBLE);
                holder.tvProductCategory.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName());
            } else {
                holder.tvProductCategory.setVisibility(View.GONE);
            }

            // For a quantity of 3 this shows "Units: 3".
            holder.tvProductQty.setText("Units: " + orderDetailModel.getOrderDetailQuantity());
            // Image source is chosen in order: the first image name of the variation, then the
            // product's first media entry, then the default product drawable.
            String strImgURL = "";
            if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                if (productVariationBean != null) {
                    if (productVariationBean.getImage() != null && productVariationBean.getImage().size() > 0) {
                        if (productVariationBean.getImage().get(0).getName() != null) {
                            strImgURL = productVariationBean.getImage().get(0).getName();
                        }
                    }
                }
            }

            if (strImgURL != null && !strImgURL.isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(strImgURL), holder.ivProductImage);
            } else if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
            }

            // The price is shown only when the product exists and its price mode is on; otherwise
            // the view is hidden.
            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getPriceMode()) {
                holder.tvProductTotalPrice.setVisibility(View.VISIBLE);
                // With the size-wise cart flag set, the total uses the amount stored on the order
                // line; otherwise it uses the product's current price. For example, 250 × 2 gives
                // 500, which is turned into a string, formatted, and given the currency symbol.
                if (MyApplication.isSizeViseCart) {
                    holder.tvProductTotalPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(String.valueOf(orderDetailModel.getOrderDetailAmount() * orderDetailModel.getOrderDetailQuantity()))));
                } else {
                    holder.tvProductTotalPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(String.valueOf(orderDetailModel.getProductModel().getProductPrice() * orderDetailModel.getOrderDetailQuantity()))));
                }
            } else {
                holder.tvProductTotalPrice.setVisibility(View.GONE);
            }

            // Restores the block that the request-product branch hides.
            holder.llItemDetail.setVisibility(View.VISIBLE);

            // A malformed "other" JSON is only logged. The price-breakdown view is then
            // hidden.
            try {
                // Collects label/value pairs for the breakdown. If it is still empty after
                // parsing, the breakdown view is hidden.
                List<ProductDetailKeyValueBean> productDetailKeyValueBeanList = new ArrayList<>();

                // Only parsed when the product has an "other" string that Validation accepts;
                // otherwise no JSON work happens and the list stays empty.
                if (orderDetailModel.getProductModel() != null && Validation.isValidString(orderDetailModel.getProductModel().getOther())) {
                    JSONObject otherJson = new JSONObject(orderDetailModel.getProductModel().getOther());
                    //1. Price breakdown
                    if (otherJson.has("jewelleryData")) {
                        // getJSONObject throws JSONException if the value is not an object. The
                        // catch below then hides the breakdown.
                        JSONObject jewelleryDataJson = otherJson.getJSONObject("jewelleryData");

                        // Both keys must be present; the value is kept as the raw string.
                        if (jewelleryDataJson.has("name") && jewelleryDataJson.has("weightintoprice")) {
                            productDetailKeyValueBeanList.add(new ProductDetailKeyValueBean(jewelleryDataJson.getString("name"), jewelleryDataJson.getString("weightintoprice")));
                        }

                        if (jewelleryDataJson.has("weight")) {
                            // optInt gives 0 when weight is not a number. This setText replaces
                            // the name set earlier, so any variation suffix is dropped. For "Ring"
                            // with weight 5, the text becomes "Ring (5gm)".
                            String productName = orderDetailModel.getProductModel().getProductName() + " (" + jewelleryDataJson.optInt("weight") + "gm)";

                            // String.valueOf matches how the concatenation above prints a null
                            // name, so the index still lines up. For "Ring" it is 4, and nextIndex
                            // is 10.
                            int index = String.valueOf(orderDetailModel.getProductModel().getProductName()).length();
                            int nextIndex = productName.length();

                            SpannableString spannableString = new SpannableString(productName);
                            // Shrinks only the " (5gm)" part, from index 4 to 10, to 70 % size.
                            spannableString.setSpan(new RelativeSizeSpan(0.7f), index, nextIndex, 0);
                            holder.tvProductName.setText(spannableString);
                        }

                        JSONArray jsonArray = null;
                        if (jewelleryDataJson.has("makingcharges")) {
                            jsonArray = jewelleryDataJson.getJSONArray("makingcharges");
                        }

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Entries without "pricelable" are skipped. An entry that has it
                                // but lacks a numeric "amount" makes getDouble throw, which drops
                                // the whole breakdown.
                                if (jsonObject.has("pricelable")) {
                                    productDetailKeyValueBeanList.add(new ProductDetailKeyValueBean(jsonObject.getString("pricelable").toString(), jsonObject.getDouble("amount")));
                                }
                            }
                        }
                    }
                }


                if (productDetailKeyValueBeanList.size() > 0) {
                    holder.tvProductPriceBreakDown.setVisibility(View.VISIBLE);

                    StringBuilder itemPriceBreakStringBuilder = new StringBuilder();
                    // Joins the entries as "key : value" with <br> between them and none after the
                    // last. For two entries this gives "A : 1<br>B : 2".
                    for (int index = 0; index < productDetailKeyValueBeanList.size(); index++) {
                        ProductDetailKeyValueBean productDetailKeyValueBean = productDetailKeyValueBeanList.get(index);

                        itemPriceBreakStringBuilder.append(productDetailKeyValueBean.getKey()).append(" : ").append(productDetailKeyValueBean.getValue());
                        if (index != (productDetailKeyValueBeanList.size() - 1))
                            itemPriceBreakStringBuilder.append("<br>");
                    }

                    // Legacy mode turns each <br> into a line break. Keys and values are also read
                    // as HTML, so markup in them is rendered.
                    holder.tvProductPriceBreakDown.setText(HtmlCompat.fromHtml(itemPriceBreakStringBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.tvProductPriceBreakDown.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                holder.tvProductPriceBreakDown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder indexes, so positions always stay in range
        // for the chosen mode.
        return isRequestProduct ? productMediaModelList.size() : orderDetailModelList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductQty)
        AppCompatTextView tvProductQty;
        @BindView(R.id.tvProductTotalPrice)
        AppCompatTextView tvProductTotalPrice;
        @BindView(R.id.llItemDetail)
        LinearLayout llItemDetail;
        @BindView(R.id.llItemView)
        LinearLayout llItemView;
        @BindView(R.id.tvProductPriceBreakDown)
        AppCompatTextView tvProductPriceBreakDown;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            // Must run before the colour calls below, because the fields stay null until binding
            // fills them.
            ButterKnife.bind(this, itemView);
            // Color.parseColor throws IllegalArgumentException if a configured colour string
            // cannot be parsed.
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.TblOrderSummaryNameTextColor));
            tvProductTotalPrice.setTextColor(Color.parseColor(Constant.AppColor.TblOrderSummaryPriceTextColor));
            tvProductCategory.setTextColor(Color.parseColor(Constant.AppColor.TblOrderSummaryBrandTextColor));
            tvProductQty.setTextColor(Color.parseColor(Constant.AppColor.TblOrderSummaryQtyTextColor));

            tvProductPriceBreakDown.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

            // Orientation is set once per holder when it is created. Rows stack vertically for the
            // SJ and CATALOG_JEWELLERY app types and lie side by side for every other type.
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                llItemView.setOrientation(LinearLayout.VERTICAL);
            } else {
                llItemView.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }
}

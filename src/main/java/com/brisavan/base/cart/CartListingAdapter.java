/*
 * Shows each cart line (OrderDetailModel) as a RecyclerView row and records the user's edits as
 * pending CartUpdateChangesBean entries keyed by order detail id. onBindViewHolder fills in name,
 * category, price, quantity and image, then wires the delete, plus, minus, typed-quantity and
 * edit-toggle handlers. Each handler builds a bean flagged as a delete or an update and stores it
 * in cartChangesMap, where a later edit to the same line replaces an earlier one. It then notifies
 * OnUpdateCartListener and, for quantity changes, CartListingActivity. The host drains the map
 * with getUpdatedCartDetails and reads totals from the amount methods; unit prices come from the
 * line amount when isSizeViseCart is set, otherwise from the product price.
 */
package com.brisavan.base.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.product_detail.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.PFProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.ProductVariationBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.brisavan.base.application.MyApplication.isSizeViseCart;
import static com.brisavan.base.base.BaseActivity.getVariationName;
import static com.brisavan.base.utils.Utils.getStringWithCurrancySymbol;

public class CartListingAdapter extends RecyclerView.Adapter<CartListingAdapter.CardListingViewHolder> {
    /**
     * Used for inflation, resources, dialogs and starting activities. The quantity handlers cast
     * it to CartListingActivity, so any other context makes those taps throw ClassCastException.
     */
    Context context;
    /**
     * Receives the bound position through onDeleteCart when a line is removed and through
     * onQtyUpdateCart when its quantity changes; it does not receive the new quantity.
     */
    OnUpdateCartListener onUpdateCartListener;
    // Pending cart changes keyed by order detail id
    HashMap<UUID, CartUpdateChangesBean> cartChangesMap = new HashMap<>();
    /**
     * Held by reference, not copied. refreshList replaces it, setQuantityToData and the plus
     * handler write into it, and every total is computed from it.
     */
    private List<OrderDetailModel> orderDetailModelList;
    /**
     * Static, so it is shared by every adapter instance. Each handler assigns a fresh bean before
     * filling it and the map keeps that bean, so this field only holds the most recently built
     * change.
     */
    static CartUpdateChangesBean cartUpdateChangesBean;
    /**
     * Minimum quantity, read once from an integer resource. Example with a value of 5: minus from
     * 6 records 5, minus at 5 does nothing, and typing 3 shows the at-least dialog.
     */
    private int minLengthCartCounter;

    /**
     * Resources are read here, so context must already be attached to resources when the adapter
     * is created.
     */
    public CartListingAdapter(Context context, List<OrderDetailModel> orderDetailModelList, OnUpdateCartListener onUpdateCartListener) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
        this.onUpdateCartListener = onUpdateCartListener;
        this.minLengthCartCounter = context.getResources().getInteger(R.integer.min_length_cart_counter);
    }

    @NonNull
    @Override
    public CardListingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached (false),
        // because RecyclerView attaches it itself; view binding happens in the holder constructor.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_cart_list_item, viewGroup, false);
        return new CardListingViewHolder(view);
    }

    /**
     * Lines whose model or product is null skip all binding. Listeners are re-set on every bind,
     * replacing the previous row's, and each one captures the model and position of this bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CardListingViewHolder holder, @SuppressLint({"RecyclerView", "ResourceType"}) int position) {
        final OrderDetailModel orderDetailModel = orderDetailModelList.get(position);
        if (orderDetailModel != null && orderDetailModel.getProductModel() != null) {

            String imageUrl = "";
            // Concatenation with an empty string makes a String from the product name before any
            // variation text is appended.
            String productName = "" + orderDetailModel.getProductModel().getProductName();

            // A variation is parsed from its string form as JSON into a ProductVariationBean, and
            // its display name is appended after a space.
            if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                productName = productName + " " + getVariationName(productVariationBean, true);
            }
            holder.tvProductName.setText(productName);
            if (orderDetailModel.getProductModel() != null) {
                if (orderDetailModel.getProductModel().getCategoryModel() != null) {
                    // When there is no category the text is cleared explicitly, so a recycled
                    // holder does not keep the previous line's category.
                    holder.tvProductBrand.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName().toString());
                } else {
                    holder.tvProductBrand.setText("");
                }
            }
            // When priceMode is false the price is hidden with INVISIBLE, which keeps its space in
            // the layout. isSizeViseCart picks the line amount over the product's list price.
            if (orderDetailModel.getProductModel().getPriceMode()) {
                if (isSizeViseCart) {
                    holder.tvProductPrice.setText(getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getOrderDetailAmount())));
                } else {
                    holder.tvProductPrice.setText(getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getProductModel().getProductPrice())));
                }
                holder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvProductPrice.setVisibility(View.INVISIBLE);
            }

            // The label and the edit field both start from the model quantity; after that, the
            // watcher below keeps the label in step with whatever is typed.
            holder.tvTotalCounts.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()) + "");

            holder.etQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()) + "");
            holder.llDeleteProductFromCart.setTag(position);
            // Records quantity 0 with isDeleted set, replacing any pending update for the same id,
            // then leaves removal of the row to the listener. No confirmation is asked here,
            // unlike the minus and typed-zero paths.
            holder.llDeleteProductFromCart.setOnClickListener(view -> {
                cartUpdateChangesBean = new CartUpdateChangesBean();
                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                if (isSizeViseCart) {
                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                } else {
                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                }
                cartUpdateChangesBean.setOrderDetailsQty(0);
                cartUpdateChangesBean.setIsAdded(0);
                cartUpdateChangesBean.setIsDeleted(1);
                cartUpdateChangesBean.setIsUpdated(0);
                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                onUpdateCartListener.onDeleteCart(position);
            });

            // Image choice: first the name of the variation's first image, then the product's
            // first media entry, then the default drawable. The variation JSON is parsed again
            // here, separately from the name step above.
            if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                if (productVariationBean != null) {
                    if (productVariationBean.getImage() != null && productVariationBean.getImage().size() > 0) {
                        if (productVariationBean.getImage().get(0).getName() != null) {
                            imageUrl = productVariationBean.getImage().get(0).getName();
                        }
                    }
                }
            }

            if (imageUrl != null && !imageUrl.isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(imageUrl), holder.ivProductImage);
            } else {
                if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                    GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
                } else {
                    GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
                }
            }
            // The detail screen depends on the app type. NEXTVIEW and CATALOG_ELECTRONICS open
            // NextviewProductDetailsActivity, the other listed types open
            // PFProductDetailsActivity, and a type not listed opens nothing. The product id is
            // passed as a string extra, along with isFromCart set to true.
            holder.llProductDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ
                            || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW
                            || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, NextviewProductDetailsActivity.class).putExtras(bundle));
                        }
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                            || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                        if (orderDetailModel.getProductModel() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                            bundle.putBoolean("isFromCart", true);
                            context.startActivity(new Intent(context, PFProductDetailsActivity.class).putExtras(bundle));
                        }
                    }
                }
            });

            // The plus button reads the current text of the quantity field, not the model, unless
            // the field is empty. parseInt throws if the field is not a number.
            holder.ivAddCounter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: if the field shows 3 while the model still says 2, the bean records
                    // 4; an empty field falls back to the model's 2 and records 3.
                    int orderDetailQuantity = holder.etQty.getText().toString().isEmpty() ? orderDetailModel.getOrderDetailQuantity() : Integer.parseInt(holder.etQty.getText().toString());
                    orderDetailQuantity++;
                    cartUpdateChangesBean = new CartUpdateChangesBean();
                    cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                    if (isSizeViseCart) {
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                    } else {
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                    }
                    // The bean holds the absolute new quantity, not a delta, so replacing an
                    // earlier entry in the map loses nothing.
                    cartUpdateChangesBean.setOrderDetailsQty(orderDetailQuantity);
                    cartUpdateChangesBean.setIsAdded(0);
                    cartUpdateChangesBean.setIsDeleted(0);
                    cartUpdateChangesBean.setIsUpdated(1);
                    cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                    ((CartListingActivity) context).updateCartSizeAndAmount();
                    // The model's quantity is not changed in this handler; the new value exists
                    // only in cartChangesMap and in whatever the listener does with the position.
                    onUpdateCartListener.onQtyUpdateCart(position);
                    // The available stock is reduced by one locally on every tap. The minus
                    // button adds it back; delete does not.
                    orderDetailModel.getProductModel().setProductAvailiableQuantity(orderDetailModel.getProductModel().getProductAvailiableQuantity() - 1);
                    // Writes the same object back at the bound position, so the list must support
                    // set (a fixed or unmodifiable list would throw).
                    orderDetailModelList.set(position, orderDetailModel);
                }
            });

            // Three cases, in order. Quantity 1 asks to remove the line whatever the minimum is;
            // above the minimum it decrements by one; anything else is ignored. Example with a
            // minimum of 5: at 6 it records 5, at 5 or 3 nothing happens, at 1 the dialog appears.
            holder.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int orderDetailQuantity = holder.etQty.getText().toString().isEmpty() ? orderDetailModel.getOrderDetailQuantity() : Integer.parseInt(holder.etQty.getText().toString());
                    if (orderDetailQuantity == 1) {
                        // Only the confirm listener is passed, so the line is recorded as deleted
                        // only when the user confirms; otherwise nothing changes.
                        CustomDialog.showAlertDialog(context,
                                "Are you sure want to remove item from cart?",
                                "Yes", true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cartUpdateChangesBean = new CartUpdateChangesBean();
                                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                        if (isSizeViseCart) {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                        } else {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                        }
                                        cartUpdateChangesBean.setOrderDetailsQty(0);
                                        cartUpdateChangesBean.setIsAdded(0);
                                        cartUpdateChangesBean.setIsDeleted(1);
                                        cartUpdateChangesBean.setIsUpdated(0);
                                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                        onUpdateCartListener.onDeleteCart(position);
                                    }
                                });
                    } else if (orderDetailQuantity > minLengthCartCounter) {
                        // The decrement comes after the minimum check, so the recorded quantity is
                        // never below minLengthCartCounter on this path.
                        orderDetailQuantity--;
                        cartUpdateChangesBean = new CartUpdateChangesBean();
                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                        if (isSizeViseCart) {
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                        } else {
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                        }
                        cartUpdateChangesBean.setOrderDetailsQty(orderDetailQuantity);
                        cartUpdateChangesBean.setIsAdded(0);
                        cartUpdateChangesBean.setIsDeleted(0);
                        cartUpdateChangesBean.setIsUpdated(1);
                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                        ((CartListingActivity) context).updateCartSizeAndAmount();
                        onUpdateCartListener.onQtyUpdateCart(position);
                        // Gives back the unit the plus handler took, keeping the local stock count
                        // balanced across plus and minus taps.
                        orderDetailModel.getProductModel().setProductAvailiableQuantity(orderDetailModel.getProductModel().getProductAvailiableQuantity() + 1);
                    }
                }
            });

            holder.etQty.setTag(position);
            // The watcher from the previous bind is removed before a new one is added, so each
            // holder keeps a single watcher that mirrors the text into tvTotalCounts.
            if (holder.qtyWatcher != null) {
                holder.etQty.removeTextChangedListener(holder.qtyWatcher);
            }
            holder.qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An empty field shows 0 in the label, although nothing is recorded until Done
                    // or the edit toggle commits it.
                    if (charSequence.length() != 0) {
                        holder.tvTotalCounts.setText("" + charSequence);
                    } else {
                        holder.tvTotalCounts.setText("0");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            holder.etQty.addTextChangedListener(holder.qtyWatcher);
            // Only the Done action is handled. Returning true consumes it whether or not anything
            // was recorded; other actions return false and keep their default handling.
            holder.etQty.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Nothing happens when the typed number equals the model quantity. Empty text
                    // takes the not-empty branch, and it is checked first so parseInt never sees
                    // an empty string.
                    if (holder.etQty.getText().toString().trim().isEmpty() || Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {
                        if (!holder.etQty.getText().toString().trim().isEmpty()) {
                            int quantity = Integer.parseInt(holder.etQty.getText().toString().trim());
                            // Zero is tested before the minimum, so typing 0 always offers
                            // removal, even when the minimum resource is 0.
                            if (quantity == 0) {
                                CustomDialog.showAlertDialog(context, "Are you sure want to remove item from cart?", "Yes", true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cartUpdateChangesBean = new CartUpdateChangesBean();
                                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                        if (isSizeViseCart) {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                        } else {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                        }
                                        cartUpdateChangesBean.setOrderDetailsQty(0);
                                        cartUpdateChangesBean.setIsAdded(0);
                                        cartUpdateChangesBean.setIsDeleted(1);
                                        cartUpdateChangesBean.setIsUpdated(0);
                                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                        onUpdateCartListener.onDeleteCart(position);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        holder.etQty.setText("1");
                                        cartUpdateChangesBean = new CartUpdateChangesBean();
                                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                        if (isSizeViseCart) {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                        } else {
                                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                        }
                                        cartUpdateChangesBean.setOrderDetailsQty(1);
                                        cartUpdateChangesBean.setIsAdded(0);
                                        cartUpdateChangesBean.setIsDeleted(0);
                                        cartUpdateChangesBean.setIsUpdated(1);
                                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                        ((CartListingActivity) context).updateCartSizeAndAmount();
                                        onUpdateCartListener.onQtyUpdateCart(position);
                                    }
                                });
                            } else if (quantity >= minLengthCartCounter) {
                                cartUpdateChangesBean = new CartUpdateChangesBean();
                                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                if (isSizeViseCart) {
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                } else {
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                }
                                cartUpdateChangesBean.setOrderDetailsQty(quantity);
                                cartUpdateChangesBean.setIsAdded(0);
                                cartUpdateChangesBean.setIsDeleted(0);
                                cartUpdateChangesBean.setIsUpdated(1);
                                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                ((CartListingActivity) context).updateCartSizeAndAmount();
                                onUpdateCartListener.onQtyUpdateCart(position);
                            } else {
                                // The message resource is formatted with minLengthCartCounter as
                                // its argument.
                                String str_qty_not_be_empty = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                                CustomDialog.showAlertDialog(context, str_qty_not_be_empty, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                            }
                        } else {
                            String str_qty_not_be_empty = StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty);
                            CustomDialog.showAlertDialog(context, str_qty_not_be_empty, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                        }
                    }
                    return true;
                }
                return false;
            });
            // The icon is reset on every bind because a recycled holder may still show the done
            // icon from another line.
            holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
            // Toggles edit mode on the quantity field. While the field is enabled, a tap hides the
            // keyboard and commits a valid changed value; while it is disabled, a tap enables it
            // for typing. Unlike the Done path, 0 is not treated as removal here: it fails the
            // minimum check whenever the minimum is at least 1.
            holder.ivQtyEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.etQty.isEnabled()) {
                        Utils.hideKeyboard(context, holder.etQty);
                        if (holder.etQty.getText().toString().trim().isEmpty() || Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {
                            if (!holder.etQty.getText().toString().trim().isEmpty()) {
                                int quantity = Integer.parseInt(holder.etQty.getText().toString().trim());
                                // Only a valid value disables the field again. After a validation
                                // dialog the field stays enabled so the user can correct it.
                                if (quantity >= minLengthCartCounter) {
                                    holder.etQty.setEnabled(false);
                                    holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
                                    cartUpdateChangesBean = new CartUpdateChangesBean();
                                    cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                    if (isSizeViseCart) {
                                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                    } else {
                                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                    }
                                    cartUpdateChangesBean.setOrderDetailsQty(quantity);
                                    cartUpdateChangesBean.setIsAdded(0);
                                    cartUpdateChangesBean.setIsDeleted(0);
                                    cartUpdateChangesBean.setIsUpdated(1);
                                    cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                    ((CartListingActivity) context).updateCartSizeAndAmount();
                                    onUpdateCartListener.onQtyUpdateCart(position);
                                } else {
                                    String str_qty_not_be_empty = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                                    CustomDialog.showAlertDialog(context, str_qty_not_be_empty, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                                }
                            } else {
                                String str_qty_not_be_empty = StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty);
                                CustomDialog.showAlertDialog(context, str_qty_not_be_empty, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                            }
                        } else {
                            holder.etQty.setEnabled(false);
                            holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
                        }
                    } else {
                        holder.etQty.setEnabled(true);
                        holder.etQty.requestFocus();
                        // Puts the cursor after the existing digits so typing appends rather than
                        // inserts at the start.
                        holder.etQty.setSelection(holder.etQty.getText().length());
                        holder.ivQtyEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orderDetailModelList.size();
    }

    /**
     * Copies the pending beans in HashMap iteration order, which is unspecified, then swaps in a
     * new map so the next edits start empty. Each id yields at most one bean, the last edit: two
     * plus taps followed by a delete produce a single delete bean.
     */
    public List<CartUpdateChangesBean> getUpdatedCartDetails() {
        List<CartUpdateChangesBean> updatedCartChanges = new ArrayList<>();
        for (Map.Entry<UUID, CartUpdateChangesBean> entry : cartChangesMap.entrySet()) {
            updatedCartChanges.add(entry.getValue());
        }
        cartChangesMap = new HashMap<>();
        return updatedCartChanges;
    }

    /**
     * Keeps the given list by reference and rebinds every row from it; pending changes in
     * cartChangesMap are left untouched.
     */
    public void refreshList(List<OrderDetailModel> array) {
        this.orderDetailModelList = array;
        notifyDataSetChanged();
    }

    /**
     * Sums unit price times model quantity, skipping lines with no product, and returns 0 for a
     * null list. Example: 100 × 2 plus 50 × 1 gives 250. Pending edits are not reflected until the
     * model quantities change.
     */
    public Double getTotalAmountCount() {
        double totalPrice = 0;
        if (orderDetailModelList != null) {
            for (int i = 0; i < orderDetailModelList.size(); i++) {
                if (orderDetailModelList.get(i).getProductModel() != null) {
                    if (isSizeViseCart) {
                        totalPrice += (orderDetailModelList.get(i).getOrderDetailAmount() * orderDetailModelList.get(i).getOrderDetailQuantity());
                    } else {
                        totalPrice += (orderDetailModelList.get(i).getProductModel().getProductPrice() * orderDetailModelList.get(i).getOrderDetailQuantity());
                    }
                }
            }

        }
        return totalPrice;
    }

    /**
     * Builds the cart summary from the localized phrases, the line count and, when the first
     * line's product has priceMode, the currency symbol and total. The symbol comes from the
     * currency_symbol preference, falling back to str_rs. Example: three lines, first one priced,
     * total 250, gives the phrases joined with "3", the symbol and the formatted 250, separated by
     * spaces.
     */
    public String getSizeAndAmountCount() {
        double totalAmount = 0.0;
        // These branches only write trace logs; the method goes on to the loop in every case.
        if (orderDetailModelList == null) {
            Debug.trace("getSizeAndAmountCount == null");
        } else if (orderDetailModelList.size() == 0) {
            Debug.trace("getSizeAndAmountCount == 0");
        }

        for (int i = 0; i < orderDetailModelList.size(); i++) {
            if (orderDetailModelList.get(i).getProductModel() != null) {
                if (isSizeViseCart) {
                    totalAmount += (orderDetailModelList.get(i).getOrderDetailAmount() * orderDetailModelList.get(i).getOrderDetailQuantity());
                } else {
                    totalAmount += (orderDetailModelList.get(i).getProductModel().getProductPrice() * orderDetailModelList.get(i).getOrderDetailQuantity());
                }
            }
        }
        Debug.trace("getSizeAndAmountCount" + totalAmount);

        // The singular phrase is used for exactly one line and also for zero lines (final else);
        // the plural only above one. Whether the amount is shown depends only on the first line's
        // priceMode.
        if (orderDetailModelList.size() == 1) {
            if (orderDetailModelList.get(0).getProductModel() != null && orderDetailModelList.get(0).getProductModel().getPriceMode()) {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s %4$s %5$s", StringUtils.getAppKeyValue((context), R.string.you_have), orderDetailModelList.size(),
                        StringUtils.getAppKeyValue((context), R.string.item_in_your_cart),
                        (PrefHelper.getInstance().getString("currency_symbol", StringUtils.getAppKeyValue(context, R.string.str_rs))),
                        Utils.getCurrencyFormate(totalAmount));
            } else {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue((context), R.string.you_have), orderDetailModelList.size(),
                        StringUtils.getAppKeyValue((context), R.string.item_in_your_cart));
            }
        } else if (orderDetailModelList.size() > 1) {
            if (orderDetailModelList != null && orderDetailModelList.size() > 0 && orderDetailModelList.get(0).getProductModel() != null && orderDetailModelList.get(0).getProductModel().getPriceMode()) {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s %4$s %5$s", StringUtils.getAppKeyValue((context), R.string.you_have), orderDetailModelList.size(),
                        StringUtils.getAppKeyValue((context), R.string.items_in_your_cart),
                        (PrefHelper.getInstance().getString("currency_symbol", StringUtils.getAppKeyValue(context, R.string.str_rs))),
                        Utils.getCurrencyFormate(totalAmount));
            } else {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue((context), R.string.you_have), orderDetailModelList.size(),
                        StringUtils.getAppKeyValue((context), R.string.items_in_your_cart));
            }
        } else {
            return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue((context), R.string.you_have), orderDetailModelList.size(),
                    StringUtils.getAppKeyValue((context), R.string.item_in_your_cart));
        }
    }

    /**
     * Same sum as getTotalAmountCount, returned as a primitive, but with no null check on the
     * list.
     */
    public double getAmountCount() {
        double totalAmount = 0.0;
        for (int i = 0; i < orderDetailModelList.size(); i++) {
            if (orderDetailModelList.get(i).getProductModel() != null) {
                if (isSizeViseCart) {
                    totalAmount += (orderDetailModelList.get(i).getOrderDetailAmount() * orderDetailModelList.get(i).getOrderDetailQuantity());
                } else {
                    totalAmount += (orderDetailModelList.get(i).getProductModel().getProductPrice() * orderDetailModelList.get(i).getOrderDetailQuantity());
                }
            }
        }

        return totalAmount;
    }

    /**
     * Sets the model quantity and rebinds every row, which also resets each quantity field and
     * label from its model.
     */
    public void setQuantityToData(int position, int quantity) {
        orderDetailModelList.get(position).setOrderDetailQuantity(quantity);
        notifyDataSetChanged();
    }

    /**
     * Empties the map in place, unlike getUpdatedCartDetails, which swaps in a new one, so any
     * reference to the old map sees it empty. It also replaces the shared static bean.
     */
    public void clearExistingCartChanges() {
        cartChangesMap.clear();
        cartUpdateChangesBean = new CartUpdateChangesBean();
    }

    /**
     * Inner, not static, so it can reach the adapter's context for icon tinting. Its view fields
     * are filled by ButterKnife.bind in the constructor.
     */
    public class CardListingViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tilQty)
        TextInputLayout tilQty;

        /**
         * The watcher currently attached to etQty, kept so the next bind can remove it before
         * adding its own.
         */
        TextWatcher qtyWatcher;

        public CardListingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colors are applied once per holder, not per bind. Color.parseColor throws
            // IllegalArgumentException if a configured color string cannot be parsed.
            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.CartcartItemColor));
            tvProductBrand.setTextColor(Color.parseColor(Constant.AppColor.CartcategoryColor));
            tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.CartPriceColor));
            tvTotalCounts.setTextColor(Color.parseColor(Constant.AppColor.CartQtyColor));

            // The edit and delete icons take the footer color as their background tint and the
            // footer text color as their icon tint.
            ColorComponents.setBackgroundTint(ivQtyEdit, Constant.AppColor.STR_FOOTER_COLOR);

            ColorComponents.setBackgroundTint(ivItemDelete, Constant.AppColor.STR_FOOTER_COLOR);
            ColorComponents.setIconTint(context, ivQtyEdit, Constant.AppColor.STR_FOOTER_TEXT_COLOR);
            ColorComponents.setIconTint(context, ivItemDelete, Constant.AppColor.STR_FOOTER_TEXT_COLOR);
        }
    }
}

/*
 * Shows each line of an order being edited as a list row, and records the user's quantity edits
 * and removals as pending CartUpdateChangesBean entries keyed by order detail id. onBindViewHolder
 * fills a row from its OrderDetailModel and wires the plus, minus, delete, keyboard-done and
 * edit-icon controls. Each control writes a bean into cartChangesMap and then notifies the
 * EditOrderActivity context, the EditOrderFinishListener, or both, with the row position.
 * getUpdatedCartDetails later merges untouched rows with the pending changes and empties the map,
 * while clearExistingCartChanges discards the changes. Totals are computed from the current list
 * by getSizeAndAmountCount and getAmountCount. The quantity paths cast the context to
 * EditOrderActivity, so the adapter must be created with that activity.
 */
package com.brisavan.base.orders.editorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.Constant;
import com.brisavan.base.base.Constant.AppColor;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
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

public class EditOrderDetailsAdapter extends RecyclerView.Adapter<EditOrderDetailsAdapter.CardListingViewHolder> {
    /**
     * Pending changes, one per order detail id. A later change to the same row replaces the
     * earlier one, so only the last edit per row is sent, whether it is an update or a deletion.
     */
    HashMap<UUID, CartUpdateChangesBean> cartChangesMap = new HashMap<>();
    /**
     * Static, so every instance of this adapter shares it. Each handler assigns a fresh bean here
     * before filling it in and putting it in cartChangesMap.
     */
    static CartUpdateChangesBean cartUpdateChangesBean = null;
    Context context;
    /**
     * Receives onDeleteCart and onQtyUpdateCart with the adapter position of the row that changed.
     */
    EditOrderFinishListener onUpdateCartListener;
    private List<OrderDetailModel> orderDetailModelList;
    /**
     * Lowest quantity accepted from typing, the edit icon or the minus button. It is read once
     * from an integer resource when the adapter is constructed.
     */
    private int minLengthCartCounter;

    public EditOrderDetailsAdapter(Context context, List<OrderDetailModel> orderDetailModelList, EditOrderFinishListener onUpdateCartListener) {
        this.context = context;
        // The caller's list object itself is stored. Writes through setQuantityToData and the plus
        // handler go into that same list.
        this.orderDetailModelList = orderDetailModelList;
        this.onUpdateCartListener = onUpdateCartListener;
        this.minLengthCartCounter = context.getResources().getInteger(R.integer.min_length_cart_counter);
    }

    @NonNull
    @Override
    public EditOrderDetailsAdapter.CardListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        view = LayoutInflater.from(context).inflate(R.layout.view_cart_list_item, parent, false);
        return new EditOrderDetailsAdapter.CardListingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull CardListingViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A row whose model or product is null returns before any view is set. A recycled holder
        // then keeps the text and listeners from its previous bind.
        final OrderDetailModel orderDetailModel = orderDetailModelList.get(position);
        if (orderDetailModel == null || orderDetailModel.getProductModel() == null)
            return;

        String productNameStr = "", variationStr = "";
        ProductVariationBean variations;

        if (orderDetailModel.getProductModel() != null)
            productNameStr = orderDetailModel.getProductModel().getProductName() + "";
        Gson gson = new Gson();
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            // The variation JSON text is parsed into a ProductVariationBean, and its display name
            // is appended after a space. For example, product "Shirt" with a variation name of
            // "Red" shows "Shirt Red".
            variations = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
            variationStr = getVariationName(variations, true);
            productNameStr = productNameStr + " " + variationStr;
        }
        holder.tvProductName.setText(productNameStr);
        if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null)
            holder.tvProductBrand.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName().toString());
        else
            holder.tvProductBrand.setText("");

        // The price is shown only when the product's price mode is on. Size-wise carts show the
        // line amount, and other carts show the product's own price. INVISIBLE keeps the price's
        // space in the layout.
        if (orderDetailModel.getProductModel().getPriceMode()) {
            if (isSizeViseCart) {
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getOrderDetailAmount())));
            } else {
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getProductModel().getProductPrice())));
            }
            holder.tvProductPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductPrice.setVisibility(View.INVISIBLE);
        }
        // The count label and the editable field both start from the stored quantity. The handlers
        // below read the field's text, not the model.
        holder.tvTotalCounts.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));
        holder.etQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

        holder.llDeleteProductFromCart.setTag(position);
        // Delete records a bean with quantity 0 and the deleted flag set, then passes the position
        // to the listener. The listener decides how the row is actually removed.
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
        // Image choice order: the first variation image name if present, else the first product
        // media entry, else the default product drawable.
        String variationImage = "";
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            variations = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
            if (variations != null && variations.getImage() != null && variations.getImage().size() > 0 && variations.getImage().get(0).getName() != null)
                variationImage = variations.getImage().get(0).getName();
        }
        if (variationImage != null && !variationImage.isEmpty()) {
            GlideImage.setProductImage(context, ApiList.getProductImage(variationImage), holder.ivProductImage);
        } else if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
            GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
        } else {
            GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
        }

        // Plus builds an update from the field's current text plus one. For example, "3" becomes
        // an update bean with quantity 4. The field itself is not changed here, so the shown value
        // moves only when the row is rebound.
        holder.ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String previousQuantity = holder.etQty.getText().toString().trim();
                if (Validation.isValidString(previousQuantity)) {
                    int finalQuantityNeedToBeAdded = Integer.parseInt(holder.etQty.getText().toString()) + 1;
                    cartUpdateChangesBean = new CartUpdateChangesBean();
                    cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                    if (isSizeViseCart) {
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                    } else {
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                    }
                    cartUpdateChangesBean.setOrderDetailsQty(finalQuantityNeedToBeAdded);
                    cartUpdateChangesBean.setIsAdded(0);
                    cartUpdateChangesBean.setIsDeleted(0);
                    cartUpdateChangesBean.setIsUpdated(1);
                    cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                    ((EditOrderActivity) context).updateCartSizeAndAmount();
                    onUpdateCartListener.onQtyUpdateCart(position);
                    // Each tap lowers the product's available quantity by one and writes the same
                    // model back to its slot. The minus path leaves the available quantity
                    // unchanged.
                    orderDetailModel.getProductModel().setProductAvailiableQuantity(orderDetailModel.getProductModel().getProductAvailiableQuantity() - 1);
                    orderDetailModelList.set(position, orderDetailModel);
                }
            }
        });

        holder.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Validation.isValidString(holder.etQty.getText().toString().trim())) {
                    int finalQuantityNeedToBeAdded = Integer.parseInt(holder.etQty.getText().toString());
                    // At quantity 1, minus asks for confirmation and records a deletion only if
                    // the user confirms. Otherwise it decrements only while the quantity is above
                    // minLengthCartCounter. For example, with a minimum of 2, a quantity of 3
                    // becomes 2, and a quantity of 2 does nothing.
                    if (finalQuantityNeedToBeAdded == 1) {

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
                        });

                    } else if (finalQuantityNeedToBeAdded > minLengthCartCounter) {
                        // The decrement happens before the bean is filled, so the recorded
                        // quantity is the new, lower value.
                        finalQuantityNeedToBeAdded--;
                        cartUpdateChangesBean = new CartUpdateChangesBean();
                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                        if (isSizeViseCart) {
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                        } else {
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                        }
                        cartUpdateChangesBean.setOrderDetailsQty(finalQuantityNeedToBeAdded);
                        cartUpdateChangesBean.setIsAdded(0);
                        cartUpdateChangesBean.setIsDeleted(0);
                        cartUpdateChangesBean.setIsUpdated(1);
                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                        ((EditOrderActivity) context).updateCartSizeAndAmount();
                        onUpdateCartListener.onQtyUpdateCart(position);
                    }
                }
            }
        });
        // For products with a deletion time, an overlay is shown and plus and minus are disabled.
        // The else branch re-enables them, because recycled holders may carry the disabled state
        // from another row.
        if (orderDetailModel.getProductModel().getProductDeletedAt() != null) {
            holder.llProductDisable.setVisibility(View.VISIBLE);
            holder.ivAddCounter.setEnabled(false);
            holder.ivDecreaseCounter.setEnabled(false);
        } else {
            holder.llProductDisable.setVisibility(View.GONE);
            holder.ivAddCounter.setEnabled(true);
            holder.ivDecreaseCounter.setEnabled(true);
        }
        holder.etQty.setTag(position);
        // The watcher from the previous bind is removed before a new one is added, so each
        // holder keeps a single watcher that mirrors the text into tvTotalCounts.
        if (holder.qtyWatcher != null) {
            // Removing the previous watcher first keeps each holder at one watcher, whatever
            // number of times it is rebound.
            holder.etQty.removeTextChangedListener(holder.qtyWatcher);
        }
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field shows "0" in the count label instead of an empty label.
                if (s.length() != 0) {
                    holder.tvTotalCounts.setText("" + s);
                } else {
                    holder.tvTotalCounts.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etQty.addTextChangedListener(holder.qtyWatcher);

        // Keyboard done acts only when the typed text is valid and differs from the stored
        // quantity. It returns true for the done action even when nothing is recorded, and false
        // for other actions so they get default handling.
        holder.etQty.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (Validation.isValidString(holder.etQty.getText().toString().trim()) && Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {

                    if (!holder.etQty.getText().toString().trim().isEmpty()) {
                        int quantity = Integer.parseInt(holder.etQty.getText().toString().trim());
                        // Typing 0 asks for confirmation. The positive button records a deletion.
                        // The negative button resets the field to 1 and records an update with
                        // quantity 1.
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
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Setting the text also fires the watcher, so the
                                            // count label shows 1 as well.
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
                                            ((EditOrderActivity) context).updateCartSizeAndAmount();
                                            onUpdateCartListener.onQtyUpdateCart(position);
                                        }
                                    }
                            );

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
                            ((EditOrderActivity) context).updateCartSizeAndAmount();
                            onUpdateCartListener.onQtyUpdateCart(position);
                        } else {
                            String errorMsg;
                            errorMsg = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                            CustomDialog.showAlertDialog(context, errorMsg, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                        }
                    } else {
                        String errorMsg;
                        errorMsg = StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty);
                        CustomDialog.showAlertDialog(context, errorMsg, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                    }
                }
                return true;
            }
            return false;
        });

        // The icon is reset on every bind because the holder may be reused from a row whose icon
        // showed the done state.
        holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
        // The edit icon toggles the field. When the field is disabled, the icon enables it,
        // focuses it, puts the cursor at the end and shows the done icon. When the field is
        // enabled, the icon hides the keyboard and either disables it again or reports an error.
        holder.ivQtyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.etQty.isEnabled()) {
                    Utils.hideKeyboard(context, holder.etQty);
                    // The empty check comes first, so parseInt is never reached with empty text.
                    // An unchanged quantity skips recording and only locks the field.
                    if (holder.etQty.getText().toString().trim().isEmpty() || Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {

                        if (!holder.etQty.getText().toString().trim().isEmpty()) {
                            int quantity = Integer.parseInt(holder.etQty.getText().toString().trim());
                            // Unlike the done key, 0 gets no removal prompt here. With a minimum
                            // of 1, entering 0 shows the minimum-quantity error and leaves the
                            // field editable.
                            if (quantity >= minLengthCartCounter) {
                                // The field is locked only when a quantity is accepted. After an
                                // error it stays enabled so the user can correct it.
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
                                ((EditOrderActivity) context).updateCartSizeAndAmount();
                                onUpdateCartListener.onQtyUpdateCart(position);
                            } else {
                                String errorMsg;
                                errorMsg = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                                CustomDialog.showAlertDialog(context, errorMsg, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                            }
                        } else {
                            String errorMsg;
                            errorMsg = StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty);
                            CustomDialog.showAlertDialog(context, errorMsg, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                        }
                    } else {
                        // Text equal to the stored quantity records nothing and just ends editing.
                        holder.etQty.setEnabled(false);
                        holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
                    }
                } else {
                    // Entering edit mode places the cursor after the existing digits so the user
                    // can append or delete.
                    holder.etQty.setEnabled(true);
                    holder.etQty.requestFocus();
                    holder.etQty.setSelection(holder.etQty.getText().length());
                    holder.ivQtyEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDetailModelList.size();
    }

    /**
     * Builds the list of cart rows to send: unchanged rows from the current list, followed by
     * every pending change. Pending changes are cleared afterwards.
     */
    public List<CartUpdateChangesBean> getUpdatedCartDetails() {
        // A row without a pending change becomes a bean with its stored quantity and all three
        // flags at 0, and its amount follows the same size-wise rule as the changes. For example,
        // with rows A, B and C and a change on B, the result is A, C, then B's change bean.
        List<CartUpdateChangesBean> cartUpdateChangesBean = new ArrayList<>();
        for (OrderDetailModel addToCartModel : orderDetailModelList) {
            // Skips every row that has a pending change, matching ids by value.
            if (!cartChangesMap.containsKey(addToCartModel.getOrderDetailId())) {
                CartUpdateChangesBean extraBean = new CartUpdateChangesBean();
                extraBean.setOrderDetailsId(addToCartModel.getOrderDetailId());
                if (isSizeViseCart) {
                    extraBean.setOrderDetailsAmount(addToCartModel.getOrderDetailAmount());
                } else {
                    extraBean.setOrderDetailsAmount(addToCartModel.getProductModel().getProductPrice());
                }
                extraBean.setOrderDetailsQty(addToCartModel.getOrderDetailQuantity());
                extraBean.setIsAdded(0);
                extraBean.setIsDeleted(0);
                extraBean.setIsUpdated(0);
                cartUpdateChangesBean.add(extraBean);
            }
        }
        // Pending changes follow HashMap iteration order, not the order of rows in the list.
        for (Map.Entry<UUID, CartUpdateChangesBean> entry : cartChangesMap.entrySet()) {
            cartUpdateChangesBean.add(entry.getValue());
        }
        // Because the map is emptied, a second call without new edits returns only beans built
        // from the list.
        cartChangesMap.clear();
        return cartUpdateChangesBean;
    }

    /**
     * Swaps in the new list and redraws every row. Pending changes in cartChangesMap are kept.
     */
    public void refreshList(List<OrderDetailModel> orderDetailModelLists) {
        this.orderDetailModelList = orderDetailModelLists;
        notifyDataSetChanged();
    }


    /**
     * Sums quantity times amount over all rows, using the line amount for size-wise carts and the
     * product price otherwise. For example, rows of 50 times 2 and 20 times 1 give 120. The
     * sentence uses the singular item text for one row, the plural for more, and the singular
     * again for none. The currency total is appended only when the first row's price mode is on.
     */
    public String getSizeAndAmountCount() {
        double count = 0;
        for (int i = 0; i < orderDetailModelList.size(); i++) {
            if (isSizeViseCart) {
                count += (orderDetailModelList.get(i).getOrderDetailAmount() * orderDetailModelList.get(i).getOrderDetailQuantity());
            } else {
                count += (orderDetailModelList.get(i).getProductModel().getProductPrice() * orderDetailModelList.get(i).getOrderDetailQuantity());
            }
        }
        Debug.trace("getSizeAndAmountCount" + count);
        if (orderDetailModelList.size() == 1) {
            if (orderDetailModelList.get(0).getProductModel() != null && orderDetailModelList.get(0).getProductModel().getPriceMode()) {
                // The currency symbol comes from the "currency_symbol" preference, falling back to
                // a string resource when it is absent.
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s %4$s %5$s", StringUtils.getAppKeyValue(context, R.string.you_have), orderDetailModelList.size(), StringUtils.getAppKeyValue(context, R.string.item_in_your_order), PrefHelper.getInstance().getString("currency_symbol", StringUtils.getAppKeyValue(context, R.string.str_rs)), Utils.getCurrencyFormate(count));
            } else {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue(context, R.string.you_have), orderDetailModelList.size(), StringUtils.getAppKeyValue(context, R.string.item_in_your_order));
            }

        } else if (orderDetailModelList.size() > 1) {
            if (orderDetailModelList.get(0).getProductModel().getPriceMode()) {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s %4$s %5$s", StringUtils.getAppKeyValue(context, R.string.you_have), orderDetailModelList.size(), StringUtils.getAppKeyValue(context, R.string.items_in_your_order), PrefHelper.getInstance().getString("currency_symbol", StringUtils.getAppKeyValue(context, R.string.str_rs)), Utils.getCurrencyFormate(count));
            } else {
                return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue(context, R.string.you_have), orderDetailModelList.size(), StringUtils.getAppKeyValue(context, R.string.items_in_your_order));
            }
        } else {
            return String.format(Locale.ENGLISH, "%1$s %2$s %3$s", StringUtils.getAppKeyValue(context, R.string.you_have), orderDetailModelList.size(), StringUtils.getAppKeyValue(context, R.string.item_in_your_order));
        }
    }

    /**
     * Always multiplies the line amount by the quantity, whatever isSizeViseCart says. For
     * example, amounts 10 and 5 with quantities 3 and 2 give 40.
     */
    public double getAmountCount() {
        double count = 0;
        for (int i = 0; i < orderDetailModelList.size(); i++) {
            count += (orderDetailModelList.get(i).getOrderDetailAmount() * orderDetailModelList.get(i).getOrderDetailQuantity());
        }
        return count;
    }

    /**
     * Changes the stored quantity of one row and redraws all rows, so the count label and field
     * show the new value.
     */
    public void setQuantityToData(int position, int quantity) {
        orderDetailModelList.get(position).setOrderDetailQuantity(quantity);
        notifyDataSetChanged();
    }

    /**
     * Discards every pending change and replaces the shared static bean with an empty one.
     */
    public void clearExistingCartChanges() {
        cartChangesMap.clear();
        cartUpdateChangesBean = new CartUpdateChangesBean();
    }

    /**
     * Inner class, so it can use the adapter's context for tinting. Colors and tints are applied
     * once when the holder is created, not on each bind.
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

        /**
         * Watcher attached by the most recent bind. It is kept so the next bind of this holder can
         * remove it before adding its own.
         */
        TextWatcher qtyWatcher;

        public CardListingViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView. The color calls below rely on those
            // fields already being set.
            ButterKnife.bind(this, itemView);

            tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            tvProductBrand.setTextColor(Color.parseColor(AppColor.STR_SUB_HEADING_TEXT_COLOR));
            tvProductPrice.setTextColor(Color.parseColor(AppColor.STR_FOOTER_COLOR));

            ColorComponents.setBackgroundTint(ivQtyEdit, Constant.AppColor.STR_FOOTER_COLOR);
            ColorComponents.setBackgroundTint(ivItemDelete, Constant.AppColor.STR_FOOTER_COLOR);

            ColorComponents.setIconTint(context, ivQtyEdit, AppColor.STR_FOOTER_TEXT_COLOR);
            ColorComponents.setIconTint(context, ivItemDelete, AppColor.STR_FOOTER_TEXT_COLOR);

        }
    }
}

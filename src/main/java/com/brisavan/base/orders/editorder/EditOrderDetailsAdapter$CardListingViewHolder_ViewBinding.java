/*
 * Connects each view field of an edit-order list row holder to the matching view inside the row's
 * layout, and later disconnects them. The constructor looks up every resource id under the given
 * source view and stores the typed view in the holder field of the same name. unbind sets those
 * same fields back to null and drops the holder reference, so each binding can be released exactly
 * once.
 */
package com.brisavan.base.orders.editorder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.brisavan.base.R;

public class EditOrderDetailsAdapter$CardListingViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private EditOrderDetailsAdapter.CardListingViewHolder target;

    public EditOrderDetailsAdapter$CardListingViewHolder_ViewBinding(
            EditOrderDetailsAdapter.CardListingViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an exception naming the quoted field if the id
        // is absent under source or the view has another class. A layout without any of these ids
        // therefore cannot produce a half-bound holder.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
        target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
        target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
        target.llDeleteProductFromCart = Utils.findRequiredViewAsType(source, R.id.llDeleteProductFromCart, "field 'llDeleteProductFromCart'", LinearLayout.class);
        target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
        target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", TextInputEditText.class);
        target.ivQtyEdit = Utils.findRequiredViewAsType(source, R.id.ivQtyEdit, "field 'ivQtyEdit'", AppCompatImageView.class);
        target.ivItemDelete = Utils.findRequiredViewAsType(source, R.id.ivItemDelete, "field 'ivItemDelete'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EditOrderDetailsAdapter.CardListingViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null lets the holder stop referencing the row views once the
        // binding is released.
        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductBrand = null;
        target.tvProductPrice = null;
        target.ivAddCounter = null;
        target.tvTotalCounts = null;
        target.ivDecreaseCounter = null;
        target.llDeleteProductFromCart = null;
        target.llProductDisable = null;
        target.etQty = null;
        target.ivQtyEdit = null;
        target.ivItemDelete = null;
    }
}

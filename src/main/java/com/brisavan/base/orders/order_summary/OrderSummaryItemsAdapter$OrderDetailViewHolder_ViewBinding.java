/*
 * Looks up each view of one order-summary row by id and stores it in the matching field of the
 * holder, then sets those same fields back to null on unbind. The constructor needs the row's
 * inflated view as source. Unbind works once: it drops its reference to the holder, so a second
 * call throws.
 */
package com.brisavan.base.orders.order_summary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderSummaryItemsAdapter$OrderDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private OrderSummaryItemsAdapter.OrderDetailViewHolder target;

    public OrderSummaryItemsAdapter$OrderDetailViewHolder_ViewBinding(OrderSummaryItemsAdapter.OrderDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name appears in that error.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
        target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tvProductQty, "field 'tvProductQty'", AppCompatTextView.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductTotalPrice, "field 'tvProductTotalPrice'", AppCompatTextView.class);
        target.llItemDetail = Utils.findRequiredViewAsType(source, R.id.llItemDetail, "field 'llItemDetail'", LinearLayout.class);
        target.llItemView = Utils.findRequiredViewAsType(source, R.id.llItemView, "field 'llItemView'", LinearLayout.class);
        target.tvProductPriceBreakDown = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBreakDown, "field 'tvProductPriceBreakDown'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OrderSummaryItemsAdapter.OrderDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer references the holder
        // even if it outlives the row.
        this.target = null;

        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductCategory = null;
        target.tvProductQty = null;
        target.tvProductTotalPrice = null;
        target.llItemDetail = null;
        target.llItemView = null;
        target.tvProductPriceBreakDown = null;
    }
}

/*
 * Fills the three view fields of ProductBreakDownDetailsAdapter's ProductsViewHolder from its row
 * view and clears them again in unbind. Lookups throw if an id is missing or the view has the
 * wrong class.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ProductBreakDownDetailsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind, which lets a second call be refused.
     */
    private ProductBreakDownDetailsAdapter.ProductsViewHolder target;

    public ProductBreakDownDetailsAdapter$ProductsViewHolder_ViewBinding(ProductBreakDownDetailsAdapter.ProductsViewHolder target, View source) {
        this.target = target;
        target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
    }

    /**
     * Nulls the holder's three fields. A repeat call throws IllegalStateException because target
     * is already cleared.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        ProductBreakDownDetailsAdapter.ProductsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding counts as released before any field is reset.
        this.target = null;
        target.llmain = null;
        target.tvKey = null;
        target.tvDetail = null;
    }
}

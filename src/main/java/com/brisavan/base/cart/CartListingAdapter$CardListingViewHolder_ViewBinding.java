/*
 * Connects a cart row holder's view fields to the views of its inflated row and later releases
 * them. The constructor looks up fourteen ids under the source view and casts each result to the
 * type of the field it fills. Utils.findRequiredViewAsType fails for an id that is missing or of
 * the wrong type, and its error names the quoted field. unbind clears the target reference and
 * then nulls the same fields, so a second unbind fails.
 */
package com.brisavan.base.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.cart.CartListingAdapter.CardListingViewHolder;

public class CartListingAdapter$CardListingViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CardListingViewHolder target;

    /**
     * Must run on the UI thread. source is the row's root view, and each id is searched for inside
     * its subtree, so every id here must exist in the row layout.
     */
    @UiThread
    public CartListingAdapter$CardListingViewHolder_ViewBinding(CardListingViewHolder target, View source) {
        this.target = target;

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
        target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
        target.tilQty = Utils.findRequiredViewAsType(source, R.id.tilQty, "field 'tilQty'", TextInputLayout.class);
    }

    /**
     * Subclasses that override this must call it (CallSuper). Views are dropped so the holder no
     * longer keeps references to the row's views after the bindings are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CardListingViewHolder target = this.target;
        // target is cleared before the fields are nulled, so this check turns any later call into
        // an IllegalStateException rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.llProductDetail = null;
        target.tilQty = null;
    }
}

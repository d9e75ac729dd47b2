/*
 * Connects a variation row's holder to the fifteen views of its inflated row and later releases
 * them. The constructor looks up each view by id with a type check. unbind drops the holder
 * reference and then nulls every bound field, so the holder no longer points at the row's views.
 * The holder's qtyWatcher is not a bound view and is left alone.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.dashboard.product_detail.ProductVariationListAdapter.ProductsViewHolder;

public class ProductVariationListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated call is detected.
   */
  private ProductsViewHolder target;

  @UiThread
  public ProductVariationListAdapter$ProductsViewHolder_ViewBinding(ProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class, naming the field in the message. The layout must therefore contain all
    // fifteen ids with these view types.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
    target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
    target.llDeleteProductFromCart = Utils.findRequiredViewAsType(source, R.id.llDeleteProductFromCart, "field 'llDeleteProductFromCart'", LinearLayout.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    // The quantity field and its wrapper use the Material text field classes, matching the types
    // the holder declares.
    target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", TextInputEditText.class);
    target.ivQtyEdit = Utils.findRequiredViewAsType(source, R.id.ivQtyEdit, "field 'ivQtyEdit'", AppCompatImageView.class);
    target.ivItemDelete = Utils.findRequiredViewAsType(source, R.id.ivItemDelete, "field 'ivItemDelete'", AppCompatImageView.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
    target.llQtyUpdate = Utils.findRequiredViewAsType(source, R.id.llQtyUpdate, "field 'llQtyUpdate'", LinearLayout.class);
    target.tilQty = Utils.findRequiredViewAsType(source, R.id.tilQty, "field 'tilQty'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ProductsViewHolder target = this.target;
    // Thrown on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above already fails for any later call.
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
    target.llQtyUpdate = null;
    target.tilQty = null;
  }
}

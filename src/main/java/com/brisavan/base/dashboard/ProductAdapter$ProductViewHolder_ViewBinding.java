/*
 * Binds the views of one ProductAdapter.ProductViewHolder. The constructor looks up each view by
 * id in the row layout and stores it in the holder's field. unbind() sets every one of those
 * fields back to null, and it may be called only once per binding.
 */
package com.brisavan.base.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Holds the target holder only until unbind(); a null target marks the binding as already cleared.
 */
public class ProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ProductViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from the layout or the view has a
   * different type, so layout changes must keep all eight ids with matching classes.
   */
  public ProductAdapter$ProductViewHolder_ViewBinding(ProductAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ProductViewHolder target = this.target;
    // A second unbind() call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as released even if nulling
    // the fields were interrupted.
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAddToCart = null;
    target.tvProductCategory = null;
    target.llayout = null;
    target.llProduct = null;
    target.ivShare = null;
  }
}

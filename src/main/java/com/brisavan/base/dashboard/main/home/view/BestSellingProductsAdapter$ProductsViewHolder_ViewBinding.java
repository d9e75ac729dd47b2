/*
 * Binds the views of one product row to the fields of its view holder, and later releases them.
 * The constructor looks up each view id inside the inflated row and casts it to the field's widget
 * type. unbind clears the same fields. The binding is meant to be created once and unbound once.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class BestSellingProductsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private BestSellingProductsAdapter.ProductsViewHolder target;

  public BestSellingProductsAdapter$ProductsViewHolder_ViewBinding(
      BestSellingProductsAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from source
    // or the view has another type, so the row layout must contain all seven ids.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BestSellingProductsAdapter.ProductsViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAddToCart = null;
    target.tvProductCategory = null;
    target.llayout = null;
    target.llProduct = null;
  }
}

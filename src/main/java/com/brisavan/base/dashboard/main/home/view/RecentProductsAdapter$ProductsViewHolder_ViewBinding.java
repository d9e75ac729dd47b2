/*
 * Looks up the seven views of one product row inside a given root view, stores them in the row
 * holder's fields, and clears them again on unbind. The constructor fills every field before the
 * holder is used. Unbind may run only once: it nulls its own target before clearing the fields, so
 * a second call finds nothing and throws.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class RecentProductsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private RecentProductsAdapter.ProductsViewHolder target;

  /**
   * Runs on the UI thread because it reads from the inflated view tree.
   */
  @UiThread
  public RecentProductsAdapter$ProductsViewHolder_ViewBinding(RecentProductsAdapter.ProductsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view there has a
    // different type, and its error message names the quoted field.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentProductsAdapter.ProductsViewHolder target = this.target;
    // Taking the target and nulling it first means a repeated unbind throws here instead of
    // clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAddToCart = null;
    target.tvProductCategory = null;
    target.tvProductDescription = null;
    target.llProduct = null;
  }
}

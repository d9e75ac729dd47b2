/*
 * Binds the three row views of a ProductsViewHolder by id and clears them again in unbind, which
 * throws if it is called a second time.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ProductDetailsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.ProductsViewHolder target;

  public ProductDetailsAdapter$ProductsViewHolder_ViewBinding(
      ProductDetailsAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or if the view there has another type.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.tvKey = null;
    target.tvDetail = null;
  }
}

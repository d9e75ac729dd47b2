/*
 * Connects a size row's holder to its views: the constructor finds llmain and btnSize in the
 * inflated row by id, and unbind clears them again.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.dashboard.product_detail.ProductSizeListAdapter.ProductsViewHolder;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class ProductSizeListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private ProductsViewHolder target;

  @UiThread
  public ProductSizeListAdapter$ProductsViewHolder_ViewBinding(ProductsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or the view is of another class, naming the field in
    // the message.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextViewRalewayRegular.class);
  }

  @Override
  public void unbind() {
    ProductsViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.btnSize = null;
  }
}

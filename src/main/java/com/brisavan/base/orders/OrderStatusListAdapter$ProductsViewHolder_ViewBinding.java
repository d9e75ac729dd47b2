/*
 * Binds the two view fields of OrderStatusListAdapter.ProductsViewHolder by looking them up by id
 * in the row view, and sets them back to null on unbind.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class OrderStatusListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private OrderStatusListAdapter.ProductsViewHolder target;

  @UiThread
  public OrderStatusListAdapter$ProductsViewHolder_ViewBinding(
      OrderStatusListAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextViewRalewayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusListAdapter.ProductsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.btnSize = null;
  }
}

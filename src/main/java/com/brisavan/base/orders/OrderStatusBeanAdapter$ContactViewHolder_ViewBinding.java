/*
 * Attaches a status row's text and container views to an OrderStatusBeanAdapter.ContactViewHolder
 * and nulls them on unbind, which may run only once.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderStatusBeanAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderStatusBeanAdapter.ContactViewHolder target;

  public OrderStatusBeanAdapter$ContactViewHolder_ViewBinding(
      OrderStatusBeanAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Both lookups fail with the field name if the id is missing or the view has another type.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", AppCompatTextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.llOrderStatus, "field 'llOrderStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatusBeanAdapter.ContactViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.llOrderStatus = null;
  }
}

/*
 * Fills the address row holder's two text views and its card from the row view passed in, and
 * clears them in unbind. A missing view, or one of the wrong type, stops construction with an
 * error naming the field.
 */
package com.brisavan.base.cart.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SelectAddressAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.NotificationViewHolder target;

  @UiThread
  public SelectAddressAdapter$NotificationViewHolder_ViewBinding(
      SelectAddressAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", AppCompatTextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.NotificationViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillingName = null;
    target.tvBillingAddress = null;
    target.llOrder = null;
  }
}

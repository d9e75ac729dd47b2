/*
 * Fills the five view fields of an order row holder from the row's root view and clears them on
 * unbind. Each lookup throws immediately, with the field name in the message, if the id is missing
 * from the row layout or the view has another class. unbind may run only once, because the target
 * reference is dropped before the fields are cleared.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class RequestProductListingAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private RequestProductListingAdapter.OrderViewHolder target;

  public RequestProductListingAdapter$OrderViewHolder_ViewBinding(
      RequestProductListingAdapter.OrderViewHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderDescription = Utils.findRequiredViewAsType(source, R.id.tvOrderDescription, "field 'tvOrderDescription'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestProductListingAdapter.OrderViewHolder target = this.target;
    // Throws on a second unbind because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderDescription = null;
    target.tvCategory = null;
    target.llOrder = null;
  }
}

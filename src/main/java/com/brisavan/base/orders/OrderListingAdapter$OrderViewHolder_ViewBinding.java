/*
 * Attaches the views of one order row to an OrderListingAdapter.OrderViewHolder and releases them
 * again. The constructor fills the holder's eight view fields from the row view by id, and fails
 * with the field name if any view is absent or of the wrong type. unbind nulls those fields and
 * may run only once.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * target stays set until unbind and is null afterwards.
 */
public class OrderListingAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderListingAdapter.OrderViewHolder target;

  public OrderListingAdapter$OrderViewHolder_ViewBinding(OrderListingAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // These lookups run from ButterKnife.bind in the holder's constructor, so every field is
    // non-null before that constructor recolours and labels the views.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", AppCompatTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", AppCompatTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", AppCompatTextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.tvlblOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvlblOrderPrice, "field 'tvlblOrderPrice'", AppCompatTextView.class);
    target.tvlblOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvlblOrderStatus, "field 'tvlblOrderStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderListingAdapter.OrderViewHolder target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderPrice = null;
    target.tvOrderStatus = null;
    target.ivEdit = null;
    target.llOrder = null;
    target.tvlblOrderPrice = null;
    target.tvlblOrderStatus = null;
  }
}

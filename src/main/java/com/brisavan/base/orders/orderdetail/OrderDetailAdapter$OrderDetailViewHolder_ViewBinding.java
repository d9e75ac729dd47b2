/*
 * Binds the order-detail row holder's nine view fields to views found by id inside a given row
 * view, and clears them again on unbind. The constructor runs with the row's root view as source.
 * After that, unbind releases the holder's references once; a second call fails.
 */
package com.brisavan.base.orders.orderdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class OrderDetailAdapter$OrderDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private OrderDetailAdapter.OrderDetailViewHolder target;

  @UiThread
  public OrderDetailAdapter$OrderDetailViewHolder_ViewBinding(OrderDetailAdapter.OrderDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If an id is
    // missing or its view has another class, Butter Knife throws an exception naming the quoted
    // field, so the row layout must keep all nine ids with these types.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tvProductQty, "field 'tvProductQty'", AppCompatTextView.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", TextViewRalewaySemibold.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.llOrderDetail, "field 'llOrderDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.OrderDetailViewHolder target = this.target;
    // A null target means unbind already ran. Clearing this.target before nulling the fields makes
    // any repeat call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder cannot
    // use them until it is bound again.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductPrice = null;
    target.tvProductQty = null;
    target.llProductDisable = null;
    target.tvlblQty = null;
    target.llayout = null;
    target.llOrderDetail = null;
  }
}

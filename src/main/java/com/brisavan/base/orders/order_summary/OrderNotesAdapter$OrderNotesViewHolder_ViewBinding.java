/*
 * Wires the three views of one order-note row into the holder's fields and clears them again on
 * unbind.
 */
package com.brisavan.base.orders.order_summary;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderNotesAdapter$OrderNotesViewHolder_ViewBinding implements Unbinder {
  private OrderNotesAdapter.OrderNotesViewHolder target;

  public OrderNotesAdapter$OrderNotesViewHolder_ViewBinding(
      OrderNotesAdapter.OrderNotesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the row layout lacks the id or
    // the view found is not of the given class.
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", AppCompatImageView.class);
    target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tvOrderNotes, "field 'tvOrderNotes'", AppCompatTextView.class);
    target.ivUserMe = Utils.findRequiredViewAsType(source, R.id.ivUserMe, "field 'ivUserMe'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OrderNotesAdapter.OrderNotesViewHolder target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfile = null;
    target.tvOrderNotes = null;
    target.ivUserMe = null;
  }
}

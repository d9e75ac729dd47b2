/*
 * Connects a NotificationViewHolder's four view fields to the views of its row, and later clears
 * them. The constructor looks up each view by id in source. unbind nulls the same fields once.
 */
package com.brisavan.base.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationViewHolder target;

  public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.llNotificationItem = Utils.findRequiredViewAsType(source, R.id.llNotificationItem, "field 'llNotificationItem'", LinearLayout.class);
    target.tvNotificationMessage = Utils.findRequiredViewAsType(source, R.id.tvNotificationMessage, "field 'tvNotificationMessage'", AppCompatTextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", AppCompatTextView.class);
    target.tvNotificationOrderNo = Utils.findRequiredViewAsType(source, R.id.tvNotificationOrderNo, "field 'tvNotificationOrderNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind fails on this check instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotificationItem = null;
    target.tvNotificationMessage = null;
    target.tvNotificationDate = null;
    target.tvNotificationOrderNo = null;
  }
}

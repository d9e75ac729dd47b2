/*
 * Fills NotificationActivity's eight view fields, from the header views to the list and the
 * empty-state texts, by looking each id up in the source view with a cast to the field's type.
 * unbind sets them all back to null and drops the activity, and calling it twice throws.
 */
package com.brisavan.base.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Binds the activity's view fields to views in the layout, and unbind clears them.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // Every lookup is required: an id missing from the layout, or a view of another type,
        // fails here, and the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        // The list and the no-data views are bound together, so the activity can switch between
        // them.
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
        target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // Guards against a second unbind, which would otherwise find nothing to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the activity keeps no references to views of the released layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.llHeaderMain = null;
        target.llayout = null;
        target.rvNotification = null;
        target.llNoDataFound = null;
        target.tvNoDataTitle = null;
        target.tvNoDataDescription = null;
    }
}

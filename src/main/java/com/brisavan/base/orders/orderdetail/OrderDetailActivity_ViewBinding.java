/*
 * Connects each @BindView field of OrderDetailActivity to its view inside a given root view, and
 * later clears them. The constructor looks up twelve views by id and casts each to the field's
 * declared type. unbind drops the target reference and nulls those same twelve fields.
 * ButterKnife.bind(this) in the activity's onCreate is what creates this binding.
 */
package com.brisavan.base.orders.orderdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; it becomes null once unbind has run.
     */
    private OrderDetailActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view is not of the
     * requested class. The quoted description such as "field 'ivBack'" is used in that exception's
     * message. The activity's layout must contain all twelve ids.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", AppCompatTextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", AppCompatTextView.class);
        target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", AppCompatTextView.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
        target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches any bound view gets a NullPointerException, so no
        // such code should run after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvQuantity = null;
        target.tvTotal = null;
        target.tvTotalTitle = null;
        target.llNoDataFound = null;
        target.rvOrderDetail = null;
        target.llHeader = null;
        target.ivFirst = null;
        target.ivShare = null;
        target.tvNoDataTitle = null;
        target.tvNoDataDescription = null;
    }
}

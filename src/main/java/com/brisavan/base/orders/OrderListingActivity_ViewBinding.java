/*
 * Binds the order-listing screen's views into the fields of an OrderListingActivity and later
 * clears them. The constructor looks up each view by resource id under a given root view and
 * assigns it to the matching field. unbind nulls those same fields, so it must follow the
 * constructor and may run only once.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class OrderListingActivity_ViewBinding implements Unbinder {
  private OrderListingActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing under source or the view
   * has another type, so the layout must contain all thirteen ids.
   */
  public OrderListingActivity_ViewBinding(OrderListingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The field ivOrderFilter is filled from the view with id ivThird, not from an id matching its
    // own name.
    target.ivOrderFilter = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivOrderFilter'", AppCompatImageView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.rvOrderListing = Utils.findRequiredViewAsType(source, R.id.rvOrderListing, "field 'rvOrderListing'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    // swipeToRefresh is taken from the id srEditOrderDetails.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srEditOrderDetails, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
  }

  @Override
  public void unbind() {
    OrderListingActivity target = this.target;
    // A second call fails here instead of nulling fields of an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivOrderFilter = null;
    target.llMenu = null;
    target.rvOrderListing = null;
    target.llHeader = null;
    target.llNoDataFound = null;
    target.swipeToRefresh = null;
    target.rvFilters = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.llHeaderMain = null;
    target.btnRequestProduct = null;
  }
}

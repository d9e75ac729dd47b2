/*
 * Fills HomeFragment's view fields from the inflated layout and clears them again when unbound.
 * The constructor runs when ButterKnife.bind is called on the fragment, and unbind() nulls every
 * field it set.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarteist.autoimageslider.SliderView;
import com.brisavan.base.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the target only so unbind() can reach it; every lookup searches within the given source
   * view.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if a view with this id is missing or
    // not of the expected type; the field name string is used in that error message.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.tvlblRecentlyAdded = Utils.findRequiredViewAsType(source, R.id.tvlblRecentlyAdded, "field 'tvlblRecentlyAdded'", AppCompatTextView.class);
    target.tvrecentlyViewAll = Utils.findRequiredViewAsType(source, R.id.tvrecentlyViewAll, "field 'tvrecentlyViewAll'", AppCompatTextView.class);
    target.rvRecentlyAddedProducts = Utils.findRequiredViewAsType(source, R.id.rvRecentlyAddedProducts, "field 'rvRecentlyAddedProducts'", RecyclerView.class);
    target.llRecently = Utils.findRequiredViewAsType(source, R.id.llRecently, "field 'llRecently'", LinearLayout.class);
    target.tvlblBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.tvlblBestSellingProducts, "field 'tvlblBestSellingProducts'", AppCompatTextView.class);
    target.tvBestSellingViewAll = Utils.findRequiredViewAsType(source, R.id.tvBestSellingViewAll, "field 'tvBestSellingViewAll'", AppCompatTextView.class);
    target.rvBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.rvBestSellingProducts, "field 'rvBestSellingProducts'", RecyclerView.class);
    target.llBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.llBestSellingProducts, "field 'llBestSellingProducts'", LinearLayout.class);
    target.srHome = Utils.findRequiredViewAsType(source, R.id.srHome, "field 'srHome'", SwipeRefreshLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call throws instead of running twice.
    this.target = null;

    // After this, the fragment's view fields are null, which is why its callbacks check views for
    // null before touching them.
    target.llHeader = null;
    target.imageSlider = null;
    target.tvlblRecentlyAdded = null;
    target.tvrecentlyViewAll = null;
    target.rvRecentlyAddedProducts = null;
    target.llRecently = null;
    target.tvlblBestSellingProducts = null;
    target.tvBestSellingViewAll = null;
    target.rvBestSellingProducts = null;
    target.llBestSellingProducts = null;
    target.srHome = null;
    target.llNoDataFound = null;
  }
}

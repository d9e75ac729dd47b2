/*
 * Connects the seven views of the category screen's layout to the fragment's fields and sets them
 * back to null on unbind. Each required lookup fails at bind time if its id is missing or its view
 * has another type, and unbind() works only once.
 */
package com.brisavan.base.dashboard.main.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class CategoryFragment_ViewBinding implements Unbinder {

  private CategoryFragment target;

  /**
   * source is the fragment's inflated root view, and every id is searched beneath it.
   */
  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.llHeader = Utils
        .findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
    target.rvCategoryListing = Utils
        .findRequiredViewAsType(source, R.id.rvCategoryListing, "field 'rvCategoryListing'",
            RecyclerView.class);
    target.tvNoDataTitle = Utils
        .findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'",
            TextViewRalewaySemibold.class);
    target.tvNoDataDescription = Utils
        .findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'",
            TextViewRalewaySemibold.class);
    target.btnRequestProduct = Utils
        .findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'",
            ButtonRalewayRegular.class);
    target.llNoDataFound = Utils
        .findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'",
            LinearLayout.class);
    target.srCategoryListing = Utils
        .findRequiredViewAsType(source, R.id.srCategoryListing, "field 'srCategoryListing'",
            SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a second unbind() throws instead of running twice.
    this.target = null;

    // After this the fragment's callbacks see null views, which is why its success handler checks
    // its views before using them.
    target.llHeader = null;
    target.rvCategoryListing = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.btnRequestProduct = null;
    target.llNoDataFound = null;
    target.srCategoryListing = null;
  }

}

/*
 * Fills the layout, key and detail fields of a TodayGoldPriceAdapter row holder from its item
 * view, and releases them again on unbind.
 */
package com.brisavan.base.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class TodayGoldPriceAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private TodayGoldPriceAdapter.ProductsViewHolder target;

  public TodayGoldPriceAdapter$ProductsViewHolder_ViewBinding(
      TodayGoldPriceAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or if the view has a
    // different type.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TodayGoldPriceAdapter.ProductsViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.tvKey = null;
    target.tvDetail = null;
  }
}

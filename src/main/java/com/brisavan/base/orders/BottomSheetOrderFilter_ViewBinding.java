/*
 * ButterKnife binding for the order filter sheet: the constructor finds each annotated view in the
 * inflated layout by id and assigns it, with its expected type, to the sheet's field, and unbind
 * sets those fields back to null. The sheet creates it through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView, so the view fields are valid only between those two calls.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class BottomSheetOrderFilter_ViewBinding implements Unbinder {
  private BottomSheetOrderFilter target;

  /**
   * Each lookup is required: a missing id, or a view of a different type, makes Utils throw an
   * IllegalStateException that names the quoted field.
   */
  @UiThread
  public BottomSheetOrderFilter_ViewBinding(BottomSheetOrderFilter target, View source) {
    this.target = target;

    target.btnFilterOrders = Utils.findRequiredViewAsType(source, R.id.btnFilterOrders, "field 'btnFilterOrders'", AppCompatButton.class);
    target.ivCancelFilter = Utils.findRequiredViewAsType(source, R.id.ivCancelFilter, "field 'ivCancelFilter'", AppCompatImageView.class);
    target.rbDateAscending = Utils.findRequiredViewAsType(source, R.id.rbDateAscending, "field 'rbDateAscending'", AppCompatCheckBox.class);
    target.rbDescending = Utils.findRequiredViewAsType(source, R.id.rbDescending, "field 'rbDescending'", AppCompatCheckBox.class);
    target.rbPriceLowToHigh = Utils.findRequiredViewAsType(source, R.id.rbPriceLowToHigh, "field 'rbPriceLowToHigh'", AppCompatCheckBox.class);
    target.rbPriceHighToLow = Utils.findRequiredViewAsType(source, R.id.rbPriceHighToLow, "field 'rbPriceHighToLow'", AppCompatCheckBox.class);
    target.spOrderStatus = Utils.findRequiredViewAsType(source, R.id.spOrderStatus, "field 'spOrderStatus'", AppCompatSpinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", AppCompatSpinner.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", TextViewRalewaySemibold.class);
    target.tvlblDate = Utils.findRequiredViewAsType(source, R.id.tvlblDate, "field 'tvlblDate'", TextViewRalewaySemibold.class);
    target.tvlblPrice = Utils.findRequiredViewAsType(source, R.id.tvlblPrice, "field 'tvlblPrice'", TextViewRalewaySemibold.class);
    target.rvOrderStatus = Utils.findRequiredViewAsType(source, R.id.rvOrderStatus, "field 'rvOrderStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetOrderFilter target = this.target;
    // The target is cleared on the first unbind, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the sheet's references to the destroyed view tree while the
    // fragment object itself lives on.
    target.btnFilterOrders = null;
    target.ivCancelFilter = null;
    target.rbDateAscending = null;
    target.rbDescending = null;
    target.rbPriceLowToHigh = null;
    target.rbPriceHighToLow = null;
    target.spOrderStatus = null;
    target.spCity = null;
    target.btnClear = null;
    target.llCity = null;
    target.tvlblFilterTitle = null;
    target.tvlblDate = null;
    target.tvlblPrice = null;
    target.rvOrderStatus = null;
  }
}

/*
 * Binds the four views of the order-success screen into an OrderSuccessActivity and clears them
 * again. It follows the same pattern as the checkout binding: required typed lookups that fail in
 * the constructor, and an unbind that works only once.
 */
package com.brisavan.base.cart.order_success;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  /**
   * The ivAlert, tvlblTitle, tvMessage and btnOrderSummary ids must all exist in source with the
   * declared types, or construction throws IllegalStateException.
   */
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    target.ivAlert = Utils.findRequiredViewAsType(source, R.id.ivAlert, "field 'ivAlert'", AppCompatImageView.class);
    target.tvlblTitle = Utils.findRequiredViewAsType(source, R.id.tvlblTitle, "field 'tvlblTitle'", TextViewRalewaySemibold.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextViewRalewaySemibold.class);
    target.btnOrderSummary = Utils.findRequiredViewAsType(source, R.id.btnOrderSummary, "field 'btnOrderSummary'", ButtonRalewayRegular.class);
  }

  @Override
  public void unbind() {
    // The reference is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    OrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlert = null;
    target.tvlblTitle = null;
    target.tvMessage = null;
    target.btnOrderSummary = null;
  }
}

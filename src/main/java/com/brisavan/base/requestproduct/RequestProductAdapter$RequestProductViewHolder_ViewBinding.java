/*
 * ButterKnife binding for one image row of the request-product list. The constructor fills the
 * holder's preview image and cancel icon from the row view and throws if either id is missing or
 * has the wrong type. unbind clears both fields and throws on a second call.
 */
package com.brisavan.base.requestproduct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class RequestProductAdapter$RequestProductViewHolder_ViewBinding implements Unbinder {
  private RequestProductAdapter.RequestProductViewHolder target;

  @UiThread
  public RequestProductAdapter$RequestProductViewHolder_ViewBinding(
      RequestProductAdapter.RequestProductViewHolder target, View source) {
    this.target = target;

    target.ivRequestProduct = Utils.findRequiredViewAsType(source, R.id.ivRequestProduct, "field 'ivRequestProduct'", AppCompatImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestProductAdapter.RequestProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRequestProduct = null;
    target.ivCancel = null;
  }
}

/*
 * Binds the slider page holder's image view and card view from the inflated page, and clears both
 * fields on unbind. Construction must come first. A second unbind throws because the target
 * reference is already null.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brisavan.base.R;

public class SliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private SliderAdapter.SliderAdapterVH target;

  @UiThread
  public SliderAdapter$SliderAdapterVH_ViewBinding(SliderAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has another view type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.SliderAdapterVH target = this.target;
    // The target is read and then nulled before the fields are cleared, so repeated calls fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cardview = null;
  }
}

/*
 * Looks up four views of a product slider view holder by id from an item view and stores them on
 * the holder's fields, then clears those fields on unbind. The holder is kept in a field between
 * the two calls, so unbind can run only once after construction.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;

public class ProductsSliderAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and a null here marks the bindings as already cleared.
   */
  private ProductsSliderAdapter.ProductsViewHolder target;

  @UiThread
  public ProductsSliderAdapter$ProductsViewHolder_ViewBinding(ProductsSliderAdapter.ProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type inside source, and the quoted text names
    // the field in the error raised when it is absent.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", AppCompatImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsSliderAdapter.ProductsViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views so they no longer point at the
    // layout.
    target.imageView = null;
    target.ivVideoThumb = null;
    target.rlVideo = null;
    target.youtube_player_view = null;
  }
}

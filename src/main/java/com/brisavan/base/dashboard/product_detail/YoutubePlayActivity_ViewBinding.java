/*
 * Fills the view fields of YoutubePlayActivity from its layout and clears them again;
 * ButterKnife.bind(this) in that activity creates this object. The constructor assigns each field
 * by id and required type, and unbind() nulls them all exactly once.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class YoutubePlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private YoutubePlayActivity target;

  public YoutubePlayActivity_ViewBinding(YoutubePlayActivity target, View source) {
    this.target = target;

    // The layout must provide youtube_player_view as a YouTubePlayerView, otherwise construction
    // throws and the remaining fields stay unassigned.
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRalewaySemibold.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", AppCompatImageView.class);
    target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
    // The field named ivCart takes the view with id ivThird, so changing that id in the layout
    // breaks this lookup.
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YoutubePlayActivity target = this.target;
    // Clearing target next means a repeated unbind reaches this check and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubePlayerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFirst = null;
    target.ivShare = null;
    target.ivSecond = null;
    target.tvNotificationCounter = null;
    target.ivCart = null;
    target.tvCartCounter = null;
    target.llMenu = null;
    target.llHeaderMain = null;
  }
}

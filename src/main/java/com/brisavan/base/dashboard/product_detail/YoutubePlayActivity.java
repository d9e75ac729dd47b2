/*
 * Shows one YouTube video in an embedded player under a minimal header with only a back button.
 * onCreate inflates the layout, binds the annotated fields through ButterKnife, takes the video id
 * from the "videoId" intent extra, then styles the header, sets up the back button and wires the
 * player. The player view is registered as a lifecycle observer, and playback begins only when the
 * player reports it is ready, using whatever videoId holds at that moment.
 */
package com.brisavan.base.dashboard.product_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class YoutubePlayActivity extends BaseActivity implements View.OnClickListener {

    //region Variables and objects
    public static final String TAG = YoutubePlayActivity.class.getSimpleName();
    /**
     * Fields below are filled by the matching _ViewBinding class during ButterKnife.bind, so they
     * are null before onCreate binds them.
     */
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
   @BindView(R.id.ivBack)
   AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    TextViewRalewaySemibold tvTitle;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivSecond)
    AppCompatImageView ivSecond;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    /**
     * Bound from the ivThird id; this screen only uses it to hide the cart icon.
     */
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCounter)
    TextViewRalewayMedium tvCartCounter;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    //endregion

    String videoId = "S0Q4gqBUs7c";

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_play);
        // Binding has to follow setContentView because the lookups search the inflated layout; the
        // setup methods below rely on these fields being set.
        ButterKnife.bind(this);

        // Without the extra it requests the back action, but the rest of onCreate still runs in
        // this call with the default id.
        if (getIntent().hasExtra("videoId")) {
            videoId = getIntent().getStringExtra("videoId");
        } else {
            onBackPressed();
        }

        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();
    }

    /**
     * Colors come from string constants parsed at runtime, so a malformed value there makes
     * parseColor throw during onCreate.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
    }

    /**
     * The title is left empty and the cart icon hidden; the activity itself is the back icon's
     * click listener.
     */
    private void setHeaderView() {
        tvTitle.setText("");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(YoutubePlayActivity.this, ivBack, Constant.AppColor.iconsTintColor); // set icon color here
        ivBack.setOnClickListener(this);
        ivCart.setVisibility(View.GONE);
    }


    private void initializeViewController() {
        // Registering the view as an observer lets it receive the activity's lifecycle events
        // without manual calls in onPause or onDestroy.
        getLifecycle().addObserver(youtubePlayerView);
        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

                // The id is read inside the callback, and the second argument starts playback at 0
                // seconds.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon has this listener, so every other view id is ignored.
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    //endregion


}

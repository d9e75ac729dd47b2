/*
 * Feeds a RecyclerView slider of product media where each item shows either a still image in a
 * zoomable PhotoView or a video thumbnail that opens an inline YouTube player when tapped.
 * onCreateViewHolder inflates one item layout and binds its views into a ProductsViewHolder.
 * onBindViewHolder picks one of three display cases from the media entry, resets any player left
 * from an earlier item, and installs a tap toggle. The player and its listener live on the holder,
 * so a recycled holder can reuse a player that is already ready.
 */
package com.brisavan.base.dashboard.product_detail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductsSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    List<ProductBean.Productmedium> productMediaBeansList;
    /**
     * Must be an AppCompatActivity, because the video tap handler casts it to reach its lifecycle.
     */
    Context context;
    ProductsSliderAdapter(Context context, List<ProductBean.Productmedium> productMediaBeansList) {
        this.context = context;
        this.productMediaBeansList = productMediaBeansList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_slider,parent, false);
        return new ProductsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProductsViewHolder){
            ProductsViewHolder productsHolder = (ProductsViewHolder) holder;
            // Entries may be null, and a null entry falls through to the default image case below.
            ProductBean.Productmedium productmedium = productMediaBeansList.get(position);

            // A non-video entry with a non-null name loads an image URL built from that name, and
            // a video with a non-empty name shows a thumbnail. Anything else, such as a null entry
            // or a video with an empty name "", gets the default drawable.
            if(productmedium!=null && !productmedium.isVideoUrl() && productmedium.getProductname()!=null){

                productsHolder.imageView.setVisibility(VISIBLE);
                productsHolder.rlVideo.setVisibility(GONE);
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productmedium.getProductname())),productsHolder.imageView);

            }else if(productmedium!=null && productmedium.isVideoUrl() && productmedium.getProductname()!=null && !productmedium.getProductname().isEmpty()){

                productsHolder.imageView.setVisibility(GONE);
                productsHolder.rlVideo.setVisibility(VISIBLE);

                // The value extracted from the stored video URL feeds the thumbnail URL lookup for
                // the tap area's image.
                String video_url = Utils.extractVideoIdFromUrl(productmedium.getProductname());
                GlideImage.setProductImage(context, Utils.getYoutubeThumbnailUrlFromVideoUrl(video_url), productsHolder.ivVideoThumb);
            }else{

                productsHolder.imageView.setVisibility(VISIBLE);
                productsHolder.rlVideo.setVisibility(GONE);
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productsHolder.imageView);

            }

            // Runs on every bind so a recycled holder never shows or plays the previous item's
            // video.
            productsHolder.youtube_player_view.setVisibility(GONE);
            if (productsHolder.youTubePlayer != null) productsHolder.youTubePlayer.pause();
            // Toggles the inline YouTube player; the video starts once the player is ready.
            productsHolder.rlVideo.setOnClickListener(view -> {


               // The first tap shows the player, and the next tap hides it and pauses playback.
               if( productsHolder.youtube_player_view.getVisibility() != VISIBLE){
                   productsHolder.youtube_player_view.setVisibility(VISIBLE);

                   ((AppCompatActivity)context).getLifecycle().addObserver(productsHolder.youtube_player_view);
                   // Once a player is ready from an earlier tap, the video loads straight away.
                   // The second argument 1f is the start time, so playback starts at 1 second.
                   if (productsHolder.youTubePlayer != null) {
                       productsHolder.youTubePlayer.loadVideo(Utils.extractVideoIdFromUrl(productmedium.getProductname()), 1f);
                       return;
                   }
                   // Removing the old listener stops an earlier bind's onReady from also loading
                   // that earlier item's video.
                   if (productsHolder.playerListener != null) {
                       productsHolder.youtube_player_view.removeYouTubePlayerListener(productsHolder.playerListener);
                   }
                   productsHolder.playerListener = new AbstractYouTubePlayerListener() {
                       @Override
                       public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                           // Stored so later taps can load directly and later binds or hides can
                           // pause it.
                           productsHolder.youTubePlayer = youTubePlayer;

                           youTubePlayer.loadVideo(Utils.extractVideoIdFromUrl(productmedium.getProductname()), 1f);
                       }
                   };
                   productsHolder.youtube_player_view.addYouTubePlayerListener(productsHolder.playerListener);
               }else{

                   // The player object is kept, so the next tap reuses it instead of waiting for
                   // onReady again.
                   productsHolder.youtube_player_view.setVisibility(GONE);
                   if (productsHolder.youTubePlayer != null) productsHolder.youTubePlayer.pause();

               }

            });
        }

    }

    @Override
    public int getItemCount() {
        return productMediaBeansList.size();
    }

    /**
     * Holds the bound views plus player state that outlives a single bind.
     */
    class ProductsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imageView)
        PhotoView imageView;
        @BindView(R.id.rlVideo)
        RelativeLayout rlVideo;
        @BindView(R.id.ivVideoThumb)
        AppCompatImageView ivVideoThumb;
        @BindView(R.id.youtube_player_view)
        YouTubePlayerView youtube_player_view;
        /**
         * Stays null until onReady fires for this holder's player view.
         */
        YouTubePlayer youTubePlayer;
        AbstractYouTubePlayerListener playerListener;


        public ProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, and throws if any of the four ids is
            // missing from the layout.
            ButterKnife.bind(this, itemView);

        }
    }
}

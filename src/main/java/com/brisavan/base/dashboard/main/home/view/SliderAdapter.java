/*
 * Feeds banner images to an auto image slider. It holds a list of BannerBean that starts empty and
 * is replaced by renewItems. For each page, onBindViewHolder loads the first media image of the
 * banner, or a bundled banner drawable if the banner has none. The constructor needs an Activity
 * context because it reads the display metrics through the Activity's window manager.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * Starting with an empty list makes getCount return 0 until renewItems supplies banners.
     */
    private List<BannerBean> mSliderItems = new ArrayList<>();
    int width,height;
    private Context context;

    public SliderAdapter(Context context){
        this.context = context;
        // The cast throws ClassCastException unless the context is an Activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // The height is one third of the screen height in pixels, for example 2400 becomes 800.
        // The width is the full screen width.
        height = height/3;
        width = displayMetrics.widthPixels;
    }

    /**
     * Stores the given list by reference. A null list would make getCount throw.
     */
    public void renewItems(List<BannerBean> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null root means the layout params on the page layout's root element are
        // not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_product_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        BannerBean sliderItem = mSliderItems.get(position);
        // Only the first media entry's image is used, and String.valueOf turns a null image into
        // the text "null".
        if (sliderItem.getMedia() != null && sliderItem.getMedia().size() != 0 && sliderItem.getMedia().get(0) != null) {
            String strUrl = ApiList.getProductImage(String.valueOf(sliderItem.getMedia().get(0).getImage()));
            GlideImage.setProductImage(context,strUrl,viewHolder.imageView);
        }else {
            GlideImage.setProductImage(context, context.getDrawable(R.drawable.banner_one), viewHolder.imageView);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.imageView)
        PhotoView imageView;
        @BindView(R.id.cardview)
        CardView cardview;
        /**
         * Keeps the inflated root so onBindViewHolder can set a click listener on the whole page.
         */
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}

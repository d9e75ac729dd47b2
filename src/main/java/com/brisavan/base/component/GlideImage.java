package com.brisavan.base.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;

import java.io.File;

/**
 * Image loading through Glide; remote images show the default product image while loading and
 * when they fail. Loads go through the application, so an answer that arrives after its screen
 * was closed still finds Glide ready.
 */
public class GlideImage {

    public static void setProductImage(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.ic_default_product)
                .error(R.drawable.ic_default_product)
                .into(imageView);
    }

    public static void setProductImage(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(drawable)
                .placeholder(R.drawable.ic_default_product)
                .into(imageView);
    }

    public static void setDrawableImage(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(drawable)
                .into(imageView);
    }

    /**
     * Without animation, because a CircleImageView can't show Glide's cross-fade.
     */
    public static void setProfileImage(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.ic_default_product)
                .error(R.drawable.ic_default_product)
                .into(imageView);
    }

    /**
     * Shows a local image file, such as a crop result or a picked photo.
     */
    public static void setUriImageForProduct(File file, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(Uri.fromFile(file))
                .dontAnimate()
                .placeholder(R.drawable.ic_default_product)
                .error(R.drawable.ic_default_product)
                .into(imageView);
    }

    public static void setCompanyLogo(Context context, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(ApiList.getCompanyLogo())
                .placeholder(R.drawable.ic_default_product)
                .error(R.drawable.ic_default_product)
                .into(imageView);
    }
}

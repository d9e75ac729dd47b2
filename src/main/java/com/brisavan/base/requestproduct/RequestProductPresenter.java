/*
 * Operations a request-product screen calls on its presenter: upload images, create the request,
 * add a product to cart or inquiry, and load categories, each with a flag for showing progress.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

public interface RequestProductPresenter {

    void uploadProductImage(Context context, List<String> productImageList, boolean isProgress);

    void setRequestProduct(Context context, UUID userId, String description, UUID category, List<String> imageList, boolean isProgress);

    void addToCart(Context context, UUID userId, double orderTotal, int quantity, ProductBean productBean, boolean isProgress);

    void getCategoryListing(Context context, boolean isProgress);
}

/*
 * Contract for the request-product network work: uploading image files, creating a request from a
 * description, category and image names, adding a product to cart or inquiry, and listing
 * categories. Each call takes a progress flag and reports through the given listener.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

public interface RequestProductInteractor {

    void uploadProductImage(Context context, List<String> productImageList, boolean isProgress, RequestProductFinishListener listener);

    void setRequestProduct(Context context, UUID userId, String description, UUID categoryId, List<String> imageNameList, boolean isProgress, RequestProductFinishListener listener);

    void addToCart(Context context, UUID userId, double orderTotal, int quantity, ProductBean productBean, boolean isProgress, RequestProductFinishListener listener);

    void getCategoryListing(Context context, boolean isProgress, RequestProductFinishListener listener);
}

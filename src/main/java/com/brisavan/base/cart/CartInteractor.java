/*
 * Contract for the cart's network calls: loading the cart listing, sending a batch of line changes
 * for one order, reading the cart counter and loading merchant settings. Each call reports its
 * outcome to the passed CartFinishListener, optionally showing progress first.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

public interface CartInteractor {

    void getCartListing(Context context, UUID userId, int limit, int skip, int isShoppingCart, boolean showProgress, CartFinishListener listener);

    void updateCartDetails(Context mContext, UUID userId, UUID orderId, double amount,
                           int isShoppingCart, List<CartUpdateChangesBean> mChangesList, int position, boolean showProgress, CartFinishListener listener);

    void getCartCounter(Context context, boolean showProgress, UUID userId, CartFinishListener listener);

    void getMerchantSettings(Context context, boolean showProgress, CartFinishListener listener);
}

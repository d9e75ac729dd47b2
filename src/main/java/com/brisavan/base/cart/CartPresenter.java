/*
 * Requests the cart screen makes: a page of cart items, a change to one item's quantity and price,
 * the cart counter and merchant settings; each takes a Context and a flag choosing whether
 * progress is shown.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

public interface CartPresenter {
    void getCartListing(Context context, UUID storeUUID, int pageNumber, int pageSize, int categoryId, boolean isProgressRequire);

    void updateCartDetails(Context context, UUID storeUUID, UUID id, double mPrice, int quantity, List<CartUpdateChangesBean> cartUpdateChangesBeanList, int position, boolean isProgressRequire);

    void getCartCounter(Context context, boolean isProgress, UUID storeUuid);

    void getMerchantSettings(final Context context, boolean isProgressRequire);
}

/*
 * Declares the data calls behind editing an order: loading an order's details and sending cart
 * changes with the subtotal. Each call reports its result back through an EditOrderListener.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

public interface EditOrderInteractor {

    void getEditOrderDetails(Context context, UUID orderId, boolean inProgress, EditOrderListener onFinishedListener);

    /**
     * isSingleUpdateListPosition names the row that a single change came from.
     */
    void updateCartDetails(Context context, UUID userId, UUID orderId, double subTotal, int isShoppingCart, List<CartUpdateChangesBean> listMultipleChanges, int isSingleUpdateListPosition, boolean isProgress, EditOrderListener listener);
}

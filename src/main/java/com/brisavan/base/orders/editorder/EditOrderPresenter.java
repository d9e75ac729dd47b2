/*
 * Entry points a presenter exposes for loading an order and sending its edited lines; results come
 * back through EditOrderView.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

public interface EditOrderPresenter {
    void updateOrderDetails(Context context, UUID userId, UUID orderId, double subTotal, int isMultipleUpdate, List<CartUpdateChangesBean> listMultipleChanges, int isSingleUpdateListPosition, boolean isProgress);

    void getEditOrderDetails(Context context, UUID orderId, boolean isProgress);
}

/*
 * Callbacks the edit list uses to report a quantity change or a deletion at a row position.
 */
package com.brisavan.base.orders.editorder;

interface EditOrderFinishListener {
    void onQtyUpdateCart(int position);

    void onDeleteCart(int position);
}

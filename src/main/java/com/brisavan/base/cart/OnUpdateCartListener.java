/*
 * Lets a cart row report a new quantity, or a deletion by position.
 */
package com.brisavan.base.cart;

interface OnUpdateCartListener {
    void onQtyUpdateCart(int quantity);
    void onDeleteCart(int pos);

}

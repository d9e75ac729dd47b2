/*
 * Records one change to a cart line: the order detail id, its new quantity and amount, and three
 * int flags for whether the line was added, updated or deleted. The flags start at 0 and are set
 * independently through their setters, so the class itself does not require that only one be
 * non-zero.
 */
package com.brisavan.base.bean;

import java.io.Serializable;
import java.util.UUID;

public class CartUpdateChangesBean implements Serializable {

    private UUID orderDetailsId;
    private int orderDetailsQty;
    private double orderDetailsAmount;
    /**
     * The flags are ints, not booleans; 0 means not set, and any other value is stored exactly as
     * the caller passes it.
     */
    private int isAdded = 0;
    private int isUpdated = 0;
    private int isDeleted = 0;

    public UUID getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(UUID orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public int getOrderDetailsQty() {
        return orderDetailsQty;
    }

    public void setOrderDetailsQty(int orderDetailsQty) {
        this.orderDetailsQty = orderDetailsQty;
    }

    public double getOrderDetailsAmount() {
        return orderDetailsAmount;
    }

    public void setOrderDetailsAmount(double orderDetailsAmount) {
        this.orderDetailsAmount = orderDetailsAmount;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }
}

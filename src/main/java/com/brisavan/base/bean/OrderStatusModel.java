/*
 * Maps one order status from JSON with an int id and a label, plus a local isSelected flag for
 * marking an entry as chosen.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int orderStatusId;
    @SerializedName("status")
    @Expose
    private String orderStatus;
    @SerializedName("created")
    @Expose
    private String orderStatusCreated;
    @SerializedName("modified")
    @Expose
    private String orderStatusModified;
    @SerializedName("deletedAt")
    @Expose
    private String orderStatusDeletedAt;

    /**
     * It is package-private and unannotated, starts false, and code outside the package reads and
     * writes it only through isSelected and setSelected.
     */
    boolean isSelected = false;

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

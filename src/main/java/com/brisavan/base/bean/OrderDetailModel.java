/*
 * Maps one line of an order from JSON: the product ordered, its quantity, amount, chosen variation
 * and audit fields, with the full product nested under the products key as a ProductModel.
 * Quantity is the only field with a setter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class OrderDetailModel implements Serializable {
    @SerializedName("id")
    @Expose
    private UUID orderDetailId;
    /**
     * orderId is kept as a String while id and productId are UUIDs.
     */
    @SerializedName("orderId")
    @Expose
    private String orderDetailOrderId;
    @SerializedName("productId")
    @Expose
    private UUID orderDetailProductId;
    @SerializedName("quantity")
    @Expose
    private int orderDetailQuantity;
    @SerializedName("amount")
    @Expose
    private double orderDetailAmount;
    @SerializedName("variation")
    @Expose
    private String variation;
    @SerializedName("created")
    @Expose
    private String orderDetailCreated;
    @SerializedName("modified")
    @Expose
    private String orderDetailModified;
    @SerializedName("createdby")
    @Expose
    private String orderDetailCreatedBy;
    @SerializedName("products")
    @Expose
    private ProductModel productModel;

    public int getOrderDetailQuantity() {
        return orderDetailQuantity;
    }

    /**
     * Changes only this object's quantity; the amount is not recomputed from the new value.
     */
    public void setOrderDetailQuantity(int orderDetailQuantity) {
        this.orderDetailQuantity = orderDetailQuantity;
    }

    public double getOrderDetailAmount() {
        return orderDetailAmount;
    }

    public UUID getOrderDetailId() {
        return orderDetailId;
    }

    public String getVariation() {
        return variation;
    }

    public ProductModel getProductModel() {
        return productModel;
    }
}

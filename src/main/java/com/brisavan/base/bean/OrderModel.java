/*
 * Maps an order from JSON: its header (number, user, status, totals, dates), the buyer as an
 * OrderUserModel, its lines as OrderDetailModel entries, and product media, category, address,
 * payment and price fields. Only status, description and a local position have setters. The tax
 * and shipping price getters return an empty string instead of null, while the other getters
 * return fields as stored. PaymentDetails maps a payment record, but paymentDetail itself is held
 * as a raw String.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderModel implements Serializable {
    @SerializedName("id")
    @Expose
    private UUID orderId;
    @SerializedName("userId")
    @Expose
    private UUID orderUserId;
    @SerializedName("orderno")
    @Expose
    private String orderNo;
    @SerializedName("expecteddelivery")
    @Expose
    private int orderExpectedDelivery;
    /**
     * This defaults to 0 and keeps that value if the JSON has no orderstatus, because Gson only
     * writes keys that are present.
     */
    @SerializedName("orderstatus")
    @Expose
    private int orderStatus = 0;
    @SerializedName("totalamount")
    @Expose
    private double orderTotalAmount;
    @SerializedName("totalquantity")
    @Expose
    private int totalquantity;
    @SerializedName("inshoppingcart")
    @Expose
    private int orderInShoppingCart;
    @SerializedName("created")
    @Expose
    private String orderCreated;
    @SerializedName("modified")
    @Expose
    private String orderModified;
    @SerializedName("deletedAt")
    @Expose
    private String orderDeletedAt;
    @SerializedName("deliverydate")
    @Expose
    private String orderDeliveryDate;
    @SerializedName("orderuser")
    @Expose
    private OrderUserModel orderuser;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * This is left null when orderdetail is absent, while productMediaModelList starts as an empty
     * ArrayList.
     */
    @SerializedName("orderdetail")
    @Expose
    private List<OrderDetailModel> orderDetailModelList;
    @SerializedName("productmedia")
    @Expose
    private List<ProductMediaModel> productMediaModelList = new ArrayList<>();
    @SerializedName("category")
    @Expose
    private CategoryBean categoryBean;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("paymentDetail")
    @Expose
    private String paymentDetail;
    /**
     * baseprice is a double but shippingprice, tax and gst are Strings, so any arithmetic across
     * them needs parsing first.
     */
    @SerializedName("baseprice")
    @Expose
    private double baseprice;
    @SerializedName("shippingprice")
    @Expose
    private String shippingprice;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("gst")
    @Expose
    private String gst;

    /**
     * It has no annotations; it is written only through setPosition and has no getter here.
     */
    int position = 0;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public int getOrderInShoppingCart() {
        return orderInShoppingCart;
    }

    public UUID getOrderId() {
        return orderId;
    }

    public UUID getOrderUserId() {
        return orderUserId;
    }

    public String getOrderCreated() {
        return orderCreated;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this model; it may be null.
     */
    public List<OrderDetailModel> getOrderDetailModelList() {
        return orderDetailModelList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public OrderUserModel getOrderuser() {
        return orderuser;
    }

    public int getTotalquantity() {
        return totalquantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductMediaModel> getProductMediaModelList() {
        return productMediaModelList;
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public String getAddress() {
        return address;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public double getBaseprice() {
        return baseprice;
    }

    /**
     * Turns null into an empty string; for example, an order with no tax key yields "".
     */
    public String getTax() {
        return tax == null ? "" : tax;
    }

    public String getShippingprice() {
        return shippingprice == null ? "" : shippingprice;
    }

    /**
     * This inner class is bound to an enclosing OrderModel; only transaction_no and pay_via have
     * getters.
     */
    public class PaymentDetails implements Serializable {

        @SerializedName("order_id")
        @Expose
        private String order_id;
        @SerializedName("pay_via")
        @Expose
        private String pay_via;
        @SerializedName("transaction_no")
        @Expose
        private String transaction_no;
        @SerializedName("other_transaction_details")
        @Expose
        private String other_transaction_details;

        public String getTransaction_no() {
            return transaction_no;
        }

        public String getPay_via() {
            return pay_via;
        }
    }
}

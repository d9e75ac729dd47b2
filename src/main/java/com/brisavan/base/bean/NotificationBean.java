/*
 * Maps one user's notification entry from JSON, linking the user, an optional order and the
 * notification's own content. The nested Notification holds the message text and Order holds an
 * order summary; callers reach them through getNotification and getOrder, then read getTextmessage
 * or getOrderno. created and currentDateTime are both raw strings, so any parsing or comparison
 * between them happens outside this class.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class NotificationBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized notifications readable while the layout stays
     * compatible; each nested class pins its own id as well.
     */
    private static final long serialVersionUID = -9133451058389764322L;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("notificationId")
    @Expose
    private UUID notificationId;
    @SerializedName("userId")
    @Expose
    private UUID userId;
    /**
     * ishide and isread are boxed Booleans, so they are null, not false, when the key is missing.
     */
    @SerializedName("ishide")
    @Expose
    private Boolean ishide;
    @SerializedName("isread")
    @Expose
    private Boolean isread;
    /**
     * getOrderId returns this as stored, so it is null when the key is absent or null in the JSON.
     */
    @SerializedName("orderId")
    @Expose
    private UUID orderId;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("modifiedby")
    @Expose
    private String modifiedby;
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;

    @SerializedName("notification")
    @Expose
    private Notification notification;
    /**
     * This starts as null, not as an empty list, and stays null if the key is absent; its elements
     * are untyped Objects.
     */
    @SerializedName("product")
    @Expose
    private List<Object> product = null;
    @SerializedName("order")
    @Expose
    private Order order;

    @SerializedName("currentDateTime")
    @Expose
    private String currentDateTime;

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public String getCreated() {
        return created;
    }

    public Notification getNotification() {
        return notification;
    }

    public UUID getOrderId() {
        return orderId;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * This is an inner, non-static class; only the plain text message is readable, while the HTML
     * variant and the audit fields are kept without accessors.
     */
    public class Notification implements Serializable {
        private static final long serialVersionUID = -2853168706004939856L;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("entity_id")
        @Expose
        private String entityId;
        @SerializedName("textmessage")
        @Expose
        private String textmessage;
        @SerializedName("textmessage_html")
        @Expose
        private String textmessageHtml;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modified")
        @Expose
        private String modified;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
        @SerializedName("notificationreceiverId")
        @Expose
        private Object notificationreceiverId;

        public String getTextmessage() {
            return textmessage;
        }
    }

    /**
     * Only orderno has an accessor; the other fields are kept for the full payload.
     */
    public class Order implements Serializable {
        private static final long serialVersionUID = -6205100195634229903L;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("orderno")
        @Expose
        private String orderno;
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * totalamount is a primitive double, so a missing key leaves 0.0; orderstatus and
         * expecteddelivery are Integers and stay null instead.
         */
        @SerializedName("totalamount")
        @Expose
        private double totalamount;
        @SerializedName("orderstatus")
        @Expose
        private Integer orderstatus;
        @SerializedName("expecteddelivery")
        @Expose
        private Integer expecteddelivery;
        @SerializedName("deliverydate")
        @Expose
        private Object deliverydate;
        @SerializedName("inshoppingcart")
        @Expose
        private Integer inshoppingcart;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modified")
        @Expose
        private String modified;
        @SerializedName("modifiedby")
        @Expose
        private Object modifiedby;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;

        public String getOrderno() {
            return orderno;
        }
    }


}

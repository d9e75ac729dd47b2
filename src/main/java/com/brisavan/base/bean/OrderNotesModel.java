/*
 * Maps one note attached to an order from JSON: its text, the order and user it belongs to, and
 * its creator; only the text has a getter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class OrderNotesModel implements Serializable {
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("orderId")
    @Expose
    private UUID orderId;

    @SerializedName("userId")
    @Expose
    private UUID userId;

    @SerializedName("createdby")
    @Expose
    private UUID createdby;


    public String getDescription() {
        return description;
    }
}

/*
 * Maps one media entry from JSON onto renamed fields and parses "productId" and "id" as UUIDs;
 * getProductMediaProductName is its only accessor.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class ProductMediaModel implements Serializable {

    @SerializedName("productname")
    @Expose
    private String productMediaProductName;
    @SerializedName("productId")
    @Expose
    private UUID productMediaProductId;
    @SerializedName("id")
    @Expose
    private UUID productMediaId;
    /**
     * Held as a String here, whereas ProductBean.Productmedium keeps the same "deletedAt" key as
     * an Object.
     */
    @SerializedName("deletedAt")
    @Expose
    private String productMediaDeletedAt;
    @SerializedName("created")
    @Expose
    private String productMediaCreated;
    @SerializedName("modified")
    @Expose
    private String productMediaModified;

    public String getProductMediaProductName() {
        return productMediaProductName;
    }
}

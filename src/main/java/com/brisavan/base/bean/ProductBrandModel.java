/*
 * Maps a brand object's "id", "name", "created" and "modified" keys onto renamed fields; it has no
 * accessors, so the values only travel with the object through Gson or Java serialization.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class ProductBrandModel implements Serializable {
    @SerializedName("id")
    @Expose
    private UUID productBrandId;
    @SerializedName("name")
    @Expose
    private String productBrandName;
    @SerializedName("created")
    @Expose
    private String productBrandCreated;
    @SerializedName("modified")
    @Expose
    private String productBrandModified;
}

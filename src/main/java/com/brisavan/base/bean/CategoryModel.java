/*
 * Maps a category's JSON under category-prefixed field names, with deletedAt typed as String; the
 * name is the only field with a getter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CategoryModel implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID categoryId;
    @SerializedName("name")
    @Expose
    private String categoryName;
    @SerializedName("created")
    @Expose
    private String categoryCreated;
    @SerializedName("modified")
    @Expose
    private String categoryModified;
    @SerializedName("deletedAt")
    @Expose
    private String categoryDeletedAt;
    /**
     * categorystatus is an Integer, so it stays null when the key is absent.
     */
    @SerializedName("categorystatus")
    @Expose
    private Integer categoryStatus;

    public String getCategoryName() {
        return categoryName;
    }
}

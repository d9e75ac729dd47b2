/*
 * Holds a subcategory parsed by Gson, including a media list typed as CategoryBean.CategoryMedia
 * and a product count, plus an unannotated selection flag. Setters for id and name let callers
 * build or rename entries after parsing, and isSelect and setSelect read and change the flag.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class SubCategoryBean implements Serializable {

    private static final long serialVersionUID = -1267206417716831186L;
    /**
     * Has no annotations; it starts false on each new instance and changes here only through
     * setSelect, and it travels with the object when Java-serialized.
     */
    private boolean isSelect = false;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("categorystatus")
    @Expose
    private Integer categorystatus;
    @SerializedName("categorymedia")
    @Expose
    private ArrayList<CategoryBean.CategoryMedia> categorymedia;

    @SerializedName("createdby")
    @Expose
    private String createdby;
    /**
     * Typed as Object, while createdby is a String, so Gson keeps whatever JSON shape arrives for
     * this key.
     */
    @SerializedName("modifiedby")
    @Expose
    private Object modifiedby;
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    /**
     * A primitive, so it reads 0 when "totalproducts" is missing from the JSON.
     */
    @SerializedName("totalproducts")
    @Expose
    private int totalproducts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotalproducts() {
        return totalproducts;
    }

    public ArrayList<CategoryBean.CategoryMedia> getCategorymedia() {
        return categorymedia;
    }
}

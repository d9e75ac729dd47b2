/*
 * Maps one category from JSON, including its parent id, product and subcategory counts, audit
 * fields and a list of media entries. It adds an isSelect flag that has no JSON key of its own.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class CategoryBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiling, as long
     * as the field layout stays compatible.
     */
    private static final long serialVersionUID = -1267206417716831186L;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * parentId is kept as a String while id is a UUID, so comparing a parent with another
     * category's id needs a conversion.
     */
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("totalproducts")
    @Expose
    private int totalproducts;
    @SerializedName("totalsubcategories")
    @Expose
    private int totalSubcategories;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("modified")
    @Expose
    private String modified;
    /**
     * modifiedby and deletedAt are typed Object, so Gson fills them with whatever JSON type
     * arrives, such as a string, number, map or null.
     */
    @SerializedName("modifiedby")
    @Expose
    private Object modifiedby;
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("categorystatus")
    @Expose
    private Integer categorystatus;

    @SerializedName("categorymedia")
    @Expose
    private ArrayList<CategoryMedia> categorymedia;
    private boolean isSelect = false;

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

    public int getTotalSubcategories() {
        return totalSubcategories;
    }

    public String getParentId() {
        return parentId;
    }

    public int getTotalproducts() {
        return totalproducts;
    }

    public ArrayList<CategoryMedia> getCategorymedia() {
        return categorymedia;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing CategoryBean;
     * categoryname is its only readable field.
     */
    public class CategoryMedia implements Serializable {

        @SerializedName("id")
        @Expose
        private UUID id;
        @SerializedName("categoryname")
        @Expose
        private String categoryname;
        @SerializedName("modifiedby")
        @Expose
        private Object modifiedby;

        public String getCategoryname() {
            return categoryname;
        }
    }
}

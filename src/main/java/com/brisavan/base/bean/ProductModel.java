/*
 * Reads a product from the same JSON keys that ProductBean uses, but into renamed fields and
 * primitive types, with the model classes CategoryModel, ProductBrandModel and ProductMediaModel
 * in place of inner classes. Because price, quantity, status and expected days are primitives, any
 * of these keys missing from the JSON leaves its field at 0, and a missing "inInquiry" leaves
 * false. The only setter rewrites the available quantity, so a caller can adjust stock on a parsed
 * instance without touching the other fields.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class ProductModel implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID productId;
    @SerializedName("name")
    @Expose
    private String productName;
    @SerializedName("price")
    @Expose
    private double productPrice;
    @SerializedName("availablequantity")
    @Expose
    private int productAvailiableQuantity;
    @SerializedName("productstatus")
    @Expose
    private int productStatus;
    @SerializedName("categoryId")
    @Expose
    private String productCategoryId;
    @SerializedName("other")
    @Expose
    private String other;
    /**
     * Boxed and without an initializer, so it is null when "pricemode" is absent, unlike
     * ProductBean, where it defaults to true.
     */
    @SerializedName("pricemode")
    @Expose
    private Boolean priceMode;
    @SerializedName("inInquiry")
    @Expose
    private boolean productInInquiry;
    /**
     * Read as a String here, while ProductBean keeps "productno" as an Integer.
     */
    @SerializedName("productno")
    @Expose
    private String productNo;
    @SerializedName("userId")
    @Expose
    private UUID productUserId;
    @SerializedName("deletedAt")
    @Expose
    private String productDeletedAt;
    @SerializedName("expecteddays")
    @Expose
    private int productExpectedDays;
    @SerializedName("productbrandId")
    @Expose
    private UUID productBrandId;
    @SerializedName("category")
    @Expose
    private CategoryModel categoryModel;
    @SerializedName("productbrand")
    @Expose
    private ProductBrandModel productBrandModel;
    /**
     * Stays null unless the JSON carries a "productmedia" array.
     */
    @SerializedName("productmedia")
    @Expose
    private List<ProductMediaModel> productMediaModelList = null;

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public int getProductAvailiableQuantity() {
        return productAvailiableQuantity;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public UUID getProductId() {
        return productId;
    }

    /**
     * The only mutator; it overwrites the parsed value, and nothing here checks it against the
     * other fields.
     */
    public void setProductAvailiableQuantity(int productAvailiableQuantity) {
        this.productAvailiableQuantity = productAvailiableQuantity;
    }

    public String getProductDeletedAt() {
        return productDeletedAt;
    }

    public Boolean getPriceMode() {
        return priceMode;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public List<ProductMediaModel> getProductMediaModelList() {
        return productMediaModelList;
    }

    public String getOther() {
        return other;
    }
}

/*
 * Holds one product as parsed from JSON by Gson. Each field is bound to a JSON key through
 * @SerializedName, and the nested "category", "productbrand" and "productmedia" values are parsed
 * into the inner types below. The class and all three inner types implement Serializable, so a
 * whole product with its category, brand and media list can be written with Java serialization.
 * Only some fields have getters; the rest are filled and carried along but never read through this
 * class. Productmedium is the only type with setters, so callers can rename a media item and flag
 * it as a video after parsing.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class ProductBean implements Serializable {

    /**
     * Java serialization keeps accepting stored or passed instances only while this value stays
     * the same; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = -7048726822616434188L;
    @SerializedName("productno")
    @Expose
    private Integer productno;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productbrochure")
    @Expose
    private String productbrochure;
    @SerializedName("productvariation")
    @Expose
    private String productvariation;
    @SerializedName("videourllink")
    @Expose
    private String videourllink;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("productdetails")
    @Expose
    private String productdetails;
    @SerializedName("other")
    @Expose
    private String other;
    @SerializedName("productstatus")
    @Expose
    private Integer productstatus;
    /**
     * Because this is a primitive, a product whose JSON lacks "price" reads 0.0, not null, unlike
     * the boxed Integer fields nearby.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("expecteddays")
    @Expose
    private String expecteddays;
    @SerializedName("availablequantity")
    @Expose
    private Integer availablequantity;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("modifiedby")
    @Expose
    private String modifiedby;
    @SerializedName("inInquiry")
    @Expose
    private Boolean inInquiry;
    /**
     * Gson fills this class through the implicit no-arg constructor, so the initializer runs first
     * and the field stays true when the JSON has no "pricemode" key; an explicit JSON null still
     * overwrites it with null.
     */
    @SerializedName("pricemode")
    @Expose
    private Boolean priceMode = true;
    /**
     * Defaults the same way, to 1 when "minimumorderquantity" is absent; the field and its getter
     * use a spelling that differs from the JSON key.
     */
    @SerializedName("minimumorderquantity")
    @Expose
    private Integer mininumOrderQuantity = 1;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("categoryId")
    @Expose
    private UUID categoryId;
    @SerializedName("userId")
    @Expose
    private UUID userId;
    /**
     * Typed as Object, so Gson picks the value's shape at parse time: null stays null, a JSON
     * string becomes a String and a number becomes a Double.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("productbrandId")
    @Expose
    private Integer productbrandId;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("productbrand")
    @Expose
    private Productbrand productbrand;
    /**
     * Stays null until Gson finds a "productmedia" array, and an empty array gives an empty list,
     * so callers must handle both null and empty.
     */
    @SerializedName("productmedia")
    @Expose
    private List<Productmedium> productmedia = null;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Integer getAvailablequantity() {
        return availablequantity;
    }

    public Boolean getInInquiry() {
        return inInquiry;
    }

    public UUID getId() {
        return id;
    }

    public List<Productmedium> getProductmedia() {
        return productmedia;
    }

    public Boolean getPriceMode() {
        return priceMode;
    }

    public Integer getMininumOrderQuantity() {
        return mininumOrderQuantity;
    }

    public Category getCategory() {
        return category;
    }

    public String getOther() {
        return other;
    }

    public String getProductdetails() {
        return productdetails;
    }

    public String getDescription() {
        return description;
    }

    public String getVideourllink() {
        return videourllink;
    }

    public String getProductvariation() {
        return productvariation;
    }

    public String getProductbrochure() {
        return productbrochure;
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing ProductBean; only its
     * name can be read from outside.
     */
    public class Category implements Serializable {

        private static final long serialVersionUID = 2603673443823100742L;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("categorystatus")
        @Expose
        private Integer categorystatus;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;

        public String getName() {
            return name;
        }
    }

    /**
     * Unlike Category and Productbrand, this is a static nested class, so it can be created
     * without an enclosing ProductBean.
     */
    public static class Productmedium implements Serializable {

        private static final long serialVersionUID = 6691354275279326098L;
        @SerializedName("productname")
        @Expose
        private String productname;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;

        boolean isVideoUrl = false;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public boolean isVideoUrl() {
            return isVideoUrl;
        }

        public void setVideoUrl(boolean videoUrl) {
            isVideoUrl = videoUrl;
        }
    }

    /**
     * Neither this class nor ProductBean has a getter for the brand, so its parsed values can be
     * reached only through serialization.
     */
    public class Productbrand implements Serializable {

        private static final long serialVersionUID = -4162636256338578893L;
        @SerializedName("id")
        @Expose
        private UUID id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;

    }
}

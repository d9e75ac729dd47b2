/*
 * Holds one product variation: price text, a quantity field, images and variation values. It also
 * holds qty, the chosen count, which starts at 1, and a variation JSON string.
 */
package com.brisavan.base.dashboard.product_detail;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductVariationBean implements Serializable {

    String price;
    int quantity = 0;
    ArrayList<Images> image;
    ArrayList<Variation> variation;

    int qty = 1;

    public String getPrice() {
        // A null price becomes "0", so callers can parse it as a number without a null check.
        return price == null ? "0" : price;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<Variation> getVariation() {
        return variation;
    }

    public ArrayList<Images> getImage() {
        return image;
    }

    String strVariationJson = "";

    public ProductVariationBean() {
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getStrVariationJson() {
        return strVariationJson;
    }

    public void setStrVariationJson(String strVariationJson) {
        this.strVariationJson = strVariationJson;
    }

    /**
     * Non-static inner classes, so each instance keeps a reference to a ProductVariationBean.
     */
    public class Variation implements Serializable{

        String  value;

        public String getValue() {
            return value;
        }
    }

    public class Images implements Serializable{

        String name;

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds one size choice for a product: its id, the price label shown on the size button, an amount
 * and a variation JSON string. The size adapter reads isSelected directly to choose the
 * highlighted or plain style.
 */
package com.brisavan.base.dashboard.product_detail;

import java.io.Serializable;

public class ProductSizeBean implements Serializable {

    boolean isSelected = false;
    int id;
    String pricelable;
    Double amount;
    /**
     * Starts at 1, and there is no setter here to change it.
     */
    int qty = 1;
    String strVariationJson = "";

    public ProductSizeBean() {
    }

    public ProductSizeBean(int id, String pricelable, Double amount, String strVariationJson) {
        this.id = id;
        this.pricelable = pricelable;
        this.amount = amount;
        this.strVariationJson = strVariationJson;
    }

    public int getId() {
        return id;
    }

    public String getPricelable() {
        return pricelable;
    }

    public Double getAmount() {
        return amount;
    }

    public void setSelected(boolean isLastClick) {
        this.isSelected = isLastClick;
    }

    public int getQty() {
        return qty;
    }

    public String getStrVariationJson() {
        return strVariationJson;
    }
}

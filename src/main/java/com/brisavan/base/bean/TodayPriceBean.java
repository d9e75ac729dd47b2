package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of today's prices, parsed from the "gold_price_info" preference (a JSON array of
 * {name, price}). The price is kept as text so that a number or a string in the JSON both show as
 * sent.
 */
public class TodayPriceBean implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}

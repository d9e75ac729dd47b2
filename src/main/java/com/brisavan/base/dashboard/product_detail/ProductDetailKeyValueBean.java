package com.brisavan.base.dashboard.product_detail;

import java.io.Serializable;

/**
 * A key/value row of the product details, the price breakdown and the selected variations. The
 * value is either a String or a Double, and readers tell them apart with instanceof.
 */
public class ProductDetailKeyValueBean implements Serializable {

    private String key;
    private Object value;

    public ProductDetailKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ProductDetailKeyValueBean(String key, double value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}

/*
 * Holds a single date string for a product filter request.
 */
package com.brisavan.base.bean;

public class FilterRequestProductBean {
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

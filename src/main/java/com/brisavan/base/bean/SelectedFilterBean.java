/*
 * Holds a filter name and an int id that callers set; it has no JSON annotations and is
 * Serializable, so it can be passed as serialized data.
 */
package com.brisavan.base.bean;

import java.io.Serializable;

public class SelectedFilterBean implements Serializable {

    String filterName;
    /**
     * Stays 0 until setFilterid is called.
     */
    int filterid;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterid() {
        return filterid;
    }

    public void setFilterid(int filterid) {
        this.filterid = filterid;
    }
}

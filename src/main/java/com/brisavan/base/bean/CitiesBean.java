package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city row of the address pickers, parsed from the "data" array of the cities call. City ids
 * are strings. The name-only constructor builds the placeholder entry with an empty id, so
 * comparing ids over the whole list also works for the placeholder.
 */
public class CitiesBean implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public CitiesBean(String name) {
        this.id = "";
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

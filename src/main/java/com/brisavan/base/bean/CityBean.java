/*
 * Maps a city's id, name and creator from the JSON keys id, name and createdby.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CityBean implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID cityId;
    @SerializedName("name")
    @Expose
    private String cityName;
    @SerializedName("createdby")
    @Expose
    private String cityCreatedBy;

    /**
     * Sets only the name; the id and the creator stay null, so an instance built this way returns
     * null from getCityId.
     */
    public CityBean(String cityName) {
        this.cityName = cityName;
    }

    public UUID getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}

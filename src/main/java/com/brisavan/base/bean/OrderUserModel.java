/*
 * Maps the user attached to an order from JSON: identity, status, registration source, role,
 * company, city, phone, timestamps and a device token. Only the username, company name, cell
 * number and city name have getters, and each returns its field as stored, null included.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class OrderUserModel implements Serializable {
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("userstatus")
    @Expose
    private String userstatus;
    /**
     * isregistered and roleId are primitives, so missing keys give false and 0 rather than null.
     */
    @SerializedName("isregistered")
    @Expose
    private boolean isregistered;
    @SerializedName("registervia")
    @Expose
    private String registervia;
    @SerializedName("roleId")
    @Expose
    private int roleId;
    @SerializedName("companyname")
    @Expose
    private String companyname;
    @SerializedName("cityId")
    @Expose
    private String cityId;
    @SerializedName("cellnumber")
    @Expose
    private String cellnumber;
    @SerializedName("cityname")
    @Expose
    private String cityname;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("devicetoken")
    @Expose
    private String devicetoken;

    public String getUsername() {
        return username;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getCellnumber() {
        return cellnumber;
    }

    public String getCityname() {
        return cityname;
    }
}

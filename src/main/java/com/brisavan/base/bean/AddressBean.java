/*
 * Holds one postal or billing address as a serializable bean, with setters for the name, location
 * and zip fields and read-only access to the company, tax, contact and street-line fields. Most
 * String getters turn a null field into an empty string, so callers can display or join values
 * without null checks. getCityId and the two int id getters return the stored value as is.
 */
package com.brisavan.base.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * These seven package-private fields have getters but no setters here, so only code in the
     * same package or a serializer fills them.
     */
    String companyname;
    String gstin;
    String email;
    String mobile;
    String address1;
    String address2;
    String landmark;
    private String name;
    private String address;
    /**
     * cityId is a String while countryId and stateId are ints; getCityId returns it unchanged, so
     * it can be null, unlike the name getters.
     */
    private String cityId;
    private String cityname;
    /**
     * An unset int id reads as 0, since int fields default to 0.
     */
    private int countryId;
    private String countryname;
    private int stateId;
    private String statename;
    private String zipcode;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityname() {
        return cityname == null ? "" : cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryname() {
        return countryname == null ? "" : countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStatename() {
        return statename == null ? "" : statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getZipcode() {
        return zipcode == null ? "" : zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getGstin() {
        return gstin == null ? "" : gstin;
    }

    public String getCompanyname() {
        return companyname == null ? "" : companyname;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getAddress1() {
        return address1 == null ? "" : address1;
    }

    public String getAddress2() {
        return address2 == null ? "" : address2;
    }

    public String getLandmark() {
        return landmark == null ? "" : landmark;
    }
}

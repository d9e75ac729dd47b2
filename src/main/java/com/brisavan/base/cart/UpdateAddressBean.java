/*
 * Serializable holder for an address with contact and tax details. Every String setter except
 * setCountryname replaces null with an empty string, and those String fields start empty. Reading
 * them through the getters therefore yields empty text instead of null, unless a field is assigned
 * directly. countryname starts null and may stay null.
 */
package com.brisavan.base.cart;

import java.io.Serializable;

/**
 * Implements Serializable, and no field is transient, so all of them, including the ints, are
 * written when the bean is serialized.
 */
public class UpdateAddressBean implements Serializable {
    String name = "";
    String gstin = "";
    String companyname = "";
    String email = "";
    String mobile = "";
    String address1 = "";
    String address2 = "";
    String cityId = "";
    /**
     * stateId and countryId have no initial value, so they start at 0 until set; their setters
     * store any value unchecked.
     */
    int stateId;
    int countryId;
    /**
     * Unlike the other Strings, countryname has no initial value and its setter does not map null,
     * so it can be null.
     */
    String countryname;
    String zipcode = "";
    String landmark = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // null becomes an empty string, so setName(null) leaves getName() returning "", while any
        // non-null value, blank or not, is stored as given.
        if(name==null){
        this.name = "";

        }else{
            this.name=name;
        }
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        if(gstin==null){
            this.gstin = "";

        }else{
            this.gstin=gstin;
        }
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {

        if(companyname==null){
            this.companyname = "";

        }else{
            this.companyname=companyname;
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {

        if(email==null){
            this.email= "";

        }else{
            this.email=email;
        }
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {

        if(mobile==null){
            this.mobile= "";

        }else{
            this.mobile=mobile;
        }
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        if(address1==null){
            this.address1= "";

        }else{
            this.address1=address1;
        }
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {

        if(address2==null){
            this.address2= "";

        }else{
            this.address2=address2;
        }
    }

    /**
     * cityId is kept as a String, unlike the int state and country ids.
     */
    public void setCityId(String cityId) {

        if(cityId==null){
            this.cityId= "";

        }else{
            this.cityId=cityId;
        }
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        if(zipcode==null){
            this.zipcode= "";

        }else{
            this.zipcode=zipcode;
        }
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {

        if(landmark==null){
            this.landmark= "";

        }else{
            this.landmark=landmark;
        }
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }
}

package com.brisavan.base.contactus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The contact fields of the Merchant_Information settings row; the row also carries the GST keys
 * that MerchantInfoBean reads. Missing keys read back as empty strings.
 */
public class ContactUsBean implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("companyname")
    private String companyname;

    @SerializedName("address")
    private String address;

    @SerializedName("contactno")
    private String contactno;

    @SerializedName("email")
    private String email;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCompanyname() {
        return companyname == null ? "" : companyname;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getContactno() {
        return contactno == null ? "" : contactno;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }
}

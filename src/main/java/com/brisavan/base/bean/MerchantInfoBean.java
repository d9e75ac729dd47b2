/*
 * Maps a merchant's tax settings from JSON: IGST, SGST and CGST rates, a GSTIN and an int
 * enablegst.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantInfoBean implements Serializable {
    @SerializedName("IGST")
    private double iGST;

    @SerializedName("SGST")
    private double sGST;

    @SerializedName("CGST")
    private double cGST;

    @SerializedName("GSTIN")
    private String gSTIN;

    /**
     * enablegst has no SerializedName, so Gson maps it by its field name.
     */
    private int enablegst;

    public double getCGST() {
        return cGST;
    }

    /**
     * Returns the int field widened to long.
     */
    public long getEnablegst() {
        return enablegst;
    }

    public double getIGST() {
        return iGST;
    }

    public double getSGST() {
        return sGST;
    }
}

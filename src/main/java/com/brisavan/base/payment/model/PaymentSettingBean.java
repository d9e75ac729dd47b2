/*
 * Gson model for one entry of the payment settings "text" array: a gateway name, a status that
 * PaymentInteractorImpl treats as enabled when it equals 1, and a nested Configs object with that
 * gateway's credentials. Only key_id is exposed from Configs.
 */
package com.brisavan.base.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSettingBean implements Serializable {

    private String name;
    /**
     * Defaults to 0 when the JSON omits status, which counts as disabled.
     */
    private int status;
    private Configs config;

    public Configs getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each field maps to the JSON key named in its SerializedName; keys absent from a gateway's
     * config stay null.
     */
    public class Configs implements Serializable {
        @SerializedName("key_id")
        private String key_id;
        @SerializedName("key_secret")
        private String key_secret;
        @SerializedName("RazorPaykey")
        private String razorPaykey;
        @SerializedName("privateKey")
        private String privateKey;
        @SerializedName("publicKey")
        private String publicKey;
        @SerializedName("id")
        private String id;
        @SerializedName("PaytmMerchantID")
        private String paytmMerchantID;
        @SerializedName("MERCHANT_KEY")
        private String mERCHANTKEY;
        @SerializedName("PayUMerchantID")
        private String payUMerchantID;
        @SerializedName("PayUMerchantKey")
        private String payUMerchantKey;
        @SerializedName("PayUMerchantSalt")
        private String payUMerchantSalt;
        @SerializedName("PaypalClientToken")
        private String paypalClientToken;
        @SerializedName("merchantId")
        private String merchantId;

        public String getKey_id() {
            return key_id;
        }
    }
}

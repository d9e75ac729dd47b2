/*
 * Holds a short URL record parsed by Gson, reading "userId" and "id" as UUIDs; getShortUrl is the
 * only accessor, so the other fields are carried but never read here.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class ShortenUrlBean implements Serializable {

    @SerializedName("shortUrl")
    @Expose
    private String shortUrl;
    @SerializedName("longurl")
    @Expose
    private String longurl;
    @SerializedName("userId")
    @Expose
    private UUID userId;
    @SerializedName("id")
    @Expose
    private UUID id;
    /**
     * Typed as Object, so Gson keeps null, a String or whatever other JSON shape arrives.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;

    public String getShortUrl() {
        return shortUrl;
    }
}

/*
 * Maps a JSON response carrying a version range, a message and a status code, each bound by its
 * SerializedName key; minVersion is the only field without a getter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionBean {

    @SerializedName("minVersion")
    @Expose
    private String minVersion;
    @SerializedName("maxVersion")
    @Expose
    private String maxVersion;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMaxVersion() {
        return maxVersion;
    }
}

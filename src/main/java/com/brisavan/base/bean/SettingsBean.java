/*
 * Holds a settings record parsed by Gson. Unlike the other beans here it is not Serializable, and
 * only the register value, the status and the text can be read back.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsBean {

    @SerializedName("registerallow")
    @Expose
    private String registerallow;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("modifiedby")
    @Expose
    private String modifiedby;
    @SerializedName("deletedAt")
    @Expose
    private String deletedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Turns the int status into a boolean: 1 gives true, while 0, 2 or a missing key (which leaves
     * the primitive at 0) give false.
     */
    public boolean getStatus() {
        return status == 1;
    }


    public String getRegisterallow() {
        return registerallow;
    }



    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Describes a sign-up field by its name, read from "field_name", and two int flags that are
 * returned as raw ints rather than booleans.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpFieldsBean implements Serializable {

    @SerializedName("field_name")
    private String fieldName;

    private int visible, mandatory;

    public String getFieldName() {
        return fieldName;
    }

    public int getMandatory() {
        return mandatory;
    }

    public int getVisible() {
        return visible;
    }
}

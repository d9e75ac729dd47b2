/*
 * Holds a user's profile parsed by Gson and persists it as JSON in preferences under the
 * "userCredentials" key. setUserModel serializes a model with the application's Gson and stores
 * it, and getInstance reads that string back and parses a new object on every call. Because each
 * read returns a fresh copy, setters change only the copy in hand; a caller must pass it to
 * setUserModel before other code calling getInstance sees the change. getUserCompanyName,
 * getCountryname and getGroupId return "" where the field is null.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.PrefHelper;

import java.util.UUID;

public class UserModel {

    @SerializedName("id")
    @Expose
    private UUID userId;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("lastname")
    @Expose
    private String lastName;
    @SerializedName("username")
    @Expose
    private String userName;

    @SerializedName("address1")
    @Expose
    private String userAddress;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("cellnumber")
    @Expose
    private String userCellNumber;
    /**
     * The role id, stateId and countryId are primitive ints, so each reads 0 when its key is
     * absent and a 0 cannot be told apart from a missing value.
     */
    @SerializedName("roleId")
    @Expose
    private int userRoleId;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("companyname")
    @Expose
    private String userCompanyName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("cityId")
    @Expose
    private UUID userCityId;

    @SerializedName("usermetaauthId")
    @Expose
    private UUID userMetaAuthId;

    @SerializedName("devicetoken")
    @Expose
    private String userDeviceToken;

    /**
     * The API token is part of this model's JSON, so setUserModel writes it to preferences
     * together with the rest of the profile.
     */
    @SerializedName("apitoken")
    @Expose
    private String userApiToken;

    @SerializedName("registervia")
    @Expose
    private String userRegisterVia;

    @SerializedName("userstatus")
    @Expose
    private String userStatus;

    @SerializedName("billingaddress")
    @Expose
    private String billingaddress;

    @SerializedName("shippingaddress")
    @Expose
    private String shippingaddress;

    @SerializedName("cityname")
    @Expose
    private String cityname;

    @SerializedName("stateId")
    @Expose
    private int stateId;

    @SerializedName("statename")
    @Expose
    private String statename;

    @SerializedName("countryId")
    @Expose
    private int countryId;

    @SerializedName("countryname")
    @Expose
    private String countryname;

    @SerializedName("profilepic")
    @Expose
    private String profilepic;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Parses the stored string on every call with the application's Gson, so two calls return
     * separate objects and nothing is cached here; changes made to one copy are invisible to the
     * other until saved with setUserModel.
     */
    public static UserModel getInstance() {
        return MyApplication.getInstance().getGson().fromJson(PrefHelper.getInstance().getString("userCredentials", ""), UserModel.class);
    }

    /**
     * Replaces the whole stored profile with the JSON of userModel, so a model saved with null
     * fields reads back from getInstance with those fields null.
     */
    public static void setUserModel(UserModel userModel) {
        PrefHelper.getInstance().setString("userCredentials", MyApplication.getInstance().getGson().toJson(userModel));
    }

    public String getUserCellNumber() {
        return userCellNumber;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    /**
     * Replaces a null with "" and keeps it in the field, so the value stays "" afterwards and is
     * written as "" if the model is saved again; getCountryname and getGroupId return "" without
     * changing their fields.
     */
    public String getUserCompanyName() {
        if (userCompanyName == null)
            userCompanyName = "";
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    public String getUserName() {
        return userName;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public UUID getUserCityId() {
        return userCityId;
    }

    public String getUserApiToken() {
        return userApiToken;
    }

    public void setUserApiToken(String userApiToken) {
        this.userApiToken = userApiToken;
    }

    public UUID getUserMetaAuthId() {
        return userMetaAuthId;
    }

    public String getBillingaddress() {
        return billingaddress;
    }

    public void setBillingaddress(String billingaddress) {
        this.billingaddress = billingaddress;
    }

    public String getShippingaddress() {
        return shippingaddress;
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    public String getCityname() {
        return cityname;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStatename() {
        return statename;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryname() {
        return countryname == null ? "" : countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }
}

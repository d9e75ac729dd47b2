/*
 * Carries out the profile requests through the shared RestClient and turns each reply into
 * listener calls. Every method follows one pattern: it optionally signals progress, sends a
 * request with an anonymous DataObserver, hides progress when the reply arrives, then parses the
 * reply and reports success or failure. The user-details fetch and update both replace the stored
 * UserModel with the parsed reply while carrying over the existing API token. The image upload
 * chains a multipart POST with a PATCH that saves the returned file name on the user.
 * onHideProgress is sent even when the flag skipped onShowProgress, so a listener must accept a
 * hide without a show.
 */
package com.brisavan.base.profile;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInteractorImpl implements ProfileInteractor {
    @Override
    public void getCityListing(Context context, boolean isShow, final ProfileFinishListener listener) {
        if (isShow){
            listener.onShowProgress();
        }
        // The city list is fetched as a JSON array with an empty array body; unlike the other
        // calls, this one passes false as the fourth argument to RestClient.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, ApiList.getCityListing(), new JSONArray(), false, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                try {
                    // Parsing the reply text as a JSONArray first makes a non-array reply fail
                    // here, so it reaches onFailureOfCityListing with code 2 before Gson sees it.
                    JSONArray jsonArray = new JSONArray(response.toString());
                    // A TypeToken subclass carries the generic ArrayList<CityBean> type to Gson,
                    // which a plain class literal cannot do because of erasure.
                    List<CityBean> cityBeanList = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(),new TypeToken<ArrayList<CityBean>>(){}.getType());
                    listener.onSuccessOfCityListing(cityBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfCityListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // A failed city request hides progress and reports through onFailureOfCityListing.
                listener.onHideProgress();
                listener.onFailureOfCityListing(message, code);
            }
        });
    }

    @Override
    public void getUserDetails(Context context, UUID userId, boolean isShow, final ProfileFinishListener listener) {
        if (isShow){
            listener.onShowProgress();
        }
        // The GET goes through the JSON-object request helper with an empty body, and the reply is
        // parsed as a single user object.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, ApiList.getUserById(userId), new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                // Keep the current API token across the refreshed user model
                String apiToken = "";
                if (UserModel.getInstance() != null) {
                    apiToken = UserModel.getInstance().getUserApiToken();
                } else {
                    new UserModel();
                }
                // Gson builds a fresh UserModel from the whole reply. Anything held only on the
                // old model, such as the token, must therefore be copied across, which the next
                // line does.
                UserModel userModel = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<UserModel>() {
                }.getType());
                userModel.setUserApiToken(apiToken);
                // The new model is stored before the listener is notified.
                UserModel.setUserModel(userModel);
                listener.onSuccessOfGetUserDetails();
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfGetUserDetails(message, code);
            }
        });
    }

    @Override
    public void updateUserDetails(Context context, UUID userId, JSONObject jsonObject, boolean isShow, final ProfileFinishListener listener) {
        if (isShow){
            listener.onShowProgress();
        }
        // A PATCH with the caller's JSON as body; the reply is treated as the updated user and
        // handled the same way as the fetch above.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, ApiList.getUserById(userId), jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                String apiToken = "";
                if (UserModel.getInstance() != null) {
                    apiToken = UserModel.getInstance().getUserApiToken();

                } else {
                    new UserModel();
                }
                UserModel userModel = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<UserModel>() {
                }.getType());
                userModel.setUserApiToken(apiToken);
                UserModel.setUserModel(userModel);
                listener.onSuccessOfUpdateUserDetails();
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // The listener has no failure callback specific to updates, so update errors
                // arrive as onFailureOfGetUserDetails.
                listener.onFailureOfGetUserDetails(message, code);
            }
        });
    }

    @Override
    public void getIsUserEditable(Context context, boolean isShow, ProfileFinishListener listener) {
        if (isShow){
            listener.onShowProgress();
        }
        // Settings are requested with a where filter on masterdetailId, set to a fixed id appended
        // to the query string.
        String url = ApiList.getSettings() + "?filter[where][masterdetailId]=601f12f4-81ef-47dc-9c85-087272d23998";
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {

            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                if (response != null) {
                    // Utils.getSettingStatus is asked for the IS_USEREDITABLE entry of the
                    // returned settings, and its boolean goes straight to the listener.
                    listener.onSuccessOfIsUserEditable(Utils.getSettingStatus(response.toString(), "IS_USEREDITABLE"));
                } else {
                    // A null reply is reported as a generic failure with an empty message and code
                    // 0.
                    listener.onFailure("", 0);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }

    @Override
    public void updateNotificationStatus(Context context, boolean isShow, UUID userId, boolean isNotificationTrue, final ProfileFinishListener listener) {
        if (isShow){
            listener.onShowProgress();
        }
        String notificationStatusUrl = ApiList.updateNotificationStatus(userId);
        // The request body comes from WebserviceConstant.setIsPushNotification, built for the
        // wanted on or off state.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, notificationStatusUrl, WebserviceConstant.setIsPushNotification(isNotificationTrue), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    // The reply's pushnotification integer maps to a boolean: 1 means on and any
                    // other value means off, so both 0 and 2 give false. Without that key, a
                    // localized error goes to onFailure with code 0.
                    if (jsonObject.has("pushnotification")) {
                        int pushNotification = jsonObject.getInt("pushnotification");
                        listener.onSuccessOfNotificationStatus(pushNotification == 1);
                    } else {
                        listener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_notification_status_responce_error), 0);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or a pushnotification value that is not an
                    // integer, is only printed here. After onHideProgress the listener then gets
                    // no result call.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }

    @Override
    public void getNotificationStatus(Context context, boolean isShow, UUID userId, final ProfileFinishListener listener) {
        if (isShow) {
            listener.onShowProgress();
        }
        String notificationStatusUrl = ApiList.getNotificationStatus(userId);
        // Parses the reply the same way as the update above, but the result goes to
        // onSuccessOfGetNotificationStatus, so a load and a change reach different callbacks.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, notificationStatusUrl, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                listener.onHideProgress();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    if (jsonObject.has("pushnotification")) {
                        int pushNotification = jsonObject.getInt("pushnotification");
                        listener.onSuccessOfGetNotificationStatus(pushNotification == 1);
                    } else {
                        listener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_notification_status_responce_error), 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }

    @Override
    public void uploadProfileImage(Context context, String picturePath, boolean isDialog, ProfileFinishListener finishListener) {
        if (isDialog){
            finishListener.onShowProgress();
        }
        String uploadImagePath = ApiList.uploadProfileImage();
        // A multipart POST of the file at picturePath; the reply is read for the stored file
        // names.
        RestClient.getInstance().getVolleyMultiPartRequest(context, Request.Method.POST, true, uploadImagePath, picturePath, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                Log.d("uploadProductImageTest",""+response.toString());
                String imageName = "";
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // The last uploaded file name becomes the profile picture
                    if (jsonObject.has("result")) {
                        // If any level of result.files.productpic is missing, a JSONException is
                        // thrown and the catch below turns it into a failure. If the array holds
                        // a.jpg then b.jpg, b.jpg is kept.
                        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONObject("files").getJSONArray("productpic");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            imageName = json_data.getString("name");
                        }
                    }
                    // If the upload gave no name, the profile PATCH is skipped, progress is
                    // hidden and a failure is reported.
                    if (imageName != null && !imageName.isEmpty()){
                        // The target user is read from the current UserModel, so one must be set
                        // before an upload.
                        String url = ApiList.setProfilePic(UserModel.getInstance().getUserId());
                        JSONObject jsonObject_Image = new JSONObject();
                        jsonObject_Image.put("id", UserModel.getInstance().getUserId());
                        jsonObject_Image.put("profilepic", imageName);
                        // An effectively final copy is made, because the inner observer below can
                        // only capture such variables.
                        String finalImageName = imageName;
                        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonObject_Image, true, new DataObserver() {
                            @Override
                            public void onSuccess(Object response) {
                                // There is no success callback for uploads; on success the
                                // listener sees only onHideProgress.
                                finishListener.onHideProgress();
                                Log.d("setProductImageTest",""+response.toString());
                                // The local model is changed only after the server accepts the new
                                // picture name, and stored again so that the change is kept.
                                UserModel userModel = UserModel.getInstance();
                                if (userModel != null) {
                                    userModel.setProfilepic(finalImageName);
                                    UserModel.setUserModel(userModel);
                                }
                            }

                            @Override
                            public void onFailure(String message, int code) {
                                finishListener.onHideProgress();
                                finishListener.onFailure(message, code);
                            }
                        });

                    }else {
                        finishListener.onHideProgress();
                        finishListener.onFailure(StringUtils.getAppKeyValue(context, R.string.msg_something_went_wrong), 0);
                    }
                } catch (JSONException e) {
                    finishListener.onHideProgress();
                    e.printStackTrace();
                    finishListener.onFailure(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(String message, int code) {
               // Here the failure is sent before progress is hidden, which is the reverse of the
               // other handlers.
               finishListener.onFailure(message, code);
                finishListener.onHideProgress();
            }
        });
    }
}

/*
 * Declares the profile network operations. Each takes a Context and a flag that decides whether
 * onShowProgress is sent before the request, and each reports back only through the listener it is
 * given.
 */
package com.brisavan.base.profile;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

public interface ProfileInteractor {
    void getCityListing(Context context, boolean isShow, ProfileFinishListener listener);
    void getUserDetails(Context context,UUID userId, boolean isShow,final ProfileFinishListener listener);
    void updateUserDetails(Context context,UUID userId,JSONObject jsonObject,boolean isShow,final ProfileFinishListener listener);
    void getIsUserEditable(Context context,boolean isShow,final ProfileFinishListener listener);
    void updateNotificationStatus(Context context,boolean isShow,UUID userId,boolean isNotificationTrue,final ProfileFinishListener listener);
    void getNotificationStatus(Context context,boolean isShow,UUID userId,final ProfileFinishListener listener);
    /**
     * Here the progress flag is named isDialog, and picturePath names a local file to upload.
     */
    void uploadProfileImage(Context context,String picturePath, boolean isDialog,ProfileFinishListener finishListener);
}

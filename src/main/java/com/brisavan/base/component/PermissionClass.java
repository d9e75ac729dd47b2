package com.brisavan.base.component;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brisavan.base.application.MyApplication;

/**
 * Runtime permission checks and requests. The listener set before a request is told the result
 * when the activity passes it on from onRequestPermissionsResult.
 */
public class PermissionClass {

    public static final int PERMISSION_CAMERA = 101;
    public static final int PERMISSION_READ_WRITE_EXTERNAL_STORAGE = 102;

    private static PermissionListener permissionListener;

    public static void setSuccessListener(PermissionListener listener) {
        permissionListener = listener;
    }

    public static String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getReadWritePermission() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Calls the listener's onSuccess when every requested permission was granted, onFailure
     * otherwise.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCode != PERMISSION_CAMERA && requestCode != PERMISSION_READ_WRITE_EXTERNAL_STORAGE) {
            return;
        }
        // LanguageActivity passes its results on without having set a listener.
        if (permissionListener == null) {
            return;
        }
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (isAllGranted(grantResults)) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * Same as the four-argument form; the extra value is not used.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity, int type) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    private static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }
}

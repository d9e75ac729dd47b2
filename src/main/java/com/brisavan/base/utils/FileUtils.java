package com.brisavan.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.brisavan.base.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked or captured images and for downloads that are shared afterwards.
 */
public class FileUtils {

    /**
     * The folder, under the storage root, that holds the app's own photos and downloads.
     */
    public static String DIRECTORY_NAME = "Catalogue";

    /**
     * Returns a file path for the uri. A file uri gives its own path. A content uri (a picked
     * document or gallery image) is copied into the cache folder and the copy's path is returned.
     * Returns null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String name = getDisplayName(context, uri);
            if (name == null || name.isEmpty()) {
                name = "file_" + System.currentTimeMillis();
            }
            File file = new File(context.getCacheDir(), name);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                return null;
            }
            return file.getAbsolutePath();
        }
        return uri.getPath();
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    String name = cursor.getString(index);
                    // Only the last part is kept, so the copy stays inside the cache folder.
                    return name == null ? null : new File(name).getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The last path segment of the url, without its query, for example "brochure.pdf" for
     * "https://host/download/brochure.pdf?access_token=x".
     */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0) {
            path = path.substring(0, fragment);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The folder downloads are saved in, created when missing: DIRECTORY_NAME under the app's
     * files folder from Android Q on, under the external storage root before. Returns null when
     * the folder cannot be created.
     */
    public static String getOutputMediaFilePath() {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root = MyApplication.getInstance().getFilesDir();
        } else {
            root = Environment.getExternalStorageDirectory();
        }
        File folder = new File(root, DIRECTORY_NAME);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        return folder.getAbsolutePath();
    }
}

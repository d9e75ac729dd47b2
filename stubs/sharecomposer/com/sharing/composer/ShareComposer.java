// Stand-in for the com.sharing.composer library's ShareComposer, written from this app's calls:
// new ShareComposer(Context), shareText(title, text, type), shareTextWithFile(title, text, type, paths).
package com.sharing.composer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares text, with or without files, through the system chooser titled with the given title.
 * Files are handed out as content URIs of the androidx FileProvider whose authority is the app's
 * package name followed by ".sharecomposer.fileprovider"; the app's manifest declares it.
 */
public class ShareComposer {

    private final Context context;

    public ShareComposer(Context context) {
        this.context = context;
    }

    public void shareText(String title, String text, TextMimeType mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType.mimeType);
        putText(intent, text, mimeType);
        startChooser(intent, title);
    }

    /**
     * Shares the text with the files at the given paths: one file goes as ACTION_SEND, several as
     * ACTION_SEND_MULTIPLE, none as plain text like shareText.
     */
    public void shareTextWithFile(String title, String text, TextMimeType mimeType, String[] filePaths) {
        if (filePaths.length == 0) {
            shareText(title, text, mimeType);
            return;
        }
        String authority = context.getPackageName() + ".sharecomposer.fileprovider";
        ArrayList<Uri> uris = new ArrayList<>();
        for (String filePath : filePaths) {
            uris.add(FileProvider.getUriForFile(context, authority, new File(filePath)));
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // The files may be of any type, so receivers of any type are offered.
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        putText(intent, text, mimeType);
        startChooser(intent, title);
    }

    private static void putText(Intent intent, String text, TextMimeType mimeType) {
        if (mimeType == TextMimeType.HTML) {
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
            intent.putExtra(Intent.EXTRA_HTML_TEXT, text);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
    }

    private void startChooser(Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

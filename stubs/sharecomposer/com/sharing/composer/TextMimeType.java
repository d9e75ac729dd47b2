// Stand-in for the com.sharing.composer library's TextMimeType, written from this app's calls
// (TextMimeType.TEXT passed to ShareComposer).
package com.sharing.composer;

/**
 * The MIME type of the text a ShareComposer shares.
 */
public enum TextMimeType {
    TEXT("text/plain"),
    HTML("text/html");

    final String mimeType;

    TextMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

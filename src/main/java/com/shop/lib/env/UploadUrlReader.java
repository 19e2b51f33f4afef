package com.shop.lib.env;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reads the address of the upload server, at start (App.initServerUrls appends the upload path).
 * <p>
 * The server switch may store it in the SharedPreferences file {@value BaseUrlReader#PREFS_NAME}
 * under the key {@value #KEY_UPLOAD_URL}; without it, uploads go to the server that
 * {@link BaseUrlReader} reads (the stored base URL, else the compiled default).
 */
public class UploadUrlReader {

    /** Key of the upload server address. */
    public static final String KEY_UPLOAD_URL = "upload_url";

    public static String read(Context context) {
        String stored = BaseUrlReader.prefs(context).getString(KEY_UPLOAD_URL, null);
        return TextUtils.isEmpty(stored) ? BaseUrlReader.read(context) : stored.trim();
    }
}

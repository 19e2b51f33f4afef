package com.shop.lib.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.event.ApiConstants;

/**
 * Reads the server address the app talks to, at start (App.initServerUrls).
 * <p>
 * The server switch (com.cyvitec.ipchange.activity.IpChangeActivity) stores the address the user
 * chose in the SharedPreferences file {@value #PREFS_NAME} under the key {@value #KEY_BASE_URL},
 * as a URL ("http://10.0.2.2:8080") or a bare host and port ("10.0.2.2:8080", App adds "http://").
 * It takes effect at the next start. With nothing stored, the compiled default
 * {@link ApiConstants#baseUrl} is used.
 */
public class BaseUrlReader {

    /** SharedPreferences file shared with the server switch. */
    public static final String PREFS_NAME = "ip_change";
    /** Key of the server address (base URL). */
    public static final String KEY_BASE_URL = "base_url";

    public static String read(Context context) {
        String stored = prefs(context).getString(KEY_BASE_URL, null);
        return TextUtils.isEmpty(stored) ? ApiConstants.baseUrl : stored.trim();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

/*
 * Caches the installed app's version name and code in static fields. init must run before the
 * getters return real values; until then they return an empty name and 0.
 */
package com.shop.lib.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version once at start (App.initServerUrls).
 */
public class AppInfoInit {

    private static String versionName = "";
    private static long versionCode;

    public static void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            // Takes the int versionCode field. If the package lookup fails, both values are reset
            // to an empty name and 0.
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            versionCode = 0;
        }
    }

    public static String getVersionName() {
        return versionName;
    }

    public static long getVersionCode() {
        return versionCode;
    }
}

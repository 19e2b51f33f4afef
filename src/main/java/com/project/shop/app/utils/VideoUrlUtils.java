package com.project.shop.app.utils;

import android.net.Uri;

/**
 * Turns a video address as the server gives it into one the player can open: parse reads it
 * (surrounding blanks dropped), toPlayUrl writes it back with each path segment percent-encoded
 * (e.g. "video/my clip.mp4" becomes "video/my%20clip.mp4").
 */
public class VideoUrlUtils {

    public static Uri parse(String url) {
        return Uri.parse(url == null ? "" : url.trim());
    }

    public static String toPlayUrl(Uri uri) {
        Uri.Builder builder = uri.buildUpon().path(null);
        for (String segment : uri.getPathSegments()) {
            builder.appendPath(segment);
        }
        return builder.build().toString();
    }
}

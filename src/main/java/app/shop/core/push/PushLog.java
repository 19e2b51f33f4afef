/*
 * Thin static wrappers that pass a tag and message straight to android.util.Log at debug, info,
 * warning and error level.
 */
package app.shop.core.push;

import android.util.Log;

/**
 * Log output of the push receivers.
 */
public class PushLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

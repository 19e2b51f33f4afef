/*
 * Boolean preference accessors over PrefsStore; getBoolean returns defValue itself whenever the
 * key is absent, without reading the stored value.
 */
package app.privacy;

import android.content.Context;

import app.prefs.PrefsStore;

public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (PrefsStore.contains(context, key)) {
            return PrefsStore.getBoolean(context, key, defValue);
        } else {
            return defValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsStore.put(context, key, value);
    }
}

/*
 * Boolean wrapper over PrefsStore: reads return the given default when the key is absent, and
 * writes go through PrefsStore.put, which commits synchronously.
 */
package app.prefs;

import android.content.Context;

public class BoolPrefs {

    public static boolean getBoolean(Context context, String name, boolean defaultVaue) {
        if (PrefsStore.contains(context, name)) {
            return PrefsStore.getBoolean(context, name, defaultVaue);
        } else {
            return defaultVaue;
        }
    }

    public static void putBoolean(Context context, String name, boolean value) {
        PrefsStore.put(context, name, value);
    }
}

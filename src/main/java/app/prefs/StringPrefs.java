/*
 * String wrapper over PrefsStore: getString returns the default when the key is absent, and
 * putString goes through PrefsStore.put, so a null value matches no branch there and stores
 * nothing.
 */
package app.prefs;

import android.content.Context;

public class StringPrefs {
    public static void remove(Context context, String name) {
        PrefsStore.remove(context, name);
    }

    public static String getString(Context context, String name, String defaultVaue) {
        if (PrefsStore.contains(context, name)) {
            return PrefsStore.getString(context, name, defaultVaue);
        } else {
            return defaultVaue;
        }
    }

    public static void putString(Context context, String name, String value) {
        PrefsStore.put(context, name, value);
    }


}

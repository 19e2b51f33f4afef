/*
 * Static helpers over one SharedPreferences file, fetched from the given Context on every call.
 * Reads delegate directly to SharedPreferences. Each write or removal opens its own editor and
 * calls commit, so the change is written synchronously before the method returns.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    /**
     * The typed wrappers call this first so they can tell an absent key apart from a stored value.
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sharedPreferences = getPrefs(context);
        return sharedPreferences.contains(key);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue) ;
    }

    /**
     * Every helper goes through here, so all keys live in the single share_data file; the lint
     * suppression covers the mode constant passed.
     */
    @SuppressLint("WrongConstant")
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_APPEND);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * Dispatches on the runtime type of the value. Null and any other type match no branch and
     * store nothing; for example, a Double is silently dropped. Integer and Long are checked
     * separately, so a long value is stored as a long.
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof String) {
            putString(context, key, (String) value);
        } else if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof Float) {
            putFloat(context, key, (Float) value);
        } else if (value instanceof Long) {
            putLong(context, key, (Long) value);
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns a success flag that goes unused here; each
        // putter below repeats this pattern.
        editor.commit();
    }

    public static void putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Removing an absent key still commits and leaves the stored values unchanged.
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        editor.commit();
    }

}

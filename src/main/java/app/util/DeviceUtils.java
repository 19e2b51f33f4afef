package app.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the device: its Android ID, or "" when the system gives none.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

/* Stand-in for the JPush Android SDK (a push connection with native code, not served here): the service the app subclasses to host the push connection; there is none, so it binds to nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

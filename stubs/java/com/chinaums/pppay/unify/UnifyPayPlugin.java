/*
 * Stand-in for ChinaUMS's UnifyPayPlugin (vendor SDK that hands over to the WeChat or Alipay app, not served here).
 * A billing stand-in answers unpaid: the wallet app the request names is not installed, so nothing is opened and a
 * listener, if one is set, gets result code "1003" (payment client not installed) on the main thread. No payment
 * result ever reaches the app's callback activity.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    public static final String CODE_CLIENT_NOT_INSTALLED = "1003";
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public UnifyPayListener getListener() {
        return listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onResult(CODE_CLIENT_NOT_INSTALLED, "支付客户端未安装");
            }
        });
    }
}

/*
 * Handles JPush broadcast intents by action. Each intent's extras are first logged through
 * bundleToString. Registration, notification, rich-push and connection actions are then logged, a
 * custom message is forwarded through sendMessageBroadcast, and a tapped notification starts
 * InitActivity or MainActivity depending on whether the app has a session manager. All of this
 * runs inside one try whose catch discards any exception, so onReceive never throws to the system.
 */
package com.cyvitec.cloud_shop.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.shop.core.push.PushLog;
import app.util.StringUtils2;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Builds a log string with one newline-prefixed key/value line per bundle entry. It reads the
     * notification id as an int, the connection flag as a boolean, and any other key through the
     * untyped get.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds no line, only a debug log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    PushLog.debug("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }

                // Each JSON field becomes its own line, in the JSON object's key iteration order.
                // For example, the extra {"a":"1","b":"2"} adds "key:cn.jpush.android.EXTRA,
                // value: [a - 1]" and a matching line for b. If the text is not a JSON object, the
                // constructor throws before anything is appended, so this key adds only an error
                // log.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    PushLog.error("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent has no extras bundle, bundleToString throws on null and the catch below
        // ends handling without any log.
        try {
            Bundle bundle = intent.getExtras();
            PushLog.info("JIGUANG-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PushLog.info("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                PushLog.info("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                sendMessageBroadcast(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                PushLog.info("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                PushLog.info("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                PushLog.info("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");

                // Without a session manager the app is routed through InitActivity rather than
                // MainActivity. Both intents carry the full push extras plus MessagePage1990=true.
                if (App.getAppInstance().getSessionManager() == null) {
                    Intent i = new Intent(context, InitActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("MessagePage1990", true);
                    // FLAG_ACTIVITY_NEW_TASK is required because the receiver's Context is not an
                    // Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("MessagePage1990", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                PushLog.info("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The flag is read from the intent itself and defaults to false when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                PushLog.warn("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                PushLog.info("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards a custom message as a local broadcast only while MainActivity.isForeground is true. At
     * any other time the message is not forwarded.
     */
    public final void sendMessageBroadcast(Context context, Bundle bundle) {
        if (MainActivity.isForeground) {
            String messageString = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");

            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", messageString);

            // The extras string is attached only when it parses as a JSON object with at least one
            // field, so "{}" and unparseable text are both dropped. The message text is always
            // put, even when null.
            if (!StringUtils2.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }
            }
            // LocalBroadcastManager delivers only to receivers registered within this app's
            // process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}

/*
 * Decides whether the home ad or home message popup may show, keeping one "id|millis" record per
 * kind in string preferences. A check returns true when no record exists, the id differs from the
 * stored one, or at least the given number of hours has passed. Each true result rewrites the
 * record with the current time, so the wait restarts from the last showing.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.StringPrefs;

/**
 * 首页广告/消息弹出计时工具类：
 * 记录上次弹出的 id 与时间，id 变化或距上次弹出超过指定小时数时再次弹出
 */

public class HomeTimeUtils {

    public static boolean shouldShowAd(Context context, String adId, int hour) {
        String spString = StringPrefs.getString(context, "string.home_ad_time", "");
        if (TextUtils.isEmpty(spString)) {
            saveAdTime(context, adId);
            return true;
        }
        // The pipe is put in a character class because a bare | is regex alternation and would
        // split between every character.
        String[] split = spString.split("[|]");
        String oldAdId = split[0];
        if (!oldAdId.equals(adId)) {
            saveAdTime(context, adId);
            return true;
        }
        long time = Long.parseLong(split[1]);
        long currentTimeMillis = System.currentTimeMillis();
        // A record written 7,200,000 ms ago gives 2.0 hours, so the ad shows again when hour is 2
        // or less.
        float diff = (currentTimeMillis - time) / 3600000f;
        if (diff >= hour) {
            saveAdTime(context, adId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same rules as shouldShowAd under its own key, so the ad and message timers do
     * not affect each other.
     */
    public static boolean shouldShowMsg(Context context, String id, int hour) {
        String spString = StringPrefs.getString(context, "string.home_msg_time", "");
        if (TextUtils.isEmpty(spString)) {
            saveMsgTime(context, id);
            return true;
        }
        String[] split = spString.split("[|]");
        String oldAdId = split[0];
        if (!oldAdId.equals(id)) {
            saveMsgTime(context, id);
            return true;
        }
        long time = Long.parseLong(split[1]);
        long currentTimeMillis = System.currentTimeMillis();
        float diff = (currentTimeMillis - time) / 3600000f;
        if (diff >= hour) {
            saveMsgTime(context, id);
            return true;
        } else {
            return false;
        }
    }

    public static void saveAdTime(Context context, String adId) {
        StringPrefs.putString(context, "string.home_ad_time", adId + "|" + System.currentTimeMillis());
    }

    public static void saveMsgTime(Context context, String id) {
        StringPrefs.putString(context, "string.home_msg_time", id + "|" + System.currentTimeMillis());
    }
}

/*
 * Stand-in for the Agricultural Bank of China pay helper (vendor SDK that hands over to the bank's app, not served
 * here). A billing stand-in answers unpaid: the bank app is not installed, so isAppInstalled is false and startPay
 * opens nothing; the bank app never returns to the result activity.
 */
package abc.pay;

import android.app.Activity;

public class ActivityHelper {
    public static boolean isAppInstalled(Activity activity) {
        return false;
    }

    public static void startPay(Activity activity, String packageName, String resultActivityClass, String method, String tokenId) {
    }
}

/*
 * Stand-in for UnionPay's UPPayAssistEx (vendor payment control with native code, not served here). A billing
 * stand-in answers unpaid: the UnionPay wallet app is not installed, so checkWalletInstalled is false and startPay
 * starts nothing and returns PLUGIN_NOT_FOUND; no payment result ever comes back.
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}

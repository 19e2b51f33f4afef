/*
 * Gates app entry on the privacy agreement through the stored flag boolean.first_launch: while it
 * reads true, a consent dialog appears, and only agreeing writes false so later checks call
 * onAgree directly. Declining opens a second dialog offering agreement, browse-only mode or exit.
 */
package app.privacy;

import android.app.Activity;

/**
 * 功能：隐私协议框架
 */
public class PrivacyAgreement {

    public interface PrivacyCallback {
        // 同意隐私协议
        void onAgree();

        // 仅浏览模式
        void onBrowseOnly();

        // 退出应用
        void onExit();
    }

    // 检查隐私协议
    public static void checkPrivacyAgreement(Activity context, PrivacyCallback callback) {
        // A missing key defaults to true, so a fresh install always sees the dialog.
        boolean isFirstLaunch = PreferenceUtils.getBoolean(context, "boolean.first_launch", true);
        if (isFirstLaunch) {
            showFirstLaunchDialog(context, callback);
        } else {
            callback.onAgree();
        }
    }

    // 首次启动对话框
    public static void showFirstLaunchDialog(Activity context, PrivacyCallback callback) {
        AgreementDialog.newBuilder(context)
            .setActivity(context)
            .setDismissOnClick(true)
            .setPositiveButton("同意", view -> {
                // The flag is written before onAgree, so the agreement is stored even if the
                // callback leaves the screen.
                PreferenceUtils.putBoolean(context, "boolean.first_launch", false);
                callback.onAgree();
            })
            .setNegativeButton("不同意", view -> {
                showBrowseModeDialog(context, callback);
            })
            .create()
            .show();
    }

    // 浏览模式对话框
    public static void showBrowseModeDialog(Activity context, PrivacyCallback callback) {
        PrivacyDialog.newBuilder(context)
            .setActivity(context)
            .setDismissOnClick(true)
            .setPositiveButton("同意协议并继续", view -> {
                PreferenceUtils.putBoolean(context, "boolean.first_launch", false);
                callback.onAgree();
            })
            .setNeutralButton("不同意，进入基础浏览模式", view -> {
                // Browse-only and exit leave the flag true, so the next check shows the first
                // dialog again.
                callback.onBrowseOnly();
            })
            .setThirdButton("不同意，退出应用", view -> {
                callback.onExit();
            })
            .create()
            .show();
    }
}

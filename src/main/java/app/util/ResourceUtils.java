/*
 * Collects Android helpers for phone calls, HTML text, package and version queries, resources, the
 * keyboard and launching other apps. callPhone combines a runtime-permission request, a delayed
 * explanatory dialog and a preference that records denial per device key. Package checks feed
 * launchComponent, which falls back to the market listing when the target app is missing. Activity
 * starts go through ArmsUtils.startActivity.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.prefs.StringPrefs;

import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.cloud_shop.mvp.ui.dialog.PermissionsAdvertDialog;

public class ResourceUtils {

    /**
     * 申请拨打电话权限后直接拨出，延时显示权限说明弹窗
     */
    public static void callPhone(FragmentActivity activity, String phoneNum, int durationMillis) {
        // After 100 ms the timer shows the permission explanation dialog (type 3) unless it has
        // been disposed first.
        CountDownHelper countDownHelper = new CountDownHelper();
        countDownHelper.startDelayed(100L, t -> {
            PermissionsAdvertDialog.showDialog(activity, 3);
            countDownHelper.dispose();
        });

        // 记录被拒绝时的设备标识，相同则不再直接申请
        String saveFlag = "" + StringPrefs.getString(activity, "string.permissionsandroid.permission.CALL_PHONE", null);
        if (!AddressLocator.getDeviceKey().equals(saveFlag)) {
            // The result callback dismisses the dialog, places the call or records the denial, and
            // finally disposes the timer.
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                PermissionsAdvertDialog.dismissCurrent();
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    ArmsUtils.startActivity(intent);
                } else {
                    // Saving the device key here makes later calls on this device take the branch
                    // below instead of prompting again.
                    StringPrefs.putString(activity, "string.permissionsandroid.permission.CALL_PHONE", AddressLocator.getDeviceKey());
                    ArmsUtils.makeText(activity, "拒绝权限");
                }
                if (countDownHelper != null) {
                    countDownHelper.dispose();
                }
            });
            return;
        }

        // After an earlier denial the request is repeated only if the permission has since been
        // granted, for example from system settings.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                PermissionsAdvertDialog.dismissCurrent();
                if (granted == true) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    ArmsUtils.startActivity(intent);
                } else {
                    StringPrefs.putString(activity, "string.permissionsandroid.permission.CALL_PHONE", AddressLocator.getDeviceKey());
                    ArmsUtils.makeText(activity, "拒绝权限");
                }
                if (countDownHelper != null) {
                    countDownHelper.dispose();
                }
            });
        } else {
            // Disposes the delayed task before directing the user to the settings screen.
            countDownHelper.dispose();
            ToastUtils.show("请到设置->应用->权限管理->开启拨打电话！");
        }
    }

    /**
     * 仅仅唤醒拨打电话界面，不直接拨出
     */
    public static void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        ArmsUtils.startActivity(intent);
    }

    /**
     * 从html中获取纯文字文本
     */
    public static String stripHtml(String html) {
        // Returns an empty string for null or empty input.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // FROM_HTML_MODE_COMPACT, available from API 24, separates block elements with single line
        // breaks; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * 获取当前应用程序versionCode值
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前应用程序versionName值
     */
    public static String getVersionName(Context context) {
        // Stays an empty string if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static final int getColor(Context context, int resId) {
        // API 23 and later go through ContextCompat; older versions read the colour directly from
        // resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, resId);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    /**
     * 系统版本号
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取字符串
     */
    public static String getStringSafe(Context context, int resId) {
        // Any exception, such as a missing resource, gives an empty string instead of being
        // thrown.
        String tmp = "";
        try {
            tmp = context.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }

    public static void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached for the keyboard to close.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 检查是否安装了指定包名的应用
     *
     * @param context 上下文
     * @param packageName 包名
     * @return true 已安装，false 未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty package name counts as not installed.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // NameNotFoundException leaves packageInfo null, which means false. From Android 11 the
        // result also depends on the app's package-visibility declarations.
        return packageInfo != null;
    }

    /**
     * 通过市场链接打开应用
     *
     * @param packageName 要打开的应用包名
     */
    public static void openMarket(String packageName) {
        // Every exception from building or starting the intent is caught and printed, so none
        // reaches the caller.
        try {
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            ArmsUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示Toast提示
     *
     * @param message 提示信息
     */
    public static void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 启动指定组件，若未安装则跳转到市场下载
     *
     * @param activity 活动上下文
     * @param packageName 目标应用包名
     * @param className 目标Activity类名
     */
    public static void launchComponent(Activity activity, String packageName, String className) {
        // When the app is missing, the market page for the same package name opens instead.
        if (isPackageInstalled(activity, packageName)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context and run
            // in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArmsUtils.startActivity(intent);
        } else {
            openMarket(packageName);
        }
    }
}

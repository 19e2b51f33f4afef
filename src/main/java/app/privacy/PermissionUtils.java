/*
 * Wraps runtime permission requests around RxPermissions: checkAndRequest shows an explanation
 * dialog for the first requested permission and then asks for every permission. Each refusal is
 * collected, and once the request stream completes the explanation dialog is hidden and
 * PermissionCallback receives either full success or the refused list. Helper methods check a
 * single grant, pick explanation text per permission, and offer a non-cancelable dialog that sends
 * the user to system settings. The explanation dialog is held by PermissionsAdvertDialog, so it
 * stays visible from the request until notifyResult dismisses it.
 */
package app.privacy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.cloud_shop.mvp.ui.dialog.PermissionsAdvertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Set for flows that also need the camera; BASIC_PERMISSIONS below is the same list without
     * CAMERA.
     */
    public static final String[] REQUIRED_PERMISSIONS  = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA
    };
    public static final String[] BASIC_PERMISSIONS  = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * notifyResult calls exactly one of these two methods for each result it delivers.
     */
    public interface PermissionCallback {
        // 权限申请成功
        void onAllGranted();

        // 权限申请失败
        void onPermissionsDenied(@NonNull List<Permission> denied);
    }

    // 显示权限使用说明并申请权限
    public static void checkAndRequest(@NonNull FragmentActivity activity, @NonNull PermissionCallback callback, String... permissions) {
        // Only the first permission chooses the dialog text, and the dialog stays open until
        // notifyResult hides it, so it must be shown before the request starts.
        showRationaleDialog(activity, permissions);
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(@NonNull FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // 失败集合
        final List<Permission> denied = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true); // 调试信息
        // requestEach emits one Permission per requested name, so if CAMERA is refused among three
        // names, denied ends with one entry and the two granted ones are ignored.
        rxPermissions.requestEach(permissions) // `each` 结尾表示单独返回每个权限的结果
            .subscribe(
                permission -> { // 成功时，单独回调每个权限
                    if (!permission.granted) {
                        denied.add(permission);
                    }
                },
                throwable -> { // 失败时回调
                },
                () -> {    // 完成时，所有权限均处理完调用一次
                    // onComplete runs after every permission has emitted, so the callback sees the
                    // whole denied list once, e.g. an empty list when all three
                    // REQUIRED_PERMISSIONS are granted.
                    dispatchResult(callback, denied);
                }
            );
    }

    public static void dispatchResult(PermissionCallback callback, List<Permission> denied) {
        // Forwards unchanged to notifyResult.
        notifyResult(callback, denied);
    }

    public static void notifyResult(PermissionCallback callback, List<Permission> denied) {
        // Dismisses the explanation dialog opened by showRationaleDialog before either callback
        // runs, whatever the outcome.
        hideAdvertDialog();
        // A null list counts the same as an empty one and reports full success.
        if (denied == null || denied.size() == 0) {
            callback.onAllGranted();
        } else {
            callback.onPermissionsDenied(denied);
        }
    }

    /*************************************************************************************/
    /*********************************** 权限辅助方法 ************************************/
    /*************************************************************************************/
    // 是否已授权
    public static boolean isGranted(Context context, String permission) {
        // Reads the current grant state without prompting; true only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // 获取权限使用说明
    public static String getPermissionRationale(Permission permission) {
        // Fallback text for any name not matched below; ACCESS_COARSE_LOCATION, which
        // showRationaleDialog treats as location, gets this text here.
        String reason = "需要SD卡读写权限、定位权限才能正常使用哦。";
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
            reason = "需要获取存储空间权限，用于帮助您保存门店信息。";
        } else if (Manifest.permission.CAMERA.equals(permission.name)) {
            reason = "需要访问你设备上的照片和媒体，用于订单评价上传照片。";
        } else if (Manifest.permission.CALL_PHONE.equals(permission.name)) {
            reason = "需要拨打电话权限，用于帮助您联系配送小哥和客服。";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.name)) {
            reason = "收集您的位置信息将用于定位收货地址，在您每次进入本应用、浏览商品、下单时我们会收集位置信息，并据此向您展示附近可配送门店。";
        }
        return reason;
    }

    // 显示设置权限对话框
    public static void showSettingsDialog(final Activity activity, Permission permission, boolean isFinish, boolean isForce) {
        // A dialog cannot be attached to a null or finishing activity, so nothing is shown in
        // either case.
        if (activity != null && !activity.isFinishing()) {
            // Not cancelable, so the user must pick one of the two buttons; the message comes from
            // getPermissionRationale for the given permission.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(getPermissionRationale(permission))
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Settings is opened first; the activity is finished afterwards only when
                        // isFinish is true.
                        CartAddListener.openSettings(activity);
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isForce) {
                            // With isForce, refusing calls AppManager's killAll instead of only
                            // closing the dialog.
                            AppManager.getAppManager().killAll();
                        }
                    }
                })
                .create();

            dialog.show();
        }
    }

    // 隐藏权限使用说明对话框
    public static void hideAdvertDialog() {
        PermissionsAdvertDialog.dismissCurrent();
    }

    // 显示权限使用说明对话框
    public static void showRationaleDialog(final Context context, String... permissions) {
        // Null or empty input shows nothing.
        if (permissions == null || permissions.length == 0) return;
        // Only the first name picks title and text; e.g. {CAMERA, CALL_PHONE} shows the camera
        // explanation.
        String permission = permissions[0];
        String title = "权限使用说明：";
        // Generic text kept when the first name matches no branch below.
        String content = "需要SD卡读写权限、定位权限才能正常使用哦。";
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            title = "本地存储权限使用说明：";
            content = "需要获取存储空间权限，用于帮助您保存门店信息。";
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            title = "相机权限使用说明：";
            content = "需要访问你设备上的照片和媒体，用于订单评价上传照片。";
        } else if (Manifest.permission.CALL_PHONE.equals(permission)) {
            title = "拨打电话权限使用说明：";
            content = "需要拨打电话权限，用于帮助您联系配送小哥和客服。";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            title = "定位权限使用说明：";
            content = "收集您的位置信息将用于定位收货地址，在您每次进入本应用、浏览商品、下单时我们会收集位置信息，并据此向您展示附近可配送门店。";
        }
        PermissionsAdvertDialog.show(context, title, content);
    }
}

/*
 * Static helpers show a permission explanation at the top of the screen in a plain Dialog built in
 * code. showDialog and showAdvert pick the title and text for a type and call show. show first
 * dismisses whatever the static current field holds, then builds the new dialog, records it there
 * and shows it. Only show, dismissCurrent and hideAdvert dismiss it, so a caller must call
 * dismissCurrent or hideAdvert to take the banner away.
 */
package com.cyvitec.cloud_shop.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner at the top of the screen that says what a permission is used for, shown while Android
 * asks the user for it. One is shown at a time; a new one replaces the current one.
 * Types: 1 storage, 2 camera, 3 phone calls, 4 location.
 */
public class PermissionsAdvertDialog {

    /**
     * The dialog on screen, or null. Because it is static, it keeps the dialog and its context
     * referenced until dismissCurrent clears it.
     */
    private static Dialog current;

    public static void showDialog(Activity activity, int type) {
        switch (type) {
            case 1:
                show(activity, "本地存储权限使用说明：", "需要获取存储空间权限，用于保存和选择图片。");
                break;
            case 2:
                show(activity, "相机权限使用说明：", "需要访问你设备上的照片和媒体，用于订单评价上传照片。");
                break;
            case 3:
                show(activity, "拨打电话权限使用说明：", "需要拨打电话权限，用于帮助您联系配送小哥和客服。");
                break;
            // Every type other than 1, 2 or 3 lands here, so 4 and any unknown type alike get the
            // location text.
            default:
                show(activity, "定位权限使用说明：", "收集您的位置信息将用于定位收货地址，并据此向您展示附近可配送门店。");
                break;
        }
    }

    /**
     * Same as showDialog.
     */
    public static void showAdvert(Activity activity, int type) {
        showDialog(activity, type);
    }

    public static void show(Context context, String title, String content) {
        // Runs before the finishing check, so a call for a finishing activity still removes the
        // old banner and leaves current null.
        dismissCurrent();
        // When the activity is already finishing, nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; example: at a density of 3.0 the padding is 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        layout.addView(titleView);
        layout.addView(contentView);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Not touch-modal and not focusable, so touches outside the banner pass to the windows
            // behind it, and the banner takes no key focus.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Turns off dimming, so the screen behind the banner stays unchanged.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Recorded before show, so a later call can always find and dismiss it.
        current = dialog;
        dialog.show();
    }

    public static void dismissCurrent() {
        // The isShowing check skips a dialog that is already closed; the field is cleared either
        // way.
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }

    public static void hideAdvert() {
        dismissCurrent();
    }
}

package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks the user to log in first: confirm, cancel, and dismiss each reach the callback. */
public class LoginDialogHelper {

    public interface Callback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public static void showLoginDialog(Activity activity, Callback callback) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您还未登录，请先登录")
                .setPositiveButton("去登录", (d, w) -> callback.onConfirm())
                .setNegativeButton("取消", (d, w) -> callback.onCancel())
                .setOnDismissListener(d -> callback.onDismiss())
                .show();
    }
}

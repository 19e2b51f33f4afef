/*
 * Wraps a non-cancelable AlertDialog whose two buttons get null listeners at creation and are
 * rebound once the dialog is shown, from listeners stored in the Builder. A bound button runs its
 * listener and leaves closing to it; a button without a listener dismisses the dialog.
 */
package com.shop.app.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog that says location services are off, with a button to open the settings and one to
 * cancel. Each button calls its listener with the button's view; the listener dismisses.
 */
public class LocationDialog {

    private final AlertDialog dialog;

    private LocationDialog(Builder b) {
        dialog = new AlertDialog.Builder(b.context)
                .setTitle("定位服务未开启")
                .setMessage("请在系统设置中开启定位服务，以便为您推荐附近的门店。")
                .setPositiveButton("去设置", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create();
        // getButton returns null until the dialog has been created on its first show, so binding
        // waits for the show callback.
        dialog.setOnShowListener(d -> {
            bind(DialogInterface.BUTTON_POSITIVE, b.settingsListener);
            bind(DialogInterface.BUTTON_NEGATIVE, b.cancelListener);
        });
    }

    private void bind(int which, View.OnClickListener listener) {
        // This view listener replaces the dialog's own button handler, which would otherwise close
        // the dialog after every press.
        dialog.getButton(which).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            else dialog.dismiss();
        });
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public LocationDialog showDialog() {
        dialog.show();
        return this;
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View.OnClickListener settingsListener;
        private View.OnClickListener cancelListener;

        /**
         * Package-private; callers start from builder(context).
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder setSettingsListener(View.OnClickListener l) { settingsListener = l; return this; }
        /**
         * These aliases store into the same fields as setSettingsListener and setCancelListener.
         */
        public Builder setConfirmListener(View.OnClickListener l) { return setSettingsListener(l); }
        public Builder setOnSettingClickListener(View.OnClickListener l) { return setSettingsListener(l); }
        public Builder setCancelListener(View.OnClickListener l) { cancelListener = l; return this; }
        public Builder setOnCancelClickListener(View.OnClickListener l) { return setCancelListener(l); }

        public LocationDialog build() {
            return new LocationDialog(this);
        }
    }
}

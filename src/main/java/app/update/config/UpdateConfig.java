/*
 * Mutable bag of options for the update flow, covering which feedback the user sees, whether the
 * download is backgrounded and cancelable, notification settings, and optional dialog and listener
 * hooks. Fields are public and also exposed through getters, while the setters return this so
 * calls chain, e.g. new UpdateConfig().setShowDialog(false).setShowToast(false). Default values
 * below apply until a setter or direct assignment changes them.
 */
package app.update.config;

import android.app.NotificationChannel;

import app.update.dialog.UpdateDialogCreator;

import com.cyvitec.cloud_shop.app.update.listener.OnButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import app.update.listener.DownloadListener;

/**
 * 功能：更新配置
 */
public class UpdateConfig {
    public UpdateDialogCreator dialogCreator;
    public NotificationChannel notificationChannel;
    public OnButtonClickListener buttonClickListener;
    /**
     * Default notification id; there is no setter, so it changes only by assigning the field
     * directly.
     */
    public int notificationId = 1011;
    public boolean showDialog = true;
    public boolean downloadInBackground = false;
    public boolean cancelable = true;
    public boolean showToast = true;
    public boolean showNotification = true;
    public List<DownloadListener> downloadListeners = new ArrayList<>();
    /**
     * The four resource ids start at -1; only contentResId has a setter, the other three change
     * only by direct field assignment.
     */
    public int titleResId = -1;
    public int contentResId = -1;
    public int topResId = -1;
    public int buttonResId = -1;

    public int getTitleResId() {
        return titleResId;
    }

    public int getContentResId() {
        return contentResId;
    }

    public int getTopResId() {
        return topResId;
    }

    public int getButtonResId() {
        return buttonResId;
    }

    public UpdateDialogCreator getDialogCreator() {
        return dialogCreator;
    }

    public NotificationChannel getNotificationChannel() {
        return notificationChannel;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public List<DownloadListener> getDownloadListeners() {
        // Returns the live list, not a copy, so a caller adding to it changes this config.
        return downloadListeners;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isDownloadInBackground() {
        return downloadInBackground;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Null is accepted and simply replaces any earlier listener.
     */
    public UpdateConfig setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.buttonClickListener = onButtonClickListener;
        return this;
    }

    public UpdateConfig setContentResId(int resId) {
        this.contentResId = resId;
        return this;
    }

    public UpdateConfig setShowDialog(boolean show) {
        this.showDialog = show;
        return this;
    }

    public UpdateConfig setDownloadInBackground(boolean background) {
        this.downloadInBackground = background;
        return this;
    }

    public UpdateConfig setDialogCreator(UpdateDialogCreator dialogCreator) {
        this.dialogCreator = dialogCreator;
        return this;
    }

    public UpdateConfig setShowToast(boolean show) {
        this.showToast = show;
        return this;
    }

    /**
     * Appends without a duplicate check, so adding the same listener twice registers it twice.
     */
    public UpdateConfig addDownloadListener(DownloadListener downloadListener) {
        this.downloadListeners.add(downloadListener);
        return this;
    }

    public UpdateConfig setShowNotification(boolean show) {
        this.showNotification = show;
        return this;
    }

    public UpdateConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}

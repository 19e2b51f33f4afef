/*
 * Runs an app update as a chain of steps on a per-Context singleton. Setters store the offer, and
 * start() compares its version code with the installed one, then either downloads at once or asks
 * first. download() fetches the apk on a worker thread, and install() hands the file to the
 * package installer on the main thread. Listener callbacks during a download are posted to the
 * main thread through each(). The volatile downloading flag stops a second download from starting
 * while one is running.
 */
package core.shop.common.app.update.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.update.config.UpdateConfig;
import app.update.listener.DownloadListener;
import app.util.ToastUtils;

import com.cyvitec.cloud_shop.app.update.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Updates the app: start() offers the new version (when its version code is above the installed
 * one) in a dialog, downloads the apk on "立即更新" and opens the installer. The UpdateConfig says
 * whether to ask (showDialog; otherwise the download starts at once), whether the dialog may be
 * declined (cancelable, and not for a forced update, downloadInBackground), whether to toast, and
 * who hears the buttons and the download. A dialogCreator, when set, shows its own dialog instead.
 * The apk goes to the app's external files (or its cache) folder under the given file name; it is
 * installed through the FileProvider "&lt;package&gt;.fileprovider".
 */
public class ApkDownloader {

    /**
     * Values passed to onDownloadStateChanged for start, completion and failure.
     */
    public static final int STATE_START = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;

    private static ApkDownloader instance;

    private final Context context;
    /**
     * Carries listener calls and the installer launch from the download thread onto the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private String fileName = "update.apk";
    private String url;
    private int iconResId;
    /**
     * Download toasts appear only when both this and config.isShowToast() are true.
     */
    private boolean notify = true;
    private UpdateConfig config = new UpdateConfig();
    private int versionCode;
    private String versionName;
    private String apkSpace;
    private String packageName;
    private String description;
    /**
     * Volatile because download() sets it on the caller's thread and the worker thread clears it;
     * the next download() must see the cleared value.
     */
    private volatile boolean downloading;

    private ApkDownloader(Context context) {
        this.context = context;
    }

    public static synchronized ApkDownloader getInstance(Context context) {
        // Compared by identity: a call with another Context replaces the instance, so settings
        // made on the earlier one do not carry over.
        if (instance == null || instance.context != context) {
            instance = new ApkDownloader(context);
        }
        return instance;
    }

    public static ApkDownloader with(Context context) {
        return getInstance(context);
    }

    public ApkDownloader setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ApkDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApkDownloader setNotificationIcon(int resId) {
        iconResId = resId;
        return this;
    }

    public ApkDownloader setIconResId(int resId) {
        return setNotificationIcon(resId);
    }

    /** Silent: no toasts about the download. */
    public ApkDownloader setSilent(boolean silent) {
        notify = !silent;
        return this;
    }

    public ApkDownloader setNotify(boolean notify) {
        this.notify = notify;
        return this;
    }

    public ApkDownloader setUpdateConfig(UpdateConfig config) {
        this.config = config;
        return this;
    }

    public ApkDownloader setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public ApkDownloader setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public ApkDownloader setApkSpace(String apkSpace) {
        this.apkSpace = apkSpace;
        return this;
    }

    public ApkDownloader setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ApkDownloader setDescription(String description) {
        this.description = description;
        return this;
    }

    public ApkDownloader setLogMsg(String logMsg) {
        return setDescription(logMsg);
    }

    public void start() {
        // Nothing happens without a URL, or when the offered code is not above the installed one.
        // For example, offered 12 against installed 12 returns here, while 13 proceeds.
        if (TextUtils.isEmpty(url) || versionCode <= installedVersionCode()) {
            return;
        }
        if (!config.isShowDialog()) {
            download();
            return;
        }
        // For example, versionName "2.1", description "Fixes" and apkSpace "15MB" give the title
        // with " 2.1" appended and the content "Fixes" followed by a size line with 15MB.
        String title = "发现新版本" + (versionName == null ? "" : " " + versionName);
        String content = (description == null ? "" : description)
                + (TextUtils.isEmpty(apkSpace) ? "" : "\n大小：" + apkSpace);
        // A dialog creator takes over the whole prompt and receives a starter whose start()
        // downloads; the Activity check below is then skipped.
        if (config.getDialogCreator() != null) {
            config.getDialogCreator().showUpdateDialog(title, content, new DownloadListenerStarter());
            return;
        }
        // The built-in dialog needs a live Activity. With any other Context, or with a finishing
        // Activity, the offer is dropped without notice.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // For a forced update or a background download, the dialog cannot be cancelled with back
        // or an outside touch and has no decline button.
        boolean mayDecline = config.isCancelable() && !config.isDownloadInBackground();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(mayDecline)
                .setPositiveButton("立即更新", (d, w) -> {
                    click(OnButtonClickListener.UPDATE);
                    download();
                });
        if (mayDecline) {
            builder.setNegativeButton("以后再说", (d, w) -> {
                // Declining reports CANCEL to the button listener and calls cancel() on every
                // configured download listener; no download starts.
                click(OnButtonClickListener.CANCEL);
                for (DownloadListener l : config.getDownloadListeners()) {
                    l.cancel();
                }
            });
        }
        builder.show();
    }

    private void click(int id) {
        if (config.getButtonClickListener() != null) {
            config.getButtonClickListener().onButtonClick(id);
        }
    }

    /** Starts the download when a custom dialog calls start() on it. */
    private class DownloadListenerStarter implements DownloadListener {
        @Override
        public void start() {
            download();
        }

        @Override
        public void onDownloadProgress(int totalSize, int downloadedSize) {
        }

        @Override
        public void onDownloadFinished(File file) {
        }

        @Override
        public void onDownloadFailed(Exception e) {
        }

        /**
         * Lets a decline in a custom dialog reach the configured listeners the same way the
         * built-in decline does.
         */
        @Override
        public void cancel() {
            for (DownloadListener l : config.getDownloadListeners()) {
                l.cancel();
            }
        }
    }

    private void download() {
        // Blocks a second tap or a second start() while a worker is running; the flag is cleared
        // on both success and failure.
        if (downloading) {
            return;
        }
        downloading = true;
        if (notify && config.isShowToast()) {
            ToastUtils.show("正在后台下载新版本");
        }
        // Posted to the main thread, so listeners hear the start after this method has returned.
        each(l -> {
            l.start();
            l.onDownloadStateChanged(STATE_START);
        });
        new Thread(() -> {
            // Falls back to the internal cache when external storage is unavailable. An existing
            // file with the same name is overwritten.
            File dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getCacheDir();
            File apk = new File(dir, fileName);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-success status or a missing body becomes an IOException, so it takes the
                // same failure path as a network error.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Example: total 1000 and done 256 give percent 25. When the server sends
                        // no length, total is -1, percent stays 0, and only the first chunk
                        // reports progress.
                        final int t = (int) total;
                        final int d = (int) done;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reports only when the whole-number percent changes, so progress posts
                        // follow percent steps rather than every 8 KB read.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            each(l -> {
                                l.onDownloadProgress(t, d);
                                l.onPercentChanged(percent);
                            });
                        }
                    }
                }
                // Cleared before the results are posted, so a later start() can download again.
                downloading = false;
                each(l -> {
                    l.onDownloadFinished(apk);
                    l.onDownloadStateChanged(STATE_DONE);
                });
                // Queued after the finished callbacks on the same handler, so listeners hear
                // onDownloadFinished before the installer opens.
                main.post(() -> install(apk));
            } catch (IOException | RuntimeException e) {
                downloading = false;
                each(l -> {
                    l.onDownloadFailed(e);
                    l.onDownloadStateChanged(STATE_FAILED);
                });
                if (notify && config.isShowToast()) {
                    ToastUtils.show("下载失败");
                }
            }
        }).start();
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    /**
     * Each call is posted separately and reads the listener list when it runs on the main thread,
     * not when it is queued.
     */
    private void each(Call call) {
        main.post(() -> {
            for (DownloadListener l : config.getDownloadListeners()) {
                call.on(l);
            }
        });
    }

    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // If no installer can be opened or the provider is not set up, the user is shown the
            // saved file's path instead.
            ToastUtils.show("安装包已下载：" + apk.getAbsolutePath());
        }
    }

    /**
     * Reads the code of packageName when it is set, otherwise of this app. A missing package gives
     * 0, so any positive offered code counts as newer.
     */
    private int installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName != null ? packageName : context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

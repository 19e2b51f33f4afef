package app.update.listener;

import java.io.File;

/**
 * Progress of an app update download (ApkDownloader), reported on the main thread: start, then
 * progress (bytes in total and so far, and the percentage), then finished with the file, failed
 * with the error, or cancel when the user declines the update.
 */
public interface DownloadListener {

    void start();

    void onDownloadProgress(int totalSize, int downloadedSize);

    void onDownloadFinished(File file);

    void onDownloadFailed(Exception e);

    void cancel();

    /** The downloaded share in percent (0–100). */
    default void onPercentChanged(int percent) {
    }

    /** ApkDownloader.STATE_*: a download started, finished or failed. */
    default void onDownloadStateChanged(int state) {
    }
}

/*
 * Abstract hook that shows an update dialog from title, content and listener.
 */
package app.update.dialog;

import app.update.listener.DownloadListener;

public abstract class UpdateDialogCreator {
    public abstract void showUpdateDialog(String title, String content, DownloadListener listener);
}

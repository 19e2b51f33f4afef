/*
 * Runnable queued on the UI thread that passes a VideoDurationThread's BannerUrl, with its
 * duration already set, to updateBannerVideoTime.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

/**
 * 用 VideoDurationThread 线程中赋值的 BannerUrl 去更新 UI
 */
public class DurationUpdateTask implements Runnable {

    public final VideoDurationThread thread;

    public DurationUpdateTask(VideoDurationThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.updateBannerVideoTime(thread.url);
    }
}

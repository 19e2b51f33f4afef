/*
 * Background thread that reads one video's duration with MediaUtils and stores it on the shared
 * BannerUrl, then queues a DurationUpdateTask so the activity redraws on the UI thread.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import app.util.MediaUtils;

import com.cyvitec.cloud_shop.mvp.model.entity.BannerUrl;

public class VideoDurationThread extends Thread {
    /**
     * 视频文件的外联
     */
    public final BannerUrl url;

    public final CommodityActivity activity;

    public VideoDurationThread(CommodityActivity activity, BannerUrl bannerUrl) {
        this.activity = activity;
        this.url = bannerUrl;
    }

    @Override
    public void run() {
        long videoTime = MediaUtils.getDuration(url.getUrl());
        url.setVideoTime(videoTime);
        activity.runOnUiThread(new DurationUpdateTask(this));
    }
}

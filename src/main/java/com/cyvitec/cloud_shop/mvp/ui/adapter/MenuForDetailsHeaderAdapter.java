/*
 * Builds the cookbook header pager's pages in code rather than from a layout. The banners are
 * copied from the entry at construction, and the player, video path and duration are fixed then as
 * well. instantiateItem makes one FrameLayout per position, adds it to the container and returns
 * it as the page key. isViewFromObject matches pages by identity, and destroyItem removes that
 * same view.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookPicEntry;

import app.image.ImageLoader2;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Header pages of a cookbook: one page a banner picture. With a video, the first page carries a
 * play label with the video's duration; tapping it shows the page's video player and plays the video.
 */
public class MenuForDetailsHeaderAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * A copy of the entry's banners, so later changes to the entry's own list cannot change the
     * page count under the pager.
     */
    private final List<CookbookPicEntry> banners = new ArrayList<>();
    /**
     * The hosting screen supplies this player; the adapter only shows and starts it. It may be
     * null, and then a tap on the play page does nothing.
     */
    private final JZVideoPlayerStandard videoPlayer;
    private final String videoPath;
    private final String duration;

    public MenuForDetailsHeaderAdapter(Activity activity, CookbookInfoEntry entry, JZVideoPlayerStandard videoPlayer,
                                       String videoPath, String duration) {
        this.activity = activity;
        if (entry != null && entry.getBannerList() != null) banners.addAll(entry.getBannerList());
        this.videoPlayer = videoPlayer;
        this.videoPath = videoPath;
        this.duration = duration;
    }

    private boolean hasVideo() {
        // An empty path counts as no video.
        return videoPath != null && !videoPath.isEmpty();
    }

    @Override
    public int getCount() {
        // Gives at least one page when there is a video, so the play label has a page even with no
        // banners. Example: no banners with a video gives 1 page with a blank picture; 3 banners
        // give 3 pages either way; no banners and no video give 0.
        return Math.max(banners.size(), hasVideo() ? 1 : 0);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A position past the banners, which is only the video-only page, keeps an empty image
        // view.
        if (position < banners.size()) ImageLoader2.loadImage(activity, image, banners.get(position).getPicUrl());
        if (position == 0 && hasVideo()) {
            TextView play = new TextView(activity);
            // A null duration shows the play sign alone.
            play.setText("▶ " + (duration == null ? "" : duration));
            play.setTextColor(0xFFFFFFFF);
            play.setBackgroundColor(0x66000000);
            page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The whole page takes the tap, not just the label.
            page.setOnClickListener(v -> {
                if (videoPlayer == null) return;
                videoPlayer.setVisibility(View.VISIBLE);
                // setUp runs again on every tap, with an empty title, before the video starts.
                videoPlayer.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                videoPlayer.startVideo();
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}

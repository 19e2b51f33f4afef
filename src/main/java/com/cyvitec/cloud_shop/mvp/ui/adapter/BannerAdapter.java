/*
 * Turns each banner URL into a page view. URLs containing ".mp4" become a video player whose
 * thumbnail is loaded from the same URL; any other URL becomes an ImageView filled by Glide. The
 * latest video player is kept so setSoundState can reach it.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.project.shop.app.utils.VideoUrlUtils;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lonn.core.adapter.BaseBannerAdapter;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<String> {
    /**
     * Overwritten by each video item, so it refers only to the most recently created player.
     */
    public JZVideoPlayerStandard player;
    public BannerAdapter(Context context, List<String> data) {
        super(context, data);
    }
    @Override
    public View createItemView(String url, Context context) {
        // A substring test, so "clip.mp4?x=1" also counts as video.
        if (url.contains(".mp4")){
            // A static flag on JZVideoPlayer, so it applies to every player, not just this one.
            JZVideoPlayer.SAVE_PROGRESS = false;
            player = new JZVideoPlayerStandard(context);

            // The parsed play URL feeds the player, while the raw url is still used for the
            // thumbnail load below.
            String  finalPlayUrl = VideoUrlUtils.toPlayUrl(VideoUrlUtils.parse(url));
            player.i(true, finalPlayUrl);
            player.K();
            player.M();
            player.setUp(finalPlayUrl, 0, "");
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(player.thumbImageView);

            JZVideoPlayer.setJzUserAction(null);
            return player;
        }else {
            ImageView iv_pic = new ImageView(context);
            iv_pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(iv_pic);
            return iv_pic;
        }
    }

    /**
     * Does nothing until at least one video item has been created.
     */
    public void setSoundState(int state){
        if (player != null){
            player.setSoundBtn(state);
        }
    }
}

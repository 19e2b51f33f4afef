/*
 * Holds the video player view of one commodity banner video page, looked up once when the holder
 * is created so binding need not search again.
 */
package com.cyvitec.cloud_shop.mvp.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

import cn.jzvd.JZVideoPlayerStandard;

/** Video page of the commodity banner. */
public class BannerVideoHolder extends RecyclerView.ViewHolder {

    public JZVideoPlayerStandard videoPlayer;

    public BannerVideoHolder(View view) {
        super(view);
        videoPlayer = view.findViewById(R.id.video_player);
    }
}

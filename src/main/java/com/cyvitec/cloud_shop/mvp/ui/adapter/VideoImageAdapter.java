/*
 * Shows a gallery of media URLs in which each entry is either a video or a picture.
 * onBindViewHolder picks the mode from the URL. Entries containing ".mp4" use the
 * JZVideoPlayerStandard view with a Glide-loaded thumbnail and start playing at once; all others
 * hide that player and load the URL as an image. The holder bound most recently is kept in
 * currentHolder so setVolume can reach its player, and setUrls swaps the list and redraws
 * everything.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtils;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;

import java.util.List;

public class VideoImageAdapter extends RecyclerView.Adapter<VideoImageAdapter.VideoViewHolder> {

    private List<String> urls;
    private Context context;
    /**
     * Overwritten on each bind, so it tracks the last row bound, which is not necessarily the one
     * on screen.
     */
    private VideoViewHolder currentHolder;

    public VideoImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        currentHolder = holder;
        String url = urls.get(position);
        String urlMessage = "-url==" + url;
        // The choice rests only on the substring ".mp4", so a URL containing it anywhere is
        // treated as a video.
        if (url.contains(".mp4")) {
            holder.getCover().setVisibility(View.VISIBLE);
            holder.getPlayer().setVisibility(View.GONE);
            // The duration comes from MediaUtils for the same URL and is formatted into text
            // before being handed to the player view.
            String duration = MediaUtils.formatDuration(MediaUtils.getDuration(url));
            holder.getCover().i(true, duration);
            holder.getCover().K();
            holder.getCover().M();
            holder.getCover().setUp(url, 0, "");
            holder.getCover().thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Glide gets the application context here, so this thumbnail request follows the
            // application's lifecycle; the image branch uses the adapter's context instead.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(holder.getCover().thumbImageView);
            holder.getCover().setJzUserAction(null);
            // Playback starts during bind, so each video row begins playing as soon as it is
            // bound.
            holder.getCover().startVideo();
        } else {
            holder.getCover().setVisibility(View.GONE);
            holder.getPlayer().setVisibility(View.VISIBLE);
            holder.getPlayer().setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(holder.getPlayer());
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    /**
     * Passes value to setSoundBtn on the last bound row's player; before any row is bound, the
     * call does nothing.
     */
    public void setVolume(int value) {
        String volumeMessage = "--volume--==" + value;
        if (currentHolder != null && currentHolder.getCover() != null) {
            currentHolder.getCover().setSoundBtn(value);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private JZVideoPlayerStandard player;
        private ImageView cover;

        public VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.player);
            cover = itemView.findViewById(R.id.img);
        }

        /**
         * getCover returns the JZVideoPlayerStandard found at R.id.player, and getPlayer returns
         * the ImageView at R.id.img.
         */
        public JZVideoPlayerStandard getCover() {
            return player;
        }

        public ImageView getPlayer() {

            return cover;
        }
    }

    /**
     * Replaces the list reference and redraws all rows; currentHolder keeps pointing at the old
     * row until the next bind.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }
}

/*
 * Feeds a youth Banner carousel with commodity media, where each BannerUrl's type chooses a video
 * page, a group-buy image page or a plain image page. The Banner calls getItemViewType, then
 * onCreateHolder with that type, then onBindView, which loads the media with Glide and, for a
 * video, sets up a JZ player. The last bound video player is kept in a field so that setVideoSound
 * can reach it later. The commodity passed to the constructor is used only for the freight icons
 * on plain image pages.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.HomeTagBinder;
import app.util.MediaUtils;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.BannerUrl;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.ui.viewholder.BannerGroupBuyImageHolder;
import com.cyvitec.cloud_shop.mvp.ui.viewholder.BannerImageHolder;
import com.cyvitec.cloud_shop.mvp.ui.viewholder.BannerVideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CommodityBannerAdapter extends BannerAdapter<BannerUrl, RecyclerView.ViewHolder> {
    public Context context;
    public List<BannerUrl> bannerUrls;
    public Commodity commodity;
    /**
     * The player of the most recently bound video page, or null before any video page has been
     * bound.
     */
    public JZVideoPlayerStandard videoPlayer;

    public CommodityBannerAdapter(Context context, List<BannerUrl> data, Commodity commodity) {
        super(data);
        this.context = context;
        this.bannerUrls = data;
        this.commodity = commodity;
    }

    public List<BannerUrl> getData() {
        return bannerUrls;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the Banner's looping position back to a data index, so the type comes
        // from the real item.
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 have their own holders. Any other value, including 0, falls through to a
        // plain image page.
        if (viewType == 1) {
            return new BannerVideoHolder(BannerUtils.getView(parent, R.layout.l_item_banner_video));
        } else if(viewType==2){
            return new BannerGroupBuyImageHolder(BannerUtils.getView(parent,R.layout.l_item_banner_image_group_buy));
        }
        return new BannerImageHolder(BannerUtils.getView(parent, R.layout.l_item_banner_image));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerUrl data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                // This flag is static, so setting it here affects every JZ player in the process,
                // not only this page.
                JZVideoPlayer.SAVE_PROGRESS = false;
                BannerVideoHolder bannerVideoHolder = (BannerVideoHolder) holder;
                videoPlayer = bannerVideoHolder.videoPlayer;

                // 播放时长不为0时显示格式化时长
                if (data.getVideoTime() != 0) {
                    // MediaUtils formats a nonzero time, and a time of zero is passed to the
                    // player as the literal 00:00.
                    String duration = MediaUtils.formatDuration(data.getVideoTime());
                    videoPlayer.i(true, duration);
                } else {
                    videoPlayer.i(true, "00:00");
                }
                videoPlayer.K();
                videoPlayer.M();
                videoPlayer.setUp(data.getUrl(), 0, "");

                // The thumbnail is loaded from the same URL as the video. Using the application
                // context keeps the request from being tied to the hosting Activity's lifecycle.
                Glide.with(context.getApplicationContext())
                        .load(data.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源数据
                        .priority(Priority.HIGH)
                        .into(videoPlayer.thumbImageView);
                // Clears any static user-action callback that an earlier player left set.
                JZVideoPlayer.setJzUserAction(null);
                break;
            case 2: {
                BannerGroupBuyImageHolder imageHolder = (BannerGroupBuyImageHolder) holder;
                Glide.with(context).load(data.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源数据
                        .priority(Priority.HIGH)
                        .into(imageHolder.imageView);
                break;
            }
            default: {
                // Only plain image pages show freight icons, and they read them from the
                // constructor's commodity, not from the BannerUrl.
                BannerImageHolder imageHolder = (BannerImageHolder) holder;
                Glide.with(context).load(data.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源数据
                        .priority(Priority.HIGH)
                        .into(imageHolder.imageView);

                //商品(独立邮费)绑定
                HomeTagBinder.bindCommodityTags(context,commodity,imageHolder.ivAnotherFreight,
                        imageHolder.ivFreeFreight, imageHolder.ivSmallFreight);
                break;
            }
        }
    }

    /**
     * Does nothing until a video page has been bound. After that, the sound value goes only to the
     * last bound player.
     */
    public void setVideoSound(int sound) {
        JZVideoPlayer player = this.videoPlayer;
        if (player != null) {
            player.setSoundBtn(sound);
        }
    }
}

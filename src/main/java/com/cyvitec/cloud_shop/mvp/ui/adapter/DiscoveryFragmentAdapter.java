/*
 * Binds discovery entries into a two-column grid whose cards share one width and take their height
 * from each picture's own size. Colors are read once from a string-array resource in the
 * constructor. convert paints a random one behind the cover while its image loads without a
 * placeholder.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.RandomUtils;
import app.util.ScaleUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public class DiscoveryFragmentAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {

    public Activity activity;
    public String[] colors;

    public DiscoveryFragmentAdapter(Activity activity, List<DiscoveryFragmentData> data) {
        super(R.layout.item_discovery_fragment, data);
        this.activity = activity;
        colors = activity.getResources().getStringArray(R.array.discovery_colors);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {
        ImageView cover = (helper.getView(R.id.cover));
        // Half the screen minus 9 dp: on a 1080-pixel screen at density 3, 540 - 27 = 513 pixels.
        int cardWidth = ArmsUtils.getScreenWidth(activity) / 2 - ArmsUtils.dip2px(activity, 9);

        int imageHeight = ScaleUtils.scaleSize(item.getDefaultPicWidth(), item.getDefaultPicHeight(), cardWidth);

        cover.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, imageHeight));
        // The colors array must hold an entry for every index RandomUtils.randomInt(7) can return.
        cover.setBackgroundColor(Color.parseColor(colors[RandomUtils.randomInt(7)]));


        //由于控件不是全是正方形，网格图片宽度一致，每个视频图片的高度自适应高度。
        if (item.getDefaultPicType() == 1) {//1 => "图片",
            ImageLoader2.loadImageNoPlaceholder(activity, cover, item.getDefaultPicUrl());
        } else {//2 => "视频"
            ImageLoader2.loadImageNoPlaceholder(activity, cover, item.getDefaultVideoUrl());

        }


        helper.setText(R.id.category_name, item.getCategoryName());
        helper.setText(R.id.discovery_title, item.getCookbookName());

        // The corner mark shows for any type other than 1, the same case that loaded the video URL
        // above.
        helper.setGone(R.id.siccket_corner, item.getDefaultPicType() == 1 ? false : true);

    }


}

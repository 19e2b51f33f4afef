/*
 * Binds each ModelItem into a menu cell, using its label as the title and loading its picture URL
 * into the icon.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.ImageView;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<ModelItem,BaseViewHolder> {

    public HomeMenuAdapter(List<ModelItem> data) {
        super(R.layout.item_image_title,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModelItem item) {
        //设置分区标题内容
        helper.setText(R.id.title, item.getLabel());
        ImageView imageView = helper.getView(R.id.img_icon);

        // The image is requested again on every bind, so a recycled cell always gets the current
        // item's URL.
        ImageLoader2.loadImage(mContext, imageView, item.getPicUrl());
    }
}

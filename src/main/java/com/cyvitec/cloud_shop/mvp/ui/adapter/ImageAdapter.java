/*
 * Shows long images at full screen width. Each view's height is sized from the item's stored width
 * and height before the picture is loaded at low priority.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader2;
import app.util.ScreenUtils2;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.LongPngWH;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LongPngWH,BaseViewHolder> {
    public Context context;


    public ImageAdapter(Context context,List<LongPngWH> images) {
        super(R.layout.wrapper_img_scrap, images);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LongPngWH item) {

        ImageView imageView = helper.getView(R.id.tv_names);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        imageView.getLayoutParams().width = screenWidth;

        // Height keeps the aspect ratio using double math, then truncates: a 1080-wide screen and
        // a 750 by 3000 picture give 4320. A zero picture width makes the division infinite, and
        // the cast turns that into Integer.MAX_VALUE.
        imageView.getLayoutParams().height = (int) ((double) screenWidth * item.getLongPicHeight() / item.getLongPicWidth());
        ImageLoader2.loadImageWithPriority(context,imageView,item.getLongPicUrl(), Priority.LOW);
    }
}

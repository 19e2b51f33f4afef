/*
 * Shows long images at full screen width, with each view's height scaled from the item's stored
 * picture size, and loads them at low priority.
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

public class ImageBuyAdapter extends BaseQuickAdapter<LongPngWH,BaseViewHolder> {
    public Context context;


    public ImageBuyAdapter(Context context, List<LongPngWH> images) {
        super(R.layout.wrapper_img_scrap, images);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LongPngWH item) {

        ImageView imageView = helper.getView(R.id.tv_names);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        imageView.getLayoutParams().width = screenWidth;

        // All-int math, with the product taken before dividing: 1080 × 1999 / 750 gives 2878,
        // dropping the fraction. A zero width throws ArithmeticException, and a product above
        // Integer.MAX_VALUE wraps around.
        imageView.getLayoutParams().height = screenWidth*item.getLongPicHeight()/item.getLongPicWidth();
        ImageLoader2.loadImageWithPriority(context,imageView,item.getLongPicUrl(), Priority.LOW);
    }
}

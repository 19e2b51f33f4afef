/*
 * Shows a row of equal square images, each taking an even share of the screen width. It tells a
 * listener once successful loads reach the number of images in the list. Each bind starts a Glide
 * bitmap load, and its success callback sets the bitmap and bumps loadedCount through
 * checkAllLoaded.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;

import java.util.List;

public class ShareImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface LoadCompleteListener {
        void onAllLoaded();
    }

    public int loadedCount = 0;
    public LoadCompleteListener listener;

    public ShareImageAdapter(List<String> objects) {
        super(R.layout.item_share_image, objects);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = baseViewHolder.getView(R.id.img_comment_pic);
        int width = ScreenUtils2.getScreenWidth(mContext);
        // Width and height both get the screen width divided by the image count. For example, 1080
        // px across three images gives 360 by 360.
        imageView.getLayoutParams().width = width / getData().size();
        imageView.getLayoutParams().height = width / getData().size();

        // 使用Glide加载图片（如果是URL，也可以用其他图片加载库）
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.placeholder_goods);

        Glide.with(mContext)
                .asBitmap()
                .load(s)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(bitmap);
                        checkAllLoaded();
                    }
                });
    }

    /**
     * Counts every successful load, rebinds included. Because the check uses >=, every load after
     * the count reaches the list size calls the listener again.
     */
    public final void checkAllLoaded() {
        loadedCount++;
        if (loadedCount >= getData().size()) {
            if (listener != null) {
                // 所有图片加载完成
                listener.onAllLoaded();
            }
        }
    }

    public void setLoadCompleteListener(LoadCompleteListener listener) {
        this.listener = listener;
    }
}

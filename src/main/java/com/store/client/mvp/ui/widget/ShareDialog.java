/*
 * Offers a one-item share chooser and, when the item is picked, runs the share action captured for
 * it. Three entry points build that action. One delegates to a commodity share helper, one sends a
 * mini-program card with a ready bitmap, and one first loads the picture URL with Glide and sends
 * the card once the bitmap arrives.
 */
package com.store.client.mvp.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;

import app.util.ShareBitmapUtils;
import app.util.WeChatShare;

/**
 * Share sheet: the user picks WeChat and the commodity (or page) goes out as a WeChat mini program
 * card, with a picture made from the commodity, a captured bitmap or the picture URL.
 */
public class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The share runs only when the single item is picked; cancelling or dismissing the chooser
     * does nothing.
     */
    private void choose(Runnable share) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友"}, (d, which) -> share.run())
                .setNegativeButton("取消", null)
                .show();
    }

    public void share(Commodity commodity) {
        choose(() -> ShareBitmapUtils.shareCommodity(activity, commodity));
    }

    public void share(Commodity commodity, Bitmap bitmap) {
        // The title joins name and spec with two spaces. The mini-program path carries the
        // commodity id, so id 42 gives "...product?grouponCommodityId=42".
        if (commodity == null) return;
        String title = commodity.getCommodityName() + "  " + commodity.getCommoditySpec();
        String path = "/pages/groupOrder/product?grouponCommodityId=" + commodity.getCommodityId();
        choose(() -> WeChatShare.getInstance(activity).shareMiniProgram(activity, title, "", bitmap, path));
    }

    public void share(String title, String description, String picUrl, String path) {
        // The card is sent only if the picture loads. If the load fails, no share happens and no
        // message is shown.
        choose(() -> Glide.with(activity).asBitmap().load(picUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WeChatShare.getInstance(activity).shareMiniProgram(activity, title, description, resource, path);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }));
    }
}

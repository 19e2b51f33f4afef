/*
 * Serves the picture selector library's image-loading calls through Glide, reached through
 * getInstance(). Each method starts its own Glide request bound to the given Context and writes
 * the result into the given ImageView; the single INSTANCE is the only shared state. Folder covers
 * and grid cells are fetched at a fixed pixel size and center-cropped, and GIFs are decoded as
 * animations. The callback variant wraps its request in loading-indicator calls.
 */
package com.shop.base.mvp.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done with Glide (one shared instance). Long pictures are
 * shown like any other in the ImageView.
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and every caller
     * gets the same object.
     */
    private static final ImageEngine INSTANCE = new ImageEngine();

    public static ImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        // The callback is optional. When it is given, onShowLoading fires before the request
        // starts, and onHideLoading follows from whichever listener method Glide calls, on failure
        // as well as on success.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide go on to set the error drawable on the ImageView
                // itself; returning true would mean the listener had handled the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Decoded as a bitmap and scaled to 180×180 pixels before center-cropping, so a folder
        // cover is not decoded at full size.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().override(180, 180).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Sized like folder covers but at 200×200, and without asBitmap, so an animated source is
        // loaded as a drawable that can still play in the grid.
        Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop())
                .into(imageView);
    }
}

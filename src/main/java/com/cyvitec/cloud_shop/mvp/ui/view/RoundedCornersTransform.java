/*
 * Glide bitmap transformation that centre-crops to the target size, then paints the crop through a
 * bitmap shader into a pooled ARGB_8888 bitmap as a rounded rectangle. Corners switched off with
 * setCorners are painted back as plain squares. The radius and all four corner flags go into the
 * disk cache key, so differently rounded versions of one image are cached apart.
 */
package com.cyvitec.cloud_shop.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation: centre-crops the image and rounds the chosen corners with the given radius (px). */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;

    /**
     * The radius is in pixels; the context is not used.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * The flags take effect on the next transform; by default all four corners are rounded.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float w = source.getWidth(), h = source.getHeight();
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // square off the corners that stay sharp
        if (!topLeft) canvas.drawRect(0, 0, radius, radius, paint);
        if (!topRight) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!bottomLeft) canvas.drawRect(0, h - radius, radius, h, paint);
        // For example, with radius 20 on a 200 by 100 crop, a sharp bottom-right corner is redrawn
        // as the square from (180, 80) to (200, 100), filled with image pixels by the same shader
        // paint.
        if (!bottomRight) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any change to the radius or a corner flag changes the key, so Glide does not reuse a
        // bitmap that was rounded differently.
        messageDigest.update(("RoundedCornersTransform" + radius + topLeft + topRight + bottomLeft + bottomRight)
                .getBytes(Charset.forName("UTF-8")));
    }
}

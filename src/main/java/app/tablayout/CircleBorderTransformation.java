/*
 * Glide BitmapTransformation that crops a bitmap to a centred circle and draws a ring on it. The
 * constructor converts the border width from dp to pixels with the system display density and
 * prepares a stroke paint. transform() ignores the requested output size and delegates to
 * circleCrop, which cuts a centred square, paints it through a circular shader and then strokes
 * the ring. updateDiskCacheKey folds the stroke width and colour into the cache key, so
 * configurations that differ in those values do not share cached results.
 */
package app.tablayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

// 裁剪为圆形图片并描边
public class CircleBorderTransformation extends BitmapTransformation {

    /**
     * 控制描边粗细
     */
    public float strokeWidth = 0;

    /**
     * Public and mutable. Changing strokeWidth after construction changes the cache key and the
     * crop size, but not this paint's stroke width.
     */
    public Paint borderPaint;

    /**
     * @param borderWidth 描边宽度(dp)
     * @param borderColor 边框颜色
     */
    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        // 转换像素
        strokeWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String id = CircleBorderTransformation.class.getName() + ";" + strokeWidth + ";"
                + (borderPaint != null ? borderPaint.getColor() : 0);
        messageDigest.update(id.getBytes(Key.CHARSET));
    }

    public final Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The square side is the shorter edge minus half the stroke, and x and y centre it. For
        // example, a 200x100 source with a 4-pixel stroke gives size 98, x 51 and y 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (strokeWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap is reused when one of this size is available; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // Android strokes straddle the path, so pulling the radius in by half the stroke keeps
            // the whole ring inside the bitmap edge.
            float borderRadius = r - strokeWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        return result;
    }

}

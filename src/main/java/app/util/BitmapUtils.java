package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap工具类
 */
public class BitmapUtils {

    /**
     * 压缩Bitmap为JPEG格式的字节数组
     *
     * @param bitmap  原始Bitmap
     * @param quality 压缩质量，范围0-100
     * @return 压缩后的字节数组
     */
    public static byte[] compressToJpeg(Bitmap bitmap, int quality) {
        // Quality is passed straight to compress, 0 to 100. The whole encoded image is held in
        // memory.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * 缩放Bitmap到指定宽高
     *
     * @param bitmap       原始Bitmap
     * @param screenWidth  目标宽度
     * @param screenHeight 目标高度
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled independently, so the aspect ratio can change. For example,
        // 200×100 to 100×100 gives factors 0.5 and 1.0.
        float scaleWidth = ((float) screenWidth) / width;
        float scaleHeight = ((float) screenHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}

package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Barcode utils.
 */
public class BarcodeUtils {

    /**
     * Create QR code image with error correction level "H" and no margin.
     *
     * @param text    text to encode
     * @param width   image width in px
     * @param height  image height in px
     * @param logoRes logo drawn in the center, null if no logo is needed
     * @return QR code Bitmap, `null` if failed
     */
    @Nullable
    public static Bitmap createQrCode(String text, int width, int height, @Nullable Drawable logoRes) {
        return encodeQrCodeWithLogo(text, width, height, "UTF-8", "H", "0",
                0xff000000, 0xffffffff, logoRes, 0.3f, null);
    }

    /**
     * Encode a String to a Bitmap QR code with optional Logo using the zxing QR code writer.
     *
     * @param content                      input String
     * @param desiredWidth                 output QR bitmap's width
     * @param desiredHeight                output QR bitmap's height
     * @param charset                      text encoding, e.g. "UTF-8","GBK"
     * @param errorCorrectionLevelStr      fault-tolerant level of QR bitmap eg."H"
     * @param marginSize                   QR bitmap's margin eg."2"
     * @param foregroundColor              QR bitmap's foreground color
     * @param backgroundColor              QR bitmap's background color
     * @param logoDrawable                 Logo 's Drawable object, Logo is in the center of QR bitmap
     * @param logoRatioRelativeToQRCodeBmp Logo's width and height relative to QR bitmap's width and height, e.g. 0.2f
     * @param bitmapForEncoding            if not null, its pixel colors are used for the foreground of the QR bitmap
     * @return QR code Bitmap, `null` if failed
     */
    public static Bitmap encodeQrCodeWithLogo(String content, int desiredWidth, int desiredHeight, String charset, String errorCorrectionLevelStr, String marginSize,
                                              int foregroundColor, int backgroundColor, Drawable logoDrawable,
                                              float logoRatioRelativeToQRCodeBmp,
                                              Bitmap bitmapForEncoding) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (desiredWidth < 0 || desiredHeight < 0) {
            return null;
        }

        try {
           /*
            * Setup QR bitmap's properties
            */
            Hashtable<EncodeHintType, Object> hs = new Hashtable<>();
            if (!TextUtils.isEmpty(charset)) {
                hs.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevelStr)) {
                hs.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevelStr);
            }
            if (!TextUtils.isEmpty(marginSize)) {
                hs.put(EncodeHintType.MARGIN, marginSize);
            }

           /*
            * Prepare bitmap
            */
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(content,
                    BarcodeFormat.QR_CODE, desiredWidth,
                    desiredHeight, hs);
            if (bitmapForEncoding != null) {
                bitmapForEncoding = Bitmap.createScaledBitmap(bitmapForEncoding, desiredWidth, desiredHeight, false);
            }
            int[] pixels = new int[desiredWidth * desiredHeight];
            for (int y = 0; y < desiredHeight; y++) {
                for (int x = 0; x < desiredWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (bitmapForEncoding != null) {
                            pixels[y * desiredWidth + x] = bitmapForEncoding.getPixel(x, y);
                        } else {
                            pixels[y * desiredWidth + x] = foregroundColor;
                        }
                    } else {
                        pixels[y * desiredWidth + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);

           /*
            * Add logo in QR bitmap, if logoDrawable == null, it will directly return bitmap; else add logo in the center of QR bitmap.
            */
            if (logoDrawable != null) {
                int intrinsicWidth = logoDrawable.getIntrinsicWidth();
                int intrinsicHeight = logoDrawable.getIntrinsicHeight();
                Bitmap bitmapOfDrawable = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                        logoDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmapOfDrawable);
                logoDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                logoDrawable.draw(canvas);
                // Attach Logo in QR bitmap
                bitmap = overlayLogo(bitmap, bitmapOfDrawable, logoRatioRelativeToQRCodeBmp);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * <H2>Add logo in the center of QR bitmap.</H2>
     *
     * @param src                   QR bitmap.
     * @param logo                  logo image.
     * @param logoRatioRelativeToQrCodeWidth ratio: (logo size / QR code size), e.g. 0.2f
     * @return QR bitmap with the logo, src if logo is null.
     */
    @Nullable
    public static Bitmap overlayLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float logoRatioRelativeToQrCodeWidth) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        if (logoRatioRelativeToQrCodeWidth < 0 || logoRatioRelativeToQrCodeWidth > 1) {
            logoRatioRelativeToQrCodeWidth = 0.2f;
        }

        int width = src.getWidth();
        int height = src.getHeight();

        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(src, 0, 0, null);

        int cx = width / 2;
        int cy = height / 2;

        float sx = (width * logoRatioRelativeToQrCodeWidth) / logoWidth;
        float sy = (height * logoRatioRelativeToQrCodeWidth) / logoHeight;
        canvas.scale(sx, sy, cx, cy);

        canvas.drawBitmap(logo, cx - logoWidth / 2, cy - logoHeight / 2, null);
        return bmp;
    }


}

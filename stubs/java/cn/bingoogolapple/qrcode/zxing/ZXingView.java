/*
 * Stand-in for BGAQRCode-Android's ZXingView (a camera scanner, not served here): decodes the frame that QRCodeView
 * reads (see there: system property "scan.image") with the served ZXing core, for the kinds of code set by setType.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a frame into text. Its pixels become a ZXing luminance source, which is decoded first with
 * a hybrid binarizer and then, if nothing is found, with a global-histogram one; if both fail, the
 * result is null. The hints try harder, read UTF-8 and limit formats by barcodeType, which
 * defaults to high frequency. CUSTOM with hints passes those hints unchanged, while ALL, or CUSTOM
 * without hints, allows every format.
 */
public class ZXingView extends QRCodeView {
    private BarcodeType barcodeType = BarcodeType.HIGH_FREQUENCY;
    private Map<DecodeHintType, Object> customHints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** hintMap is used only with BarcodeType.CUSTOM. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        this.barcodeType = barcodeType == null ? BarcodeType.HIGH_FREQUENCY : barcodeType;
        this.customHints = hintMap;
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width <= 0 || height <= 0) return null;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = hints();
        try {
            Result result;
            try {
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (ReaderException e) {
                result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            }
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private Map<DecodeHintType, Object> hints() {
        if (barcodeType == BarcodeType.CUSTOM && customHints != null) return customHints;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        List<BarcodeFormat> formats = formats(barcodeType);
        if (formats != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        return hints;
    }

    private static List<BarcodeFormat> formats(BarcodeType type) {
        switch (type) {
            case ONE_DIMENSION:
                return Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                        BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
                        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                        BarcodeFormat.UPC_EAN_EXTENSION);
            case TWO_DIMENSION:
                return Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE,
                        BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);
            case ONLY_QR_CODE:
                return new ArrayList<>(Arrays.asList(BarcodeFormat.QR_CODE));
            case ONLY_CODE_128:
                return new ArrayList<>(Arrays.asList(BarcodeFormat.CODE_128));
            case ONLY_EAN_13:
                return new ArrayList<>(Arrays.asList(BarcodeFormat.EAN_13));
            case HIGH_FREQUENCY:
                return Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13,
                        BarcodeFormat.CODE_128);
            default:
                return null;
        }
    }
}

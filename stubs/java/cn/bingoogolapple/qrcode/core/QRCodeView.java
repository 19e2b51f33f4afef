/*
 * Stand-in for BGAQRCode-Android's QRCodeView (a camera scanner, not served here). The camera is a device: its one
 * frame is the image file that the system property "scan.image" names. When spotting starts with the camera
 * started, the frame is read once and decoded (by the subclass); a decoded text goes to the delegate's
 * onScanQRCodeSuccess on the main thread. With no frame (no property, or a file that can't be read) or a frame with
 * no code, the delegate hears nothing, as with a camera that sees no code. Nothing is drawn.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {
    public static final String FRAME_PROPERTY = "scan.image";

    protected Delegate mDelegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cameraStarted;
    private boolean spotting;
    private final Runnable spotTask = new Runnable() {
        @Override
        public void run() {
            if (!spotting || !cameraStarted || mDelegate == null) return;
            Bitmap frame = readFrame();
            String result = frame == null ? null : processBitmapData(frame);
            if (result != null && !result.isEmpty() && spotting && mDelegate != null) {
                spotting = false;
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraStarted = false;
    }

    public void startSpot() {
        spotting = true;
        handler.removeCallbacks(spotTask);
        handler.post(spotTask);
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spotTask);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The decoded text of a frame, or null when it holds no code the scanner looks for. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private static Bitmap readFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null || !new File(path).isFile()) return null;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}

/*
 * Popup that shows one image with a close button; tapping the image reports the click to a
 * listener. ImagePopupBuilder gathers the listener and URL for the constructor. onCreate inflates
 * the layout, finds the views, sizes the window and image, wires the clicks and starts the image
 * load, in that order because sizing and loading both need the found views.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.cyvitec.cloud_shop.R;

/**
 * 首页广告图
 */
public class ImagePopupDialog extends Dialog implements View.OnClickListener {
    public OnPopupClickListener listener;
    public String imageUrl;

    public ImageView imageView;
    public ImageButton closeButton;

    public ImagePopupDialog(Context context,  OnPopupClickListener listener, String imageUrl) {
        super(context, R.style.imgDialog);
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    public interface OnPopupClickListener {
        void onClick(View view);
    }

    public static class ImagePopupBuilder {
        public Context context;
        public OnPopupClickListener listener;
        public String imageUrl;

        public ImagePopupBuilder(Context context) {
            this.context = context;
        }

        public ImagePopupDialog build() {
            ImagePopupDialog dialog = new ImagePopupDialog(context, listener, imageUrl);
            return dialog;
        }

        public ImagePopupBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ImagePopupBuilder setListener(OnPopupClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public final void bindClick() {
        imageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null or empty URL skips loading, so the image view keeps whatever the layout gives it.
     */
    public final void loadImage() {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadImage(getContext(), imageView, imageUrl);
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams wlp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wlp.width = (int) (width * 0.35);         //宽度占屏幕0.35
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            wlp.width = (int) (width * 0.8);          //宽度占屏幕0.8
        }
        window.setAttributes(wlp);
        //高度为宽度的4/3
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // On a 1080 px portrait screen, the window is 864 px wide and the image 864 * 1.3333334 ≈
        // 1152 px tall. Landscape uses 35% of the width instead, and any other orientation value
        // keeps the existing width.
        params.height = (int) (wlp.width * 1.3333334f);
    }

    public final void initViews() {
        imageView = findViewById(R.id.image);
        closeButton = findViewById(R.id.close_button);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog. Only clicks on something other than the close button
        // reach the listener first, and given bindClick that means the image.
        if (v.getId() != R.id.close_button) {
            if (listener != null) {
                listener.onClick(v);
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_popup);
        initViews();
        setupWindow();
        bindClick();
        loadImage();
    }
}

/*
 * Displays a QR code built from a sale item's return code, in a dialog sized by screen orientation
 * that stays open on outside taps. onCreate finds the views, sizes the window and binds the close
 * button before it renders the code, so the image view exists before the bitmap is set. A Builder
 * carries the context, click listener and item to the constructor.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.util.BarcodeUtils;
import app.util.ScreenUtils2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

// 二维码弹窗
public class QrCodeDialog extends Dialog implements View.OnClickListener {

    public ImageView qrImage;
    public ImageButton closeButton;
    public ViewClickListener listener;
    public SaleItemBean item;

    public QrCodeDialog(Context context, ViewClickListener listener, SaleItemBean item) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        initViews();
        initWindow();
        bindListeners();
        showQrCode();
    }

    public final void initViews() {
        qrImage = findViewById(R.id.id_iv_qr_code);
        closeButton = findViewById(R.id.id_btn_dialog_dismiss);
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        //获取到当前屏幕方向
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Landscape uses 35% of the width and portrait 80%, which is 864 px on a 1080 px wide
        // portrait screen. Any other orientation keeps the style's width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (0.35 * screenWidth);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = (int) (0.8 * screenWidth);
        }
        window.setAttributes(params);
        // Taps outside the window leave the dialog open; this call does not change how the back
        // key cancels it.
        setCanceledOnTouchOutside(false);
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the close button are forwarded to the listener first. Every
        // click, the close button included, then dismisses the dialog.
        if (v.getId() != R.id.id_btn_dialog_dismiss) {
            if (listener != null) {
                listener.onClick(v);
            }
        }
        dismiss();
    }

    public final void showQrCode() {
        // Without an item, or with an empty return code, no bitmap is set and the image view keeps
        // whatever the layout gives it.
        if (item != null && !TextUtils.isEmpty(item.getReturnCode())) {
            generateQrCode(item.getReturnCode());
        }
    }

    public final void generateQrCode(String data) {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.rounded_logo);
        // The code is requested as an 85 x 85 dp square converted to pixels, with the rounded_logo
        // drawable passed along. A null result leaves the image view unchanged.
        Bitmap bitmap = BarcodeUtils.createQrCode(data, ScreenUtils2.dp2px(85), ScreenUtils2.dp2px(85), drawable);
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    public interface ViewClickListener {
        void onClick(View v);
    }

    public static class Builder {
        public ViewClickListener listener;
        public SaleItemBean item;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItem(SaleItemBean item) {
            this.item = item;
            return this;
        }

        public QrCodeDialog build() {
            return new QrCodeDialog(context, listener, item);
        }
    }
}

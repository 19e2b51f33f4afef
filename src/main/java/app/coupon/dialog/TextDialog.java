/*
 * Simple popup showing a title and a message, with one confirm button that closes it.
 * TextDialogBuilder collects the texts for the constructor. onCreate inflates the layout, finds
 * the views, sizes the window, wires the button and fills the text, in that order because each
 * later step uses the views found by initViews.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;

/**
 * 弹文本窗
 */
public class TextDialog extends Dialog implements View.OnClickListener {
    public String title;
    public String message;

    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;

    /**
     * Uses the same dialog style as the image popups; title and message may be null.
     */
    public TextDialog(Context context, String title, String message) {
        super(context, R.style.imgDialog);
        this.title = title;
        this.message = message;
    }

    public static class TextDialogBuilder {
        public Context context;
        public String title;
        public String message;

        public TextDialogBuilder(Context context) {
            this.context = context;
        }

        public TextDialog build() {
            TextDialog dialog = new TextDialog(context, title, message);
            return dialog;
        }

        public TextDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TextDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * Null or empty values are skipped rather than written, so the layout's default title or
     * message stays visible. A builder left without either text therefore still shows something.
     */
    public final void fillText() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Only the width is set; the height stays whatever the window attributes already hold. For
        // example, a 1080 px portrait screen gives 864 px, and an orientation that is neither
        // landscape nor portrait leaves the width untouched.
        int width = dm.widthPixels;
        WindowManager.LayoutParams wlp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wlp.width = (int) (width * 0.35);         //宽度占屏幕0.35
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            wlp.width = (int) (width * 0.8);          //宽度占屏幕0.8
        }
        window.setAttributes(wlp);
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered, so a click from it closes the dialog. The default
        // branch ignores any other view.
        switch (v.getId()) {
            case R.id.btn_confirm: {
                dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        initViews();
        setupWindow();
        bindListeners();
        fillText();
    }
}

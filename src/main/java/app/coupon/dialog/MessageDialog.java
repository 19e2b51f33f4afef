/*
 * Builds a configurable alert with an optional title, a message, cancel and confirm buttons and a
 * close icon. A Builder collects the settings and the constructor copies them into public fields.
 * onCreate sizes the window to 80% of the screen width, applies the settings to the inflated views
 * in initViews, and only then attaches click handlers. Zero colors, zero gravity and non-positive
 * sizes leave the look defined by the layout, and an empty title or content hides that view. Each
 * click dismisses the dialog first and then notifies the matching listener, if one was set.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cyvitec.cloud_shop.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public ConstraintLayout rootLayout;
    public TextView titleView, contentView, cancelButton, confirmButton;
    public ImageView closeButton;
    public View titleDivider, buttonDivider;

    public String title;
    /**
     * Color, gravity, size and style values are read only in initViews, so changing these fields
     * after onCreate has run no longer affects the views.
     */
    public int titleColor, titleGravity, titleSize, titleStyle;

    public String content;
    public int contentColor, contentGravity, contentSize, contentStyle;

    public String cancelText;
    public int cancelColor, cancelSize, cancelStyle;

    public String confirmText;
    public int confirmColor, confirmSize, confirmStyle;

    /**
     * iconMode selects how the close icon is shown (see the switch in initViews); iconRes, when
     * positive, replaces its image.
     */
    public int iconRes, iconMode;

    public boolean cancelVisible, confirmVisible;

    public CancelListener cancelListener;
    public ActionListener confirmListener;
    public CloseListener closeListener;

    /**
     * Copies every builder field once, so later changes to the builder do not reach an already
     * built dialog.
     */
    public MessageDialog(Builder builder) {
        super(builder.context, R.style.MyDialog);
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleGravity = builder.titleGravity;
        this.titleSize = builder.titleSize;
        this.titleStyle = builder.titleStyle;

        this.content = builder.content;
        this.contentColor = builder.contentColor;
        this.contentGravity = builder.contentGravity;
        this.contentSize = builder.contentSize;
        this.contentStyle = builder.contentStyle;

        this.cancelText = builder.cancelText;
        this.cancelColor = builder.cancelColor;
        this.cancelSize = builder.cancelSize;
        this.cancelStyle = builder.cancelStyle;

        this.confirmText = builder.confirmText;
        this.confirmColor = builder.confirmColor;
        this.confirmSize = builder.confirmSize;
        this.confirmStyle = builder.confirmStyle;

        this.iconRes = builder.iconRes;
        this.iconMode = builder.iconMode;

        this.cancelVisible = builder.cancelVisible;
        this.confirmVisible = builder.confirmVisible;

        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
        this.closeListener = builder.closeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        initWindow();
        initViews();
        bindListeners();
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.id_cl_root_layout);
        titleView = findViewById(R.id.id_tv_title);
        contentView = findViewById(R.id.id_tv_content);
        cancelButton = findViewById(R.id.id_tv_dialog_cancel);
        confirmButton = findViewById(R.id.id_tv_dialog_ok);
        closeButton = findViewById(R.id.id_iv_dialog_close);
        titleDivider = findViewById(R.id.id_v_divider_title);
        buttonDivider = findViewById(R.id.id_v_divider_button);
        // title
        if (TextUtils.isEmpty(title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        // Only non-zero colors are applied. The builder default 0 keeps the color from the layout.
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        // Sizes go to TextView.setTextSize, which treats the number as sp; 0 keeps the size from
        // the layout.
        if (titleSize > 0) {
            titleView.setTextSize(titleSize);
        }
        // The style is applied on top of the current typeface. The builder default 0 passes this
        // check and requests the normal style.
        if (titleStyle >= 0) {
            titleView.setTypeface(titleView.getTypeface(), titleStyle);
        }
        // Gravity only has a visible effect when the text view is wider than its text. The width
        // is therefore first set to 0, the ConstraintLayout match-constraint value, which
        // stretches the view between its constraints.
        if (titleGravity != 0) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.constrainWidth(R.id.id_tv_title, 0);
            constraintSet.applyTo(rootLayout);
            titleView.setGravity(titleGravity);
        }
        // content
        if (TextUtils.isEmpty(content)) {
            contentView.setText("");
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }
        if (contentSize > 0) {
            contentView.setTextSize(contentSize);
        }
        if (contentStyle >= 0) {
            contentView.setTypeface(contentView.getTypeface(), contentStyle);
        }
        if (contentGravity != 0) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.constrainWidth(R.id.id_tv_content, 0);
            constraintSet.applyTo(rootLayout);
            contentView.setGravity(contentGravity);
        }
        // cancel button
        cancelButton.setText(cancelText);
        if (cancelColor != 0) {
            cancelButton.setTextColor(cancelColor);
        }
        if (cancelSize > 0) {
            cancelButton.setTextSize(cancelSize);
        }
        if (cancelStyle >= 0) {
            cancelButton.setTypeface(cancelButton.getTypeface(), cancelStyle);
        }
        if (cancelVisible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // confirm button
        confirmButton.setText(confirmText);
        if (confirmColor != 0) {
            confirmButton.setTextColor(confirmColor);
        }
        if (confirmSize > 0) {
            confirmButton.setTextSize(confirmSize);
        }
        if (confirmStyle >= 0) {
            confirmButton.setTypeface(confirmButton.getTypeface(), confirmStyle);
        }
        if (confirmVisible) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // 分割线
        if (cancelButton.getVisibility() == View.GONE || confirmButton.getVisibility() == View.GONE) {
            buttonDivider.setVisibility(View.GONE);
        }
        if (cancelButton.getVisibility() == View.GONE && confirmButton.getVisibility() == View.GONE) {
            titleDivider.setVisibility(View.GONE);
        }
        // icon
        switch (iconMode) {
            // Mode 0 hides the close icon, 1 shows it where the layout places it, and 2 shows it
            // and pins its start edge to the parent's start. Any other value keeps the layout's
            // visibility.
            case 0:
                closeButton.setVisibility(View.GONE);
                break;
            case 1:
                closeButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                closeButton.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) closeButton.getLayoutParams()).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                break;
        }
        if (iconRes > 0) {
            closeButton.setImageResource(iconRes);
        }
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is set, to 80% of the display width (864 px on a 1080 px wide screen).
        // The height keeps the value from the dialog style.
        params.width = (int) (width * 0.8);
        window.setAttributes(params);
    }

    public final void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three handlers. Ids not listed here are ignored and leave
        // the dialog open.
        if (v.getId() == R.id.id_tv_dialog_ok) {
            onConfirmClick();
        } else if (v.getId() == R.id.id_tv_dialog_cancel) {
            onCancelClick();
        } else if (v.getId() == R.id.id_iv_dialog_close) {
            onCloseClick();
        }
    }

    public final void onConfirmClick() {
        // Dismiss comes first, then the optional listener, so a null listener still closes the
        // dialog. The cancel and close handlers below follow the same order.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onAction();
        }
    }

    public final void onCancelClick() {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public final void onCloseClick() {
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public interface ActionListener {
        void onAction();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface CloseListener {
        void onClose();
    }

    public static class Builder {
        public Context context;
        public String title;
        public int titleColor;
        public int titleGravity;
        public int titleSize;
        public int titleStyle;
        public String content;
        public int contentColor;
        public int contentGravity;
        public int contentSize;
        public int contentStyle;
        /**
         * Default button labels for cancel and confirm; both buttons start visible.
         */
        public String cancelText = "取消";
        /**
         * Numeric settings start at 0 and have no setters, so they can only be assigned through
         * these public fields. The builder has setters only for the title, content, button texts
         * and the cancel and confirm listeners.
         */
        public int cancelColor;
        public int cancelSize;
        public int cancelStyle;
        public String confirmText = "确定";
        public int confirmColor;
        public int confirmSize;
        public int confirmStyle;
        public int iconRes;
        public int iconMode;
        public boolean cancelVisible = true;
        public boolean confirmVisible = true;
        public CancelListener cancelListener;
        public ActionListener confirmListener;
        public CloseListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 提示内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 取消按钮事件
         */
        public Builder setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * 确认按钮
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 确定按钮事件
         */
        public Builder setConfirmListener(ActionListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }

    }
}

/*
 * Shows a one-line input dialog that hands the trimmed text to a ConfirmListener when the OK view
 * is tapped. onCreate inflates the layout and finds the views first, because every later step
 * touches them. It then sizes the window by orientation, wires the click and text listeners, and
 * fills in the title, default text and hint. While the user types, a shared TextWatcher parses the
 * text as a long and rewrites it to maxValue whenever a positive cap is exceeded. The nested
 * Builder gathers the constructor arguments and passes them on unchanged.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;

// 单行文本输入框
public class InputDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    /**
     * Upper bound for the typed number. Zero or a negative value turns the cap off, because the
     * watcher only clamps when maxValue > 0.
     */
    public long maxValue;
    public String title;
    public String defaultText;
    public String hint;
    public String unit;

    public TextView titleView, confirmView, cancelView;
    public EditText inputView;

    public InputDialog(
            Context context,
            ConfirmListener confirmListener,
            CancelListener cancelListener,
            String title,
            String defaultText,
            String hint,
            String unit,
            long maxValue) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title = title;
        this.defaultText = defaultText;
        this.hint = hint;
        this.unit = unit;
        this.maxValue = maxValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        initViews();
        initWindow();
        // Listeners are bound before fillViews, so a defaultText set there also passes through the
        // watcher and is clamped to maxValue.
        bindListeners();
        fillViews();
    }

    public final void initViews() {
        titleView = findViewById(R.id.id_tv_title);
        inputView = findViewById(R.id.id_et_input_view);
        confirmView = findViewById(R.id.id_tv_dialog_ok);
        cancelView = findViewById(R.id.id_tv_dialog_cancel);
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        //获取到当前屏幕方向
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Landscape only narrows the window, while portrait also fixes the height. A 1080 x 1920
        // portrait screen gives 864 x 480 px. Any other orientation value keeps the size from the
        // dialog style.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (0.35 * screenWidth);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = (int) (0.8 * screenWidth);
            params.height = (int) (0.25 * screenHeight);
        }
        window.setAttributes(params);
    }

    public final void bindListeners() {
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        inputView.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_tv_dialog_ok) {
            // 确定按钮
            if (confirmListener != null) {
                // Trimmed so leading or trailing spaces never reach the listener; an all-space
                // entry arrives as an empty string.
                String value = inputView.getText().toString().trim();
                confirmListener.onConfirm(value);
            }
        } else if (view.getId() == R.id.id_tv_dialog_cancel) {
            // 取消按钮
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
        // The dialog closes after the callback, and it also closes when the matching listener is
        // null.
        dismiss();
    }

    // 填充初始化参数
    public final void fillViews() {
        // 默认填充内容
        if (!TextUtils.isEmpty(defaultText)) {
            inputView.setText(defaultText);
            // Puts the cursor after the default text so typing appends to it.
            inputView.setSelection(inputView.getText().length());
        }
        // 标题
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // 提示文字
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }

        focusInput(inputView);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString().trim();
            if (!TextUtils.isEmpty(value)) {
                // 去除监听
                inputView.removeTextChangedListener(this);
                long aLong = Long.parseLong(value);
                // With maxValue 100, typing "150" is replaced by "100" with the cursor at the end,
                // while "99" is left as typed.
                if (maxValue > 0 && aLong > maxValue) {
                    inputView.setText(String.valueOf(maxValue));
                    inputView.setSelection(inputView.getText().length());
                }

                // 添加监听
                inputView.addTextChangedListener(this);
            }
        }
    };

    public final void focusInput(EditText editText) {
        // 支持获取焦点并唤起键盘
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the soft keyboard as soon as it appears, so the focused field is
        // ready for typing without a tap.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface ConfirmListener {
        void onConfirm(String value);
    }

    public interface CancelListener {
        void onCancel();
    }

    public static class Builder {
        public Context context;
        public ConfirmListener confirmListener;
        public CancelListener cancelListener;
        public long maxValue;
        public String title;
        public String defaultText;
        public String hint;
        public String unit;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        /**
         * Takes an int that is widened to the dialog's long field. Leaving it unset keeps 0, which
         * means no cap.
         */
        public Builder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public InputDialog build() {
            return new InputDialog(context, confirmListener, cancelListener, title, defaultText, hint, unit, maxValue);
        }
    }
}

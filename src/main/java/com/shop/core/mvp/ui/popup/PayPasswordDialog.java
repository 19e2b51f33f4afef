/*
 * Builds a pay-password dialog in code: a vertical layout of title, amount, balance, a
 * PasswordInputView, a hidden error line and a hidden progress spinner. When input completes, the
 * input view's callback shows the spinner and passes the entered text to the listener set through
 * setOnPasswordInputListener. The caller then answers with close(), hideProgress() or showError().
 * Typing again hides the error line.
 */
package com.shop.core.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvitec.cloud_shop.mvp.ui.widget.PasswordInputView;

/**
 * Asks for the gift-card pay password: shows the amount to pay and the card balance; when six
 * digits are typed the listener gets them and a progress shows until the caller answers. An error
 * clears the digits, and a locked card takes no more input.
 */
public class PayPasswordDialog {

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }

    private final Dialog dialog;
    private final PasswordInputView input;
    private final ProgressBar progress;
    private final TextView errorText;
    /**
     * Not final, and read only when input completes, so a listener set after showDialog() still
     * receives the password.
     */
    private OnPasswordInputListener listener;

    public PayPasswordDialog(Context context, String amount, String balance) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp converted to pixels. At density 3.0, pad is 48 px, and the input box, sized as
        // 15×pad by 3×pad, becomes 720×144 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        TextView amountText = new TextView(context);
        // A null amount shows just the currency sign; a null balance shows 0.
        amountText.setText("¥" + (amount == null ? "" : amount));
        TextView balanceText = new TextView(context);
        balanceText.setText("企美卡余额：¥" + (balance == null ? "0" : balance));
        input = new PasswordInputView(context, null);
        errorText = new TextView(context);
        errorText.setTextColor(Color.RED);
        errorText.setVisibility(View.GONE);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        layout.addView(title);
        layout.addView(amountText);
        layout.addView(balanceText);
        layout.addView(input, new LinearLayout.LayoutParams(pad * 15, pad * 3));
        layout.addView(errorText);
        layout.addView(progress);
        dialog.setContentView(layout);
        input.setmInputOverListener(new PasswordInputView.OnInputOverListener() {
            @Override
            public void onInputComplete(String result) {
                // The spinner stays visible until the caller calls hideProgress(), showError() or
                // close().
                progress.setVisibility(View.VISIBLE);
                if (listener != null) listener.onPasswordInput(result);
            }

            @Override
            public void onInputChanged() {
                errorText.setVisibility(View.GONE);
            }
        });
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    public void close() {
        dialog.dismiss();
    }

    public void showError(String message, boolean locked) {
        hideProgress();
        // Clearing the field lets the user type again from the start. With locked true the field
        // is also disabled, and a later showError() with locked false enables it again.
        input.setText("");
        input.setEnabled(!locked);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}

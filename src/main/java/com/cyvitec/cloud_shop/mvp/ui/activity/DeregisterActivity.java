/*
 * Runs the account-deregistration flow for the signed-in user: it shows the masked phone number,
 * sends a verification code, submits the entered code, and shows a success panel. Button taps go
 * through onClick to the injected presenter. The presenter reports results through showBoolResult
 * and showError. Once the success panel is visible, the complete button, onBackPressed and the
 * back key all leave through exitToMain, which refreshes user data and reopens MainActivity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ResourceUtils;
import app.util.ToastUtils;
import app.di.component.DeregisterComponent;
import app.contract.MessageView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DeregisterEntity;
import com.cyvitec.cloud_shop.mvp.presenter.DeregisterPresenter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.jetbrains.annotations.NotNull;

public class DeregisterActivity extends CyvitecBaseActivity<DeregisterPresenter> implements MessageView2, View.OnClickListener {

    @BindView(R.id.sendCode)
    public Button sendCode;

    @BindView(R.id.btnOk)
    public TextView btnOk; // 注销按钮

    // 接收验证码
    @BindView(R.id.etCode)
    public ClearEditText etCode;

    // 手机号
    @BindView(R.id.mobile)
    public TextView mobile;

    @BindView(R.id.rlSuccess)
    public RelativeLayout rlSuccess;


    @BindView(R.id.complete)
    public TextView complete;

    /**
     * Stays true until the send-code button is tapped; while true, the submit branch only shows a
     * toast.
     */
    public boolean needSendCode = true;
    /**
     * Read from the session in initData and used both for masking and for the code and deregister
     * requests.
     */
    public String userPhone;

    /**
     * These view callbacks use MessageView2's default behaviour unchanged.
     */
    @Override
    public void launchActivity(Intent intent) {
        MessageView2.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        MessageView2.super.killMyself();
    }

    @Override
    public void showLoading() {
        MessageView2.super.showLoading();
    }

    @Override
    public void hideLoading() {
        MessageView2.super.hideLoading();
    }

    /**
     * A true result closes DeregisterHintActivity and reveals the success panel; any other result
     * changes nothing.
     */
    @Override
    public void showBoolResult(Boolean result) {
        if (result) {
            AppManager.getAppManager().killActivity(DeregisterHintActivity.class);
            rlSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any text goes onto the send-code button and disables it, except "0", which resets the label
     * and enables the button again.
     */
    @Override
    public void showError(String ex) {
        if (sendCode != null) {
            sendCode.setText(ex);
            if ("0".equals(ex)) {
                sendCode.setEnabled(true);
                sendCode.setText("获取验证码");
            } else {
                sendCode.setEnabled(false);
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_deregister;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The prompt is seven characters long, which is why the colour span below begins at index
        // 7.
        StringBuffer stringBuffer = new StringBuffer("请验证手机号码");
        userPhone = App.getAppInstance().getSessionManager().getUser().getUserName();
        if (TextUtils.isEmpty(userPhone)) {
            return;
        }

        // The masking relies on the name having at least seven characters. For 12345678901 it
        // keeps "123" and "8901", giving "123****8901".
        String start = userPhone.substring(0, 3);
        String end = userPhone.substring(7);
        SpannableString spannableString = new SpannableString(stringBuffer.append(start).append("****").append(end));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.titleColor));

        // Only the masked number after the prompt is coloured, from index 7 to the end.
        spannableString.setSpan(colorSpan, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mobile.setText(spannableString);
        // When the session user name is empty, the early return above happens before these
        // listeners are attached.
        sendCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        complete.setOnClickListener(this);
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            // title bar action 2 closes the screen
            if (action == 2) {
                this.finish();
            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DeregisterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    /**
     * Reloads the app's user data, then starts MainActivity with tag "deregister" and closes this
     * screen.
     */
    public final void exitToMain() {

        App.getAppInstance().refreshUserData();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tag", "deregister");
        startActivity(intent);
        finish();
    }

    /**
     * After success, back goes to the main screen instead of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        if (rlSuccess.getVisibility() == View.VISIBLE) {
            exitToMain();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The send-code tap clears needSendCode before requesting a code for userPhone under the
        // "YC_APP_DEREGISTER_CODE" type.
        if (id == R.id.sendCode) {
            needSendCode = false;
            presenter.sendPhoneCode(userPhone, "YC_APP_DEREGISTER_CODE");
        } else if (id == R.id.btn_ok) { // 申请的按钮

            // 什么都不做，给个土司就好
            if (needSendCode) {
                ToastUtils.show("请先发送验证码");
                return;
            }

            // Surrounding spaces are removed, so a code of only spaces counts as empty.
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
                return;
            }

            // The keyboard is hidden before the deregister request, which carries the phone and
            // the code.
            ResourceUtils.hideSoftInput(etCode);
            DeregisterEntity entity = new DeregisterEntity();
            entity.setTelephone(userPhone);
            entity.setCode(code);
            presenter.deregister(entity);
        } else if (id == R.id.complete) {
            exitToMain();
        }
    }

    /**
     * The back key leads to the same exit as onBackPressed when the success panel is showing, and
     * it consumes the event there; other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSuccess.getVisibility() == View.VISIBLE) {
            exitToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

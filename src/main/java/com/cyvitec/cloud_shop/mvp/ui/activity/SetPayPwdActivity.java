/*
 * Drives the set-pay-password screen through its presenter. initData reads the signed-in user name
 * as the phone and shows it. The send-code click asks the presenter for a code and disables the
 * button. The confirm click checks the code and both password fields locally before handing code
 * and password to the presenter. Results come back through showCountDown (relabels the send button
 * each tick), showError (re-enables it) and onPayPasswordSet (closes the screen).
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.CommonView;
import app.di.component.DaggerSetPayPwdComponent;
import app.util.LoadingManager;
import app.util.ToastUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.SetPayPwdPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述：设置支付密码. A code is sent to the signed-in phone number; the code and the new
 * six-digit password (typed twice) then go to the server.
 */
public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements CommonView {
    /** codeType of the verification code sent for a new pay password. */
    public static final String CODE_TYPE = "YC_APP_PAY_PASSWORD_CODE";

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_pay_pwd_phone)
    public TextView tvPhone;
    @BindView(R.id.et_pay_pwd_code)
    public EditText etCode;
    @BindView(R.id.tv_pay_pwd_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_pay_pwd)
    public EditText etPwd;
    @BindView(R.id.et_pay_pwd_again)
    public EditText etPwdAgain;
    @BindView(R.id.btn_pay_pwd_sure)
    public Button btnSure;

    /**
     * Signed-in user name read in initData and used as the phone for the code request; may be
     * null.
     */
    public String phone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phone = App.getAppInstance().getSessionManager().getUser().getUserName();
        // A null phone leaves the hint empty instead of showing the prefix followed by null.
        tvPhone.setText(phone == null ? "" : "验证码将发送至 " + phone);
        titlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_pay_pwd_send_code, R.id.btn_pay_pwd_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay_pwd_send_code) {
            // Stops before any request when there is no user name; empty and null both count.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请先登录");
                return;
            }
            // Disabled before the request so repeated taps cannot send again; showCountDown or
            // showError enables it later.
            tvSendCode.setEnabled(false);
            mPresenter.requestPhoneCode(phone, CODE_TYPE);
        } else if (id == R.id.btn_pay_pwd_sure) {
            String code = etCode.getText().toString().trim();
            // The password is not trimmed, unlike the code: "123456" passes, " 12345" is six
            // characters but fails isDigitsOnly, and a trailing space in the repeat field fails
            // the equality check.
            String pwd = etPwd.getText().toString();
            // Checks run in order and stop at the first failure, so each tap shows at most one
            // message; the presenter is called only when all three pass.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
            } else if (pwd.length() != 6 || !TextUtils.isDigitsOnly(pwd)) {
                ToastUtils.show("请输入6位数字支付密码");
            } else if (!pwd.equals(etPwdAgain.getText().toString())) {
                ToastUtils.show("两次输入的密码不一致");
            } else {
                mPresenter.submitPayPassword(code, pwd);
            }
        }
    }

    @Override
    public void showCountDown(String seconds) {
        // Countdown text from the presenter: "0" restores the send button, while any other value,
        // e.g. "45", shows "45s" and keeps it disabled.
        if ("0".equals(seconds)) {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        } else {
            tvSendCode.setEnabled(false);
            tvSendCode.setText(seconds + "s");
        }
    }

    @Override
    public void onPayPasswordSet() {
        ToastUtils.show("支付密码设置成功");
        finish();
    }

    @Override
    public void showError(String s) {
        // Re-enables sending after any reported failure, since the send click disabled it.
        tvSendCode.setEnabled(true);
        ToastUtils.show(s);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects this
        // activity, which supplies the mPresenter used by the click handler.
        DaggerSetPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

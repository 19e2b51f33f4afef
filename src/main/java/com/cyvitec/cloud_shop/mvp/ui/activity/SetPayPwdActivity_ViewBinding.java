/*
 * Binds SetPayPwdActivity's seven @BindView fields to views in source. Clicks on the send-code
 * text and the confirm button go to onViewClicked, which branches on the view id. unbind nulls
 * those fields and removes both listeners; a second call throws IllegalStateException.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds SetPayPwdActivity's views and its two clicks (send code, confirm).
 */
public class SetPayPwdActivity_ViewBinding implements Unbinder {
  public SetPayPwdActivity target;

  /**
   * The two clickable views are kept here because unbind must still reach them after tvSendCode
   * and btnSure are nulled.
   */
  public View sendCodeView;

  public View sureView;

  /**
   * Each lookup throws IllegalStateException quoting the field if the id is missing from source or
   * its view is not the expected class.
   */
  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_pay_pwd_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops a click that arrives before its pending re-enable post has
    // run, which also limits double taps on the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_pwd_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_pay_pwd_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btnSure = null;

    // Removing the listeners releases their captured reference to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

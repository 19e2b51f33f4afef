/*
 * Binds the views of VerifyPayPwdActivity by id into its public fields and routes clicks on the
 * forgot-password link to onViewClicked; unbind reverses this. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong type.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.PasswordInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class VerifyPayPwdActivity_ViewBinding implements Unbinder {
  public VerifyPayPwdActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  public View forgetPwdView;

  @UiThread
  public VerifyPayPwdActivity_ViewBinding(final VerifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", PasswordInputView.class);
    target.lockedHint = Utils.findRequiredViewAsType(source, R.id.locked_hint, "field 'lockedHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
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
    VerifyPayPwdActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.titlebar = null;
    target.inputView = null;
    target.lockedHint = null;
    target.forgetPwd = null;

    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}

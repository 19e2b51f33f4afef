/*
 * Connects LoginActivity to the views in its layout. The constructor looks up each view by id,
 * stores it in the activity's field and gives clickable views a debounced listener that calls the
 * activity's onViewClicked with the clicked view. unbind reverses this: it clears the activity's
 * fields, removes the listeners and drops its own references. It must run only once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoScrollHorizontalViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Keeps two kinds of state: the bound activity and one reference per clickable view, so that
 * unbind can detach listeners without another lookup.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses a null value to reject a second call.
   */
  public LoginActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  public View viewBtnSure;

  public View viewTvLoginSwitch;

  public View viewTvVoice;

  public View viewRlOtherLogin;

  /**
   * The activity has no field for this view, so this reference is the only way unbind can reach
   * its listener.
   */
  public View viewTvPrivacyPolicy;

  /**
   * The activity has no field for this view either; unbind needs this reference to detach its
   * listener.
   */
  public View viewTvAgreement;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout has no view with this id. The quoted text names the
    // field and method that need it, for the error message. castView then checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    viewBtnSure = view;
    // All six clickable views forward to the same onViewClicked, so the activity tells them apart
    // by the id of the view passed in. The debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so lookup and type check are done in one call and no
    // extra reference is kept.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rv_input = Utils.findRequiredViewAsType(source, R.id.rv_input, "field 'rv_input'", NoScrollHorizontalViewPager.class);
    target.et_input_mobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'et_input_mobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tv_login_switch' and method 'onViewClicked'");
    target.tv_login_switch = Utils.castView(view, R.id.tv_login_switch, "field 'tv_login_switch'", TextView.class);
    viewTvLoginSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onViewClicked'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_ts = Utils.findRequiredViewAsType(source, R.id.rl_ts, "field 'rl_ts'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_other_login, "field 'rl_other_login' and method 'onViewClicked'");
    target.rl_other_login = Utils.castView(view, R.id.rl_other_login, "field 'rl_other_login'", RelativeLayout.class);
    viewRlOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.tv_third_login = Utils.findRequiredViewAsType(source, R.id.tv_third_login, "field 'tv_third_login'", TextView.class);
    target.llResetPassword = Utils.findRequiredViewAsType(source, R.id.ll_reset_password, "field 'llResetPassword'", LinearLayout.class);
    target.etInputNewPassword = Utils.findRequiredViewAsType(source, R.id.et_input_new_password, "field 'etInputNewPassword'", ClearEditText.class);
    target.etInputAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_input_affirm_password, "field 'etInputAffirmPassword'", ClearEditText.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    // Only a click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    viewTvAgreement = view;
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
    LoginActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views once it is no longer
    // bound.
    target.btn_sure = null;
    target.titlebar = null;
    target.rv_input = null;
    target.et_input_mobile = null;
    target.tv_login_switch = null;
    target.tv_voice = null;
    target.rl_ts = null;
    target.rl_other_login = null;
    target.ll_agreement = null;
    target.tv_third_login = null;
    target.llResetPassword = null;
    target.etInputNewPassword = null;
    target.etInputAffirmPassword = null;
    target.cbox = null;

    // Removing each listener stops later clicks from calling onViewClicked on an unbound activity.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewTvLoginSwitch.setOnClickListener(null);
    viewTvLoginSwitch = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewRlOtherLogin.setOnClickListener(null);
    viewRlOtherLogin = null;
    viewTvPrivacyPolicy.setOnClickListener(null);
    viewTvPrivacyPolicy = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}

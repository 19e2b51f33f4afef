/*
 * Connects SettingActivity's annotated view fields to views in an inflated layout, then clears
 * them again. The constructor looks up each id in source and casts the view to its field's type,
 * while unbind nulls every field and may run only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.accountsAndSecurity = Utils.findRequiredViewAsType(source, R.id.accounts_and_security, "field 'accountsAndSecurity'", LinearLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.tvBtnLogout = Utils.findRequiredViewAsType(source, R.id.tv_btn_logout, "field 'tvBtnLogout'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    target.llPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'llPing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    target.titlebar = null;
    target.accountsAndSecurity = null;
    target.llCache = null;
    target.llEvaluate = null;
    target.llAbout = null;
    target.tvBtnLogout = null;
    target.tvCacheSize = null;
    target.llVersion = null;
    target.tvVersionName = null;
    target.llPing = null;
  }
}

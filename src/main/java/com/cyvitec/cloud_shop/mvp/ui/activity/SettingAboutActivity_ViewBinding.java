/*
 * Stores two required views from source into the activity's fields and nulls them again in unbind,
 * which throws if called twice.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds SettingAboutActivity's title bar and version text.
 */
public class SettingAboutActivity_ViewBinding implements Unbinder {
  public SettingAboutActivity target;

  /**
   * A missing id or wrong view class throws IllegalStateException quoting the field name.
   */
  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutActivity target = this.target;
    // A null target marks an earlier unbind; checking it first leaves the fields untouched on a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvVersion = null;
  }
}

/*
 * Binds the back button, refresh button, QR image and error layout of VipCardActivity by id into
 * its public fields. Taps on the back and refresh views reach onViewClicked through debouncing
 * listeners. A missing or wrongly typed view throws while binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class VipCardActivity_ViewBinding implements Unbinder {
  public VipCardActivity target;

  /**
   * backView and refreshView hold the clickable views so unbind can remove their listeners after
   * the target fields are nulled.
   */
  public View backView;

  public View refreshView;

  @UiThread
  public VipCardActivity_ViewBinding(final VipCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_back, "field 'v_back' and method 'onViewClicked'");
    target.v_back = Utils.castView(view, R.id.v_back, "field 'v_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local variable is reused for the refresh button once the back button is wired.
    view = Utils.findRequiredView(source, R.id.ib_refresh, "field 'ib_refresh' and method 'onViewClicked'");
    target.ib_refresh = Utils.castView(view, R.id.ib_refresh, "field 'ib_refresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_back = null;
    target.ib_refresh = null;
    target.iv_code = null;
    target.rl_error = null;

    // Clearing the listeners stops taps from reaching an activity whose fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

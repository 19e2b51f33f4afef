/*
 * Connects the tv_tips view to the holder's tvTips field when a PaySonAdapter row is bound, and
 * clears it on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySonAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PaySonAdapter.ViewHolder target;

  @UiThread
  public PaySonAdapter$ViewHolder_ViewBinding(PaySonAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no tv_tips view, naming the field in the
    // message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySonAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}

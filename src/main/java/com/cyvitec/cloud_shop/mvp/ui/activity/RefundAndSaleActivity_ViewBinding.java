/*
 * Looks up the title bar, tab indicator and view pager of a RefundAndSaleActivity inside a source
 * view and writes them into its public fields, and unbind sets them back to null. The activity's
 * initData uses all three, so the binding must exist before that runs. Unbind may be called only
 * once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.TabPageIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RefundAndSaleActivity_ViewBinding implements Unbinder {
  public RefundAndSaleActivity target;

  @UiThread
  public RefundAndSaleActivity_ViewBinding(RefundAndSaleActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAndSaleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.indicator = null;
    target.pager = null;
  }
}

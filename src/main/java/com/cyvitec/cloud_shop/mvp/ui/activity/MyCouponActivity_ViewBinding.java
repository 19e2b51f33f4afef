/*
 * Looks up the ViewPager and TabPageIndicator of MyCouponActivity by id and stores them in its
 * annotated fields, then clears both on unbind. A second call to unbind throws
 * IllegalStateException.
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

public class MyCouponActivity_ViewBinding implements Unbinder {
  public MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Using a local copy lets both fields be cleared after target is nulled, so a repeated unbind
    // call fails instead of running twice.
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}

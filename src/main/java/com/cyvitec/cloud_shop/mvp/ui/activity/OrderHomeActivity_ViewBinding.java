/*
 * Looks up the title bar, tab indicator and ViewPager of the order home screen by id and assigns
 * them to the activity's fields. unbind clears them and can be called only once.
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

public class OrderHomeActivity_ViewBinding implements Unbinder {
  public OrderHomeActivity target;

  @UiThread
  public OrderHomeActivity_ViewBinding(OrderHomeActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent from source or the view has another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.home_bar, "field 'titlebar'", CommonTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.titlebar = null;
    target.indicator = null;
    target.pager = null;
  }
}

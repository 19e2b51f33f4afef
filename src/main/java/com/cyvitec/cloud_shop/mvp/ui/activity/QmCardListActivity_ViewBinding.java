/*
 * Looks up the title bar, sliding tab strip and view pager of a QmCardListActivity inside a source
 * view and stores them in the activity's fields, and unbind sets those fields back to null. The
 * constructor must run on the UI thread before the activity reads those fields. Unbind works once
 * per binding, because it clears target first.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class QmCardListActivity_ViewBinding implements Unbinder {
  public QmCardListActivity target;

  @UiThread
  public QmCardListActivity_ViewBinding(QmCardListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The pager is looked up under the vp_2 id, not an id that matches the field name, so the
    // layout must keep that id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QmCardListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

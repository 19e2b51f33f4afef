/*
 * Finds the grid and title bar of DiscoveryCollectorActivity by id in a root view and assigns them
 * to its fields. unbind() nulls both fields. A second unbind() call throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DiscoveryCollectorActivity_ViewBinding implements Unbinder {
  public DiscoveryCollectorActivity target;

  @UiThread
  public DiscoveryCollectorActivity_ViewBinding(DiscoveryCollectorActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or has another type.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryCollectorActivity target = this.target;
    // A second unbind() throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.titlebar = null;
  }
}

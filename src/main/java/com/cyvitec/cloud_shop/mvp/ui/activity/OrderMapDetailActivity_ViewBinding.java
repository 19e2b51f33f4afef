/*
 * Finds the order map detail screen's list, title bar and state layout by id in source and assigns
 * them to the activity's fields. unbind later clears target and those fields, and it throws if
 * they were already cleared.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderMapDetailActivity_ViewBinding implements Unbinder {
  public OrderMapDetailActivity target;

  @UiThread
  public OrderMapDetailActivity_ViewBinding(OrderMapDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, fails here with an error naming
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.home_bar, "field 'titlebar'", CommonTitleBar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMapDetailActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titlebar = null;
    target.mStateLayout = null;
  }
}

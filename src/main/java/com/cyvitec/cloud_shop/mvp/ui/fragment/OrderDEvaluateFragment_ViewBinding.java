/*
 * Finds the three views OrderDEvaluateFragment uses in the inflated layout, writes them into its
 * public fields, and clears those fields again when unbound.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class OrderDEvaluateFragment_ViewBinding implements Unbinder {
  public OrderDEvaluateFragment target;

  @UiThread
  public OrderDEvaluateFragment_ViewBinding(OrderDEvaluateFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type throws with the quoted
    // field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDEvaluateFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are all null after this.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

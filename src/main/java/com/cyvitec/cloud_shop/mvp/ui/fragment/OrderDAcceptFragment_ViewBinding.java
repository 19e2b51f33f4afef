/*
 * Looks up the three views OrderDAcceptFragment needs in the inflated layout and stores them in
 * its public fields, then clears those fields on unbind.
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

public class OrderDAcceptFragment_ViewBinding implements Unbinder {
  public OrderDAcceptFragment target;

  @UiThread
  public OrderDAcceptFragment_ViewBinding(OrderDAcceptFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, naming the quoted
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDAcceptFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null afterwards.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

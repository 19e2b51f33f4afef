/*
 * Binds the fragment's three view fields by id when constructed and sets them back to null on
 * unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import com.cyvitec.cloud_shop.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class OrderDPayFragment_ViewBinding implements Unbinder {
  public OrderDPayFragment target;

  @UiThread
  public OrderDPayFragment_ViewBinding(OrderDPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and uses the
    // description string in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_6, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDPayFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

/*
 * Looks up the fragment's list, refresh layout and state layout by id in the given source view,
 * assigns them to its fields, and clears those fields again on unbind.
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

public class SaleAllFragment_ViewBinding implements Unbinder {
  private SaleAllFragment target;

  @UiThread
  public SaleAllFragment_ViewBinding(SaleAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recyclerViewSale, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAllFragment target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

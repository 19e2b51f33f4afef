/*
 * Assigns the fragment's list, refresh layout and state layout from the source view by id, and
 * nulls them on unbind.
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

public class SaleApplyFragment_ViewBinding implements Unbinder {
  private SaleApplyFragment target;

  @UiThread
  public SaleApplyFragment_ViewBinding(SaleApplyFragment target, View source) {
    this.target = target;

    // Throws if a view is missing or has an unexpected type.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recyclerViewSale, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleApplyFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

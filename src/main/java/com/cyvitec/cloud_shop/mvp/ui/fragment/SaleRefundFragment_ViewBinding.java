/*
 * Binds and unbinds SaleRefundFragment's three views. The constructor looks each one up by id in
 * source, checks it against its expected type and stores it on the fragment, and unbind nulls
 * those fields and drops the target.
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

public class SaleRefundFragment_ViewBinding implements Unbinder {
  public SaleRefundFragment target;

  @UiThread
  public SaleRefundFragment_ViewBinding(SaleRefundFragment target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here, and the quoted field name identifies which one.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_sale, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRefundFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}

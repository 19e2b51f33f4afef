/*
 * Binds RefundParentAdapter.ViewHolder's rvItemItem to the rv_item_item view found in the row, and
 * clears it again on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class RefundParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RefundParentAdapter.ViewHolder target;

  @UiThread
  public RefundParentAdapter$ViewHolder_ViewBinding(RefundParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item_item, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundParentAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemItem = null;
  }
}

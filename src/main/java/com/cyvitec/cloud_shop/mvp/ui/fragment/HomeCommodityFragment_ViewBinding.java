/*
 * Binds HomeCommodityFragment's mRecyclerView from the inflated layout and clears it on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class HomeCommodityFragment_ViewBinding implements Unbinder {
  public HomeCommodityFragment target;

  @UiThread
  public HomeCommodityFragment_ViewBinding(HomeCommodityFragment target, View source) {
    this.target = target;

    // Throws if R.id.mRecyclerView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommodityFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

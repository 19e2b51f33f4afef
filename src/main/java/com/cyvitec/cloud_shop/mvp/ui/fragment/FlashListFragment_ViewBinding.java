/*
 * Binds the three view fields of FlashListFragment from an inflated layout, and clears them again
 * on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;

public class FlashListFragment_ViewBinding implements Unbinder {
  public FlashListFragment target;

  @UiThread
  public FlashListFragment_ViewBinding(FlashListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.recyclerViewFlash = Utils.findRequiredViewAsType(source, R.id.recycler_view_flash, "field 'recyclerViewFlash'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    FlashListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recyclerViewFlash = null;
    target.refreshLayout = null;
    target.llNull = null;
  }
}

/*
 * Binds eight views from an inflated layout onto the fields of a SearchAllFragment, then clears
 * them again on unbind. The constructor looks up each view by resource id under the given root and
 * checks its type before assigning it to the field of the same name. A missing or wrongly typed
 * view fails at bind time with a message naming the field. unbind nulls every bound field and
 * drops the target, so each binding can be cleared only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks this binding as already cleared.
   */
  public SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    // The target is stored first so that unbind can find the fragment later, even though the
    // lookups below write straight into its fields.
    this.target = target;

    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the guard above trips on any later
    // call.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding the
    // views.
    target.mRecyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.llLike = null;
    target.refreshLayout = null;
    target.mScrollView = null;
    target.llNull = null;
    target.tvMessage = null;
    target.mStateLayout = null;
  }
}

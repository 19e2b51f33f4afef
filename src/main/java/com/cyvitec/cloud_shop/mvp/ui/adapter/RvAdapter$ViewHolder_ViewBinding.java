/*
 * Looks up the two views an RvAdapter.ViewHolder uses and stores them on its fields, then nulls
 * those fields on unbind. The constructor must run first, and a second unbind finds target null
 * and throws IllegalStateException.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvAdapter.ViewHolder target;

  @UiThread
  public RvAdapter$ViewHolder_ViewBinding(RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name string is used in the error raised when the id is missing or the view is not
    // a RecyclerView.
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item_item, "field 'rvItemItem'", RecyclerView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.rvItemItem = null;
    target.vBottom = null;
  }
}

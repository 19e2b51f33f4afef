/*
 * Binds AddressToManageActivity's title bar and its WrapRecyclerView with id stateLayout when
 * constructed, and sets both fields back to null on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import com.cyvitec.cloud_shop.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressToManageActivity_ViewBinding implements Unbinder {
  public AddressToManageActivity target;

  @UiThread
  public AddressToManageActivity_ViewBinding(AddressToManageActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The view with id stateLayout must be a WrapRecyclerView, or the typed lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressToManageActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the layout's views into PickUpStoresActivity's fields and routes three button clicks to
 * its createEvent, then undoes both on unbind. The constructor looks up each view by id, failing
 * if a required one is absent, and keeps the clickable views so unbind can detach their listeners.
 * unbind may run only once: it clears target first, so a second call throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PickUpStoresActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind, which uses it to detect a repeated call.
   */
  public PickUpStoresActivity target;

  /**
   * These three clickable views are kept only so unbind can remove the listeners installed on
   * them.
   */
  public View viewSearch;

  public View viewConfirm;

  public View viewBack;

  @UiThread
  public PickUpStoresActivity_ViewBinding(final PickUpStoresActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", CommonTitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditTextView.class);
    target.tvCurrentShop = Utils.findRequiredViewAsType(source, R.id.tv_current_shop, "field 'tvCurrentShop'", TextView.class);
    target.rlCurrentShop = Utils.findRequiredViewAsType(source, R.id.rl_current_shop, "field 'rlCurrentShop'", RelativeLayout.class);
    target.tvOtherShop = Utils.findRequiredViewAsType(source, R.id.tv_other_shop, "field 'tvOtherShop'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.currentShopName = Utils.findRequiredViewAsType(source, R.id.current_shop_name, "field 'currentShopName'", TextView.class);
    target.currentShopAddress = Utils.findRequiredViewAsType(source, R.id.current_shop_address, "field 'currentShopAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topPaddingView = Utils.findRequiredView(source, R.id.top_padding_view, "field 'topPaddingView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'createEvent'");
    viewSearch = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; each accepted click goes to
    // createEvent, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'createEvent'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'createEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpStoresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.titlebar = null;
    target.edtSearch = null;
    target.tvCurrentShop = null;
    target.rlCurrentShop = null;
    target.tvOtherShop = null;
    target.rlContent = null;
    target.currentShopName = null;
    target.currentShopAddress = null;
    target.distance = null;
    target.refreshLayout = null;
    target.topPaddingView = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the buttons from keeping references to the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

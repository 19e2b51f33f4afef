/*
 * Connects ShopAddressActivity's annotated view fields to views in an inflated layout, then clears
 * them again. The constructor looks up each id in source and casts the view to its field's type,
 * while unbind nulls every field and may run only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  public ShopAddressActivity target;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout without one of these ids fails before initData.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvShopAndName = Utils.findRequiredViewAsType(source, R.id.tv_shop_and_name, "field 'tvShopAndName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvShopAndAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_and_address, "field 'tvShopAndAddress'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.titlebar = null;
    target.tvShopAndName = null;
    target.tv_phone = null;
    target.tvTop = null;
    target.tvShopAndAddress = null;
    target.tvOne = null;
    target.rlOne = null;
  }
}

/*
 * Looks up seventeen views of the home screen's layout by resource id and stores each in a
 * matching field of IndependentHomeActivity, then can clear all seventeen again through unbind.
 * The constructor does the lookup against the given root view. unbind undoes it and may run only
 * once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvitec.cloud_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class IndependentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity to clear. It is null after unbind, and that null
   * marks the binding as spent.
   */
  public IndependentHomeActivity activity;

  @UiThread
  public IndependentHomeActivity_ViewBinding(IndependentHomeActivity activity, View source) {
    this.activity = activity;
    // Ids and field names need not match: smartRefreshLayout lands in refreshLayout, and likewise
    // tv_tab and scroll_view below.
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    activity.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    activity.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    activity.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    activity.iv_topImage = Utils.findRequiredViewAsType(source, R.id.iv_topImage, "field 'iv_topImage'", ImageView.class);
    activity.rl_floatSearch = Utils.findRequiredViewAsType(source, R.id.rl_floatSearch, "field 'rl_floatSearch'", RelativeLayout.class);
    activity.rl_Search = Utils.findRequiredViewAsType(source, R.id.rl_Search, "field 'rl_Search'", RelativeLayout.class);
    activity.iv_floatLocation = Utils.findRequiredViewAsType(source, R.id.iv_floatLocation, "field 'iv_floatLocation'", ImageView.class);
    activity.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    activity.tvAddressFrg = Utils.findRequiredViewAsType(source, R.id.tv_address_frg, "field 'tvAddressFrg'", TextView.class);
    activity.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Despite the tv_ prefix, the id must resolve to a HomeTabView or the typed lookup fails.
    activity.mTabView = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTabView'", HomeTabView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mViewPager'", LazyViewPager.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndependentHomeActivity activity = this.activity;
    // Reading the field and then clearing it makes a second call throw here rather than silently
    // null the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // Drops the activity's references to each bound view. Any access to these fields afterwards
    // sees null.
    activity.refreshLayout = null;
    activity.rl_root = null;
    activity.rlBg = null;
    activity.mNestedScrollView = null;
    activity.ll_home = null;
    activity.iv_topImage = null;
    activity.rl_floatSearch = null;
    activity.rl_Search = null;
    activity.iv_floatLocation = null;
    activity.tv_search_title = null;
    activity.tvAddressFrg = null;
    activity.vFull = null;
    activity.appBarLayout = null;
    activity.mTabView = null;
    activity.mViewPager = null;
    activity.toolbar = null;
    activity.mStateLayout = null;
  }
}

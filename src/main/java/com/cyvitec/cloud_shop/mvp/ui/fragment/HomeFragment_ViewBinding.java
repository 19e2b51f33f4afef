/*
 * Binds the fields of HomeFragment to views in an inflated layout, and later releases them. The
 * constructor looks up each view by resource id under the given source view and stores it in the
 * matching public field of the fragment. unbind sets those same fields back to null, so the
 * fragment stops holding the views. The constructor must finish before the fragment reads any of
 * these fields, and each binding object can be unbound only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. After that it is null, which marks this binding as
   * cleared.
   */
  public HomeFragment target;

  /**
   * Each lookup uses Butter Knife's required-view helper. It throws if the id is not found under
   * source, or if the view found is not of the given class, and its error message names the quoted
   * field. A layout missing any of these 23 ids therefore fails here, before the fragment can use
   * a half-bound set of views.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.iv_topImage = Utils.findRequiredViewAsType(source, R.id.iv_topImage, "field 'iv_topImage'", ImageView.class);
    target.ivFloatingImage1 = Utils.findRequiredViewAsType(source, R.id.iv_floating_image_1, "field 'ivFloatingImage1'", ImageView.class);
    target.ivFloatingClose1 = Utils.findRequiredViewAsType(source, R.id.iv_floating_close_1, "field 'ivFloatingClose1'", ImageView.class);
    // A ConstraintLayout Group lets all the views it references be shown or hidden together
    // through this single field.
    target.gpFloatingGroup1 = Utils.findRequiredViewAsType(source, R.id.gp_floating_group_1, "field 'gpFloatingGroup1'", Group.class);
    target.ivFloatingImage2 = Utils.findRequiredViewAsType(source, R.id.iv_floating_image_2, "field 'ivFloatingImage2'", ImageView.class);
    target.rl_floatSearch = Utils.findRequiredViewAsType(source, R.id.rl_floatSearch, "field 'rl_floatSearch'", RelativeLayout.class);
    target.rl_Search = Utils.findRequiredViewAsType(source, R.id.rl_Search, "field 'rl_Search'", RelativeLayout.class);
    target.iv_floatLocation = Utils.findRequiredViewAsType(source, R.id.iv_floatLocation, "field 'iv_floatLocation'", ImageView.class);
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    target.tv_Address = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tv_Address'", TextView.class);
    // The view with id v_full must be a TextView, because the lookup checks the class given here
    // and not the type of the field.
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.tab_view_layout, "field 'mTabViewLayout'", ConstraintLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", HomeTabView.class);
    target.mTabViewArrow = Utils.findRequiredViewAsType(source, R.id.tab_view_arrow, "field 'mTabViewArrow'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", LazyViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  /**
   * Any field added to the constructor must also be nulled here, or the fragment keeps a reference
   * to that view after unbinding. The binding clears its own target first, so a second call is
   * detected.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rl_root = null;
    target.rlBg = null;
    target.mNestedScrollView = null;
    target.ll_home = null;
    target.iv_topImage = null;
    target.ivFloatingImage1 = null;
    target.ivFloatingClose1 = null;
    target.gpFloatingGroup1 = null;
    target.ivFloatingImage2 = null;
    target.rl_floatSearch = null;
    target.rl_Search = null;
    target.iv_floatLocation = null;
    target.tv_search_title = null;
    target.tv_Address = null;
    target.vFull = null;
    target.appBarLayout = null;
    target.mTabViewLayout = null;
    target.mTabView = null;
    target.mTabViewArrow = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.mStateLayout = null;
  }
}

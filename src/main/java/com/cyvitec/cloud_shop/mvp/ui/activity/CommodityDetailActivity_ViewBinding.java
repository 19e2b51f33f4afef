/*
 * Connects CommodityDetailActivity to the views of its layout: eighteen fields receive views, and
 * eight views send their clicks to onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor resolves each id under the source root, checks its class, and installs a debouncing
 * listener on the clickable views, which it keeps in its own fields. unbind is the single teardown
 * step: it clears the activity's fields, removes the listeners and forgets the kept views.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The check in unbind relies on this to reject a second call.
   */
  public CommodityDetailActivity target;

  /**
   * Holds the back view separately from target.iv_back, because unbind nulls that field before it
   * removes this view's listener.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvShoppingCart;

  public View viewBtAddShoppingCart;

  /**
   * These four tab rows are never assigned to the activity, so only these fields let unbind reach
   * their listeners.
   */
  public View viewLlTabCommodity;

  public View viewLlTabRecommend;

  public View viewLlTabDetails;

  public View viewLlTabCookbook;

  /**
   * Meant for the UI thread since it changes views. The order of lookups matters for failures: the
   * first missing or mistyped id throws, and any fields already set on target keep their views.
   * One handler method serves every click, so it must branch on the clicked view's id.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // The string is only used in the exception message when R.id.iv_cover is absent or is not an
    // ImageView.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    // Finding first and casting second leaves an uncast View to store in viewIvBack. Failure at
    // either step reports the field and the handler together.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // A tap that lands before the posted re-enable from the previous tap runs is dropped. Two
    // rapid taps on share therefore call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_commodity = Utils.findRequiredViewAsType(source, R.id.tv_tab_commodity, "field 'tv_tab_commodity'", TextView.class);
    // These v_tab_* fields take a plain View, so whatever view class sits at the id is accepted
    // without a cast.
    target.v_tab_commodity = Utils.findRequiredView(source, R.id.v_tab_commodity, "field 'v_tab_commodity'");
    target.tv_tab_cookbook = Utils.findRequiredViewAsType(source, R.id.tv_tab_cookbook, "field 'tv_tab_cookbook'", TextView.class);
    target.v_tab_cookbook = Utils.findRequiredView(source, R.id.v_tab_cookbook, "field 'v_tab_cookbook'");
    target.tv_tab_details = Utils.findRequiredViewAsType(source, R.id.tv_tab_details, "field 'tv_tab_details'", TextView.class);
    target.v_tab_details = Utils.findRequiredView(source, R.id.v_tab_details, "field 'v_tab_details'");
    target.tv_tab_recommend = Utils.findRequiredViewAsType(source, R.id.tv_tab_recommend, "field 'tv_tab_recommend'", TextView.class);
    target.v_tab_recommend = Utils.findRequiredView(source, R.id.v_tab_recommend, "field 'v_tab_recommend'");
    // The error text names mRecyclerView, the field, not recyclerView, the id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    viewIvShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart' and method 'onViewClicked'");
    target.bt_addShoppingCart = Utils.castView(view, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart'", Button.class);
    viewBtAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This tab row only gets a listener and no activity field, which is why its description lists
    // only the method.
    view = Utils.findRequiredView(source, R.id.ll_tab_commodity, "method 'onViewClicked'");
    viewLlTabCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_recommend, "method 'onViewClicked'");
    viewLlTabRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_details, "method 'onViewClicked'");
    viewLlTabDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_cookbook, "method 'onViewClicked'");
    viewLlTabCookbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // The first call nulls target just below, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references. Any of its code touching
    // these fields after unbind sees null.
    target.iv_cover = null;
    target.cl_title = null;
    target.rl_title_color = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_tab_commodity = null;
    target.v_tab_commodity = null;
    target.tv_tab_cookbook = null;
    target.v_tab_cookbook = null;
    target.tv_tab_details = null;
    target.v_tab_details = null;
    target.tv_tab_recommend = null;
    target.v_tab_recommend = null;
    target.mRecyclerView = null;
    target.ivShoppingCart = null;
    target.tv_redPoint = null;
    target.bt_addShoppingCart = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target. Removing them stops clicks after unbind from
    // reaching onViewClicked and stops the views from keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvShoppingCart.setOnClickListener(null);
    viewIvShoppingCart = null;
    viewBtAddShoppingCart.setOnClickListener(null);
    viewBtAddShoppingCart = null;
    viewLlTabCommodity.setOnClickListener(null);
    viewLlTabCommodity = null;
    viewLlTabRecommend.setOnClickListener(null);
    viewLlTabRecommend = null;
    viewLlTabDetails.setOnClickListener(null);
    viewLlTabDetails = null;
    viewLlTabCookbook.setOnClickListener(null);
    viewLlTabCookbook = null;
  }
}

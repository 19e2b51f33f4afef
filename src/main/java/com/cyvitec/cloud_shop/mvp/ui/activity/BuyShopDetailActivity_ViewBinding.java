/*
 * Connects BuyShopDetailActivity's fields to its layout and sends clicks from six of those views
 * to the activity's shopClick method. Each clickable view is looked up once, cast into its field,
 * kept in a field of this binding and given a debouncing listener; the other views are only
 * assigned. unbind clears the activity's fields, then uses the kept views to remove their
 * listeners, so it can run only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;

public class BuyShopDetailActivity_ViewBinding implements Unbinder {
  public BuyShopDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the back view; the five view fields below
   * serve the same purpose for their views.
   */
  public View backView;

  public View shareView;

  public View homeView;

  public View btnLeftView;

  public View btnRightView;

  public View cartView;

  /**
   * target is final so the anonymous listeners can call target.shopClick directly.
   */
  @UiThread
  public BuyShopDetailActivity_ViewBinding(final BuyShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'shopClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters repeated clicks that come in quick succession, then
    // doClick forwards the clicked view itself to shopClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shopClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    // The iv_more view is stored in the ivHome field and in homeView; the names here follow the
    // fields, not the id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivHome' and method 'shopClick'");
    target.ivHome = Utils.castView(view, R.id.iv_more, "field 'ivHome'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft' and method 'shopClick'");
    target.tvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'shopClick'");
    target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    target.tvBtnNo = Utils.findRequiredViewAsType(source, R.id.tv_btn_no, "field 'tvBtnNo'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_shopping_cart, "field 'flCart' and method 'shopClick'");
    target.flCart = Utils.castView(view, R.id.fl_shopping_cart, "field 'flCart'", FrameLayout.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopClick(clicked);
      }
    });
    target.tvAddShoppingCartButton = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_cart_button, "field 'tvAddShoppingCartButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyShopDetailActivity target = this.target;
    // Calling unbind twice fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ivShare = null;
    target.ivHome = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.tvBtnNo = null;
    target.tvRedPoint = null;
    target.flCart = null;
    target.tvAddShoppingCartButton = null;

    // Listeners are removed through the kept views, since the activity's fields were already
    // cleared above; each kept view is then dropped as well.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}

/*
 * Binds RegimentBuyActivity's fields to the views in its layout and routes clicks on four views to
 * RegClick. The constructor looks up each view by id in the source view, casts it to the field's
 * type and assigns it to the activity. It keeps references to the clickable views so unbind can
 * remove their listeners. unbind then clears every bound field and can run only once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class RegimentBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  public RegimentBuyActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their click listeners.
   */
  public View viewBack;

  public View viewLeft;

  public View viewRight;

  public View viewTitle;

  @UiThread
  public RegimentBuyActivity_ViewBinding(final RegimentBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'RegClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that comes before it re-enables, so a fast double tap
    // reaches RegClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'RegClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'RegClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegClick(v);
      }
    });
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.tvL1 = Utils.findRequiredViewAsType(source, R.id.tv_l_l1, "field 'tvL1'", TextView.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.tvR1 = Utils.findRequiredViewAsType(source, R.id.tv_r_l1, "field 'tvR1'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    // tv_title has no field in the activity; it is looked up only to attach the RegClick listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'RegClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegimentBuyActivity target = this.target;
    // A second unbind call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.tvL = null;
    target.tvL1 = null;
    target.tvR = null;
    target.tvR1 = null;
    target.llTab = null;
    target.llNull = null;
    target.ivShoppingCart = null;
    target.tvRedPoint = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}

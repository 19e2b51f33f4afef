/*
 * Connects FlashSaleActivity's fields to views in its layout and wires up clicks. The constructor
 * looks up each required view by id, casts it and stores it, and the back and cart views pass
 * debounced clicks to searchEvent. unbind clears every field and removes both listeners; it can
 * run once, and a second call throws IllegalStateException.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what makes a second unbind fail.
   */
  public FlashSaleActivity target;

  public View ivBackView;

  public View flCartView;

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Keeps the raw view so unbind can remove its listener.
    ivBackView = view;
    // The debouncing listener drops clicks that come too soon after one it has handled, so a
    // double tap cannot call searchEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tvCartNum, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flCart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.flCart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.tvTitle = null;
    target.llNull = null;
    target.llTop = null;
    target.mStateLayout = null;

    // Clears the listeners after the fields, so the views no longer refer back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
  }
}

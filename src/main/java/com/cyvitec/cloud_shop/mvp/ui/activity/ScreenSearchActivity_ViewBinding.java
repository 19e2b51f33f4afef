/*
 * Binds ScreenSearchActivity's annotated fields to views found under source and routes the back,
 * cart, delete and search views to its searchEvent method. Each look-up in the constructor goes
 * through the library's required-view helpers, which fail if a view is missing or has the wrong
 * type; the quoted descriptions only appear in those failure messages. Click handlers extend
 * DebouncingOnClickListener, so rapid repeat clicks are suppressed before reaching searchEvent.
 * unbind is allowed once: it nulls every bound field, detaches the four click listeners, and a
 * second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class ScreenSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-unbound guard.
   */
  public ScreenSearchActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  public View ivBackClickView;
  public View flCartClickView;
  public View tvDeleteClickView;
  public View searchClickView;

  @UiThread
  public ScreenSearchActivity_ViewBinding(final ScreenSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be found as a plain View first so it can both be
    // cast into its field and get a listener.
    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.flowHotLayout, "field 'flowHotLayout'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // All four listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    // Declared as a plain View in the activity, so no cast is needed.
    target.tvLine = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditTextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tvCartNum, "field 'tvCartNum'", TextView.class);
    target.rvFormer = Utils.findRequiredViewAsType(source, R.id.rvFormer, "field 'rvFormer'", RecyclerView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.llAfter, "field 'llAfter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flCart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.flCart, "field 'flCart'", FrameLayout.class);
    flCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchEvent'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_2, "field 'mStateLayout'", StateLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSearchActivity target = this.target;
    // Calling unbind a second time throws here, after target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowHotLayout = null;
    target.ivBack = null;
    target.tvLine = null;
    target.edtSearch = null;
    target.tvCartNum = null;
    target.rvFormer = null;
    target.llAfter = null;
    target.flCart = null;
    target.tvDelete = null;
    target.search = null;
    target.mStateLayout = null;
    target.llHistory = null;
    target.tvHot = null;
    target.top_line = null;

    // Removing the listeners breaks the link from these views back to the activity held by the
    // anonymous handlers.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    flCartClickView.setOnClickListener(null);
    flCartClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}

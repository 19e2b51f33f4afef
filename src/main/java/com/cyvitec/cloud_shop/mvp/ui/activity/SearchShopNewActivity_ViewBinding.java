/*
 * Copies views from an inflated activity layout into the search activity's fields and routes
 * clicks on four of them to its searchEvent method. The constructor finds each view by id and
 * casts it to the field's type. It also keeps the four clickable views in its own fields, because
 * unbind needs them to detach their listeners. unbind clears the activity's fields and those
 * listeners, and may run only once per binding; a second call throws.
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
import com.cyvitec.cloud_shop.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class SearchShopNewActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks a binding already cleared, which the
   * guard in unbind checks.
   */
  public SearchShopNewActivity target;

  /**
   * Kept, like the next three view fields, only so unbind can remove the click listener set on it.
   */
  public View ivBackView;

  public View flCartView;

  public View tvDeleteView;

  public View tvSearchView;

  @UiThread
  public SearchShopNewActivity_ViewBinding(final SearchShopNewActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.flow_hot_layout, "field 'flowHotLayout'", AutoFlowLayout.class);
    // The view is found untyped first so one instance can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before an earlier debounced click has
    // re-enabled it, so a fast double tap reaches searchEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    // tvLine is bound as a plain View with no cast; top_line below is bound the same way.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", ClearEditTextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_history, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete_history, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'search' and method 'searchEvent'");
    target.search = Utils.castView(view, R.id.tv_search, "field 'search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    // The remaining fields carry no listeners, so unbind only nulls them.
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.rvFormer = Utils.findRequiredViewAsType(source, R.id.rv_former, "field 'rvFormer'", RecyclerView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopNewActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowHotLayout = null;
    target.ivBack = null;
    target.tvLine = null;
    target.edtSearch = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.tvDelete = null;
    target.search = null;
    target.flSearch = null;
    target.llBottom = null;
    target.mStateLayout = null;
    target.llHistory = null;
    target.tvHot = null;
    target.top_line = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.rvFormer = null;
    target.llAfter = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, then the stored
    // views are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

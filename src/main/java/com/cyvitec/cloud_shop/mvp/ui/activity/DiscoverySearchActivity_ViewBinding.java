/*
 * Binds DiscoverySearchActivity to its layout. The constructor looks up each required view by id
 * in source, assigns it to the matching activity field, and attaches debouncing click listeners
 * that send the back, search and clear-history clicks to searchEvent. The clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears every bound field and
 * listener, and may run only once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DiscoverySearchActivity_ViewBinding implements Unbinder {
  public DiscoverySearchActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  public View view2131296900;

  public View view2131297902;

  public View view2131297744;

  @UiThread
  public DiscoverySearchActivity_ViewBinding(final DiscoverySearchActivity target, View source) {
    this.target = target;

    View view;
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296900 = view;
    // The listener is a DebouncingOnClickListener, so doClick, and with it searchEvent, gets the
    // clicked view through the library's debouncing rather than on every raw tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchEvent'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // This view gets a listener but no field in the activity, since the activity only handles its
    // clicks.
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'searchEvent'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverySearchActivity target = this.target;
    // Fails fast on a second unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.edtSearch = null;
    target.llHistory = null;
    target.flowLayout = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.llTop = null;

    // Detaches each listener before dropping the reference, so later clicks no longer reach the
    // activity.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
  }
}

/*
 * Connects DiscoveryFragment to the views of its inflated layout. The constructor looks up every
 * bound view by id and casts it into the matching fragment field; a required view that is missing
 * or of the wrong type makes the lookup throw. The four clickable views also get listeners that
 * forward to the fragment's onViewClicked, and the binding keeps those views so it can detach the
 * listeners later. unbind reverses all of this and may be called only once per binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  public DiscoveryFragment target;

  /**
   * The go-top, type, collection and search views are kept here only so unbind can remove their
   * listeners even after the fragment's fields are nulled.
   */
  public View goTopView;

  public View typeHomeView;

  public View collectionView;

  public View searchView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.menuClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuClassRecyclerView, "field 'menuClassRecyclerView'", RecyclerView.class);
    // findRequiredView is used rather than the typed lookup so the same view can be both cast into
    // the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onViewClicked'");
    target.iv_go_top = Utils.castView(view, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
    goTopView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not, for example, open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_home, "field 'll_type_home' and method 'onViewClicked'");
    target.ll_type_home = Utils.castView(view, R.id.ll_type_home, "field 'll_type_home'", LinearLayout.class);
    typeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vFull = Utils.findRequiredViewAsType(source, R.id.vFull, "field 'vFull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second call throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call fails the check above.
    this.target = null;

    target.rl_root = null;
    target.mPullLoadMoreRecyclerView = null;
    target.menuClassRecyclerView = null;
    target.iv_go_top = null;
    target.ll_type_home = null;
    target.iv_collection = null;
    target.ll_search = null;
    target.vFull = null;

    // Detaching the listeners releases the anonymous classes that reference the fragment, and
    // dropping these view references lets the views be freed.
    goTopView.setOnClickListener(null);
    goTopView = null;
    typeHomeView.setOnClickListener(null);
    typeHomeView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

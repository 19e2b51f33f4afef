/*
 * Attaches SearchPageActivity to its layout. The constructor resolves fifteen required views into
 * the activity's fields and hooks four of them (the search text, back icon, cart frame and search
 * row) to the single handler searchEvent through debouncing listeners. Each of those four views is
 * also kept in a view_ field. unbind clears the activity fields first, then uses the kept
 * references to drop the listeners, and a second call throws.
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
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabLayoutScroll;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchPageActivity's views and its clicks (back, cart, search).
 */
public class SearchPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check there uses it as the
   * bound/unbound flag.
   */
  public SearchPageActivity target;

  /**
   * Kept outside the activity so their listeners can still be detached once the activity's fields
   * are null.
   */
  public View view_ivBack;
  public View view_flCart;
  public View view_tvSearch;
  public View view_llSearch;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException with the quoted field text, so the layout and this list must change
   * together.
   */
  @UiThread
  public SearchPageActivity_ViewBinding(final SearchPageActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutScroll = Utils.findRequiredViewAsType(source, R.id.tabLayoutScroll, "field 'tabLayoutScroll'", TabLayoutScroll.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped view
    // for view_tvSearch and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'searchEvent'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view_tvSearch = view;
    // All four listeners call searchEvent with the clicked view, so the handler decides by that
    // view which action to take; the debouncing listener skips a click that arrives while a
    // previous click's re-enable post is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTop, "field 'mRecyclerViewTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flCart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.flCart, "field 'flCart'", FrameLayout.class);
    view_flCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tvCartNum, "field 'tvCartNum'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'searchEvent'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view_llSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.llRuleTab = Utils.findRequiredViewAsType(source, R.id.llRuleTab, "field 'llRuleTab'", LinearLayout.class);
    // tvLine is bound as a plain View, so the layout entry may be any view class.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", View.class);
  }

  /**
   * The null check runs before any field changes, so a repeated call fails without side effects.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutScroll = null;
    target.viewPager2 = null;
    target.mRecyclerView = null;
    target.tvSearch = null;
    target.mStateLayout = null;
    target.ivBack = null;
    target.imgTop = null;
    target.refreshLayout = null;
    target.mRecyclerViewTop = null;
    target.flCart = null;
    target.tvCartNum = null;
    target.appBarLayout = null;
    target.llSearch = null;
    target.llRuleTab = null;
    target.tvLine = null;

    // Removing each listener releases the anonymous listener's reference to the activity.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_flCart.setOnClickListener(null);
    view_flCart = null;
    view_tvSearch.setOnClickListener(null);
    view_tvSearch = null;
    view_llSearch.setOnClickListener(null);
    view_llSearch = null;
  }
}

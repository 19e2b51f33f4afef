/*
 * Connects SearchShopActivity to its layout. The constructor looks up every required view by id
 * and stores it in the matching activity field. Seven of those views get a debouncing listener
 * that forwards to searchEvent: the close text, the history delete text, the back icon, the all,
 * sale and price tab rows, and the cart frame. The raw clickable views are also kept in view_
 * fields. unbind nulls the activity fields, then detaches those seven listeners through the kept
 * views; the target field doubles as the flag that stops a second unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerScrollView;
import com.example.library.AutoFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchShopActivity's views and its clicks (close, delete history, back, sort tabs, cart).
 */
public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public SearchShopActivity target;

  /**
   * One field per clickable view; each is assigned in the constructor right where its listener is
   * set, and unbind both detaches and nulls it.
   */
  public View view_tv_close;
  public View view_tv_delete;
  public View view_iv_back;
  public View view_ll_tab_all;
  public View view_ll_tab_sale;
  public View view_ll_tab_price;
  public View view_fl_cart;

  /**
   * All lookups are required. The first id missing from source, or found with the wrong class,
   * throws IllegalStateException quoting that field, and nothing after it is bound.
   */
  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    // The layout entry must be a ClearEditText or a subclass, since the typed lookup casts to that
    // class.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    // Several field names differ from their ids, such as mRecyclerViewTop for recycler_view_top,
    // tvTabAll for tv_all, tvLine for v_line and refreshLayout for smartRefreshLayout; renaming an
    // id means editing the id here, not the field.
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    // The cart frame is found untyped first so the same view can be cast into flCart, kept in
    // view_fl_cart and given the listener.
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    view_fl_cart = view;
    // Every listener here calls searchEvent with the clicked view, leaving the choice of action to
    // that handler; the debouncing listener ignores a click that comes before its pending
    // re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvTabAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvTabAll'", TextView.class);
    // The v_tab_* markers and top_line are bound as plain View, so any view class satisfies them.
    target.vTabAll = Utils.findRequiredViewAsType(source, R.id.v_tab_all, "field 'vTabAll'", View.class);
    target.tvTabSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvTabSale'", TextView.class);
    target.vTabSale = Utils.findRequiredViewAsType(source, R.id.v_tab_sale, "field 'vTabSale'", View.class);
    target.tvTabPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTabPrice'", TextView.class);
    target.vTabPrice = Utils.findRequiredViewAsType(source, R.id.v_tab_price, "field 'vTabPrice'", View.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.top_line = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'top_line'", View.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The price row is the clickable target here; tv_price and iv_price_sort are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_tab_price, "field 'llTabPrice' and method 'searchEvent'");
    target.llTabPrice = Utils.castView(view, R.id.ll_tab_price, "field 'llTabPrice'", LinearLayout.class);
    view_ll_tab_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'tvLine'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'searchEvent'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view_tv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view_tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // The two AutoFlowLayout containers must appear with that class, or a subclass, in the layout.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", AutoFlowLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.flow_hot_layout, "field 'flowHotLayout'", AutoFlowLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    // The sale and all rows are bound after the price row; the order has no effect on clicks since
    // each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_sale, "field 'llTabSale' and method 'searchEvent'");
    target.llTabSale = Utils.castView(view, R.id.ll_tab_sale, "field 'llTabSale'", LinearLayout.class);
    view_ll_tab_sale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_all, "field 'llTabAll' and method 'searchEvent'");
    target.llTabAll = Utils.castView(view, R.id.ll_tab_all, "field 'llTabAll'", LinearLayout.class);
    view_ll_tab_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.recycler_scroll_view, "field 'mScrollView'", RecyclerScrollView.class);
  }

  /**
   * Clears in a fixed order: guard, forget target, null all activity fields, then detach listeners
   * via the view_ fields. The activity's fields cannot be used for the last step because they are
   * already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second call throws here before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.flSearch = null;
    target.mRecyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.tvTabAll = null;
    target.vTabAll = null;
    target.tvTabSale = null;
    target.vTabSale = null;
    target.tvTabPrice = null;
    target.vTabPrice = null;
    target.llTop = null;
    target.top_line = null;
    target.llBottom = null;
    target.llTabPrice = null;
    target.tvLine = null;
    target.tvClose = null;
    target.llHistory = null;
    target.tvDelete = null;
    target.flowLayout = null;
    target.tvHot = null;
    target.flowHotLayout = null;
    target.llTab = null;
    target.llNull = null;
    target.tvMessage = null;
    target.llLike = null;
    target.llTabSale = null;
    target.llTabAll = null;
    target.ivPriceSort = null;
    target.ivBack = null;
    target.refreshLayout = null;
    target.mScrollView = null;

    // Setting each listener to null releases the anonymous listener that captured target, so the
    // views stop referring to the activity.
    view_tv_close.setOnClickListener(null);
    view_tv_close = null;
    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_tab_all.setOnClickListener(null);
    view_ll_tab_all = null;
    view_ll_tab_sale.setOnClickListener(null);
    view_ll_tab_sale = null;
    view_ll_tab_price.setOnClickListener(null);
    view_ll_tab_price = null;
    view_fl_cart.setOnClickListener(null);
    // Nulling the kept view ends this binding's hold on the view tree.
    view_fl_cart = null;
  }
}

/*
 * Binds the views of a product screen layout to fields of CommodityActivity and sends clicks from
 * eight views to its single onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor finds each view under the source root, casts it to its field type, and attaches a
 * debouncing listener to the clickable ones, keeping those views here. unbind undoes all of this
 * once: it nulls the activity's view fields, detaches every listener and drops the stored views.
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

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind nulls it, so null
   * here means the bindings were already released.
   */
  public CommodityActivity target;

  /**
   * The same view as target.iv_back, kept uncast so that unbind can still remove its listener
   * after the activity field is nulled.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvShoppingCart;

  public View viewBtAddShoppingCart;

  /**
   * The tab rows have no matching field on the activity, so these fields are the only references
   * unbind can use to detach their listeners.
   */
  public View viewLlTabCommodity;

  public View viewLlTabRecommend;

  public View viewLlTabDetails;

  public View viewLlTabCookbook;

  /**
   * Lookups run in source order. The first id that is absent or of the wrong type throws, and
   * fields assigned before it stay set on target. All eight listeners forward to onViewClicked, so
   * the activity tells clicks apart by the view's id.
   */
  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only names
    // the field in the exception thrown when the view is missing or of another class.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    // For clickable views the lookup and the cast are split so the uncast View can be stored for
    // unbind. The description names both the field and the method, because a missing view breaks
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posted to the
    // main thread has run. A quick double tap therefore reaches onViewClicked once.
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
    // The v_tab_* views are stored as plain View. No cast is made, so any view class at these ids
    // is accepted.
    target.v_tab_commodity = Utils.findRequiredView(source, R.id.v_tab_commodity, "field 'v_tab_commodity'");
    target.tv_tab_cookbook = Utils.findRequiredViewAsType(source, R.id.tv_tab_cookbook, "field 'tv_tab_cookbook'", TextView.class);
    target.v_tab_cookbook = Utils.findRequiredView(source, R.id.v_tab_cookbook, "field 'v_tab_cookbook'");
    target.tv_tab_details = Utils.findRequiredViewAsType(source, R.id.tv_tab_details, "field 'tv_tab_details'", TextView.class);
    target.v_tab_details = Utils.findRequiredView(source, R.id.v_tab_details, "field 'v_tab_details'");
    target.tv_tab_recommend = Utils.findRequiredViewAsType(source, R.id.tv_tab_recommend, "field 'tv_tab_recommend'", TextView.class);
    target.v_tab_recommend = Utils.findRequiredView(source, R.id.v_tab_recommend, "field 'v_tab_recommend'");
    // The id recyclerView differs from the field name mRecyclerView, and the error text uses the
    // field name.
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
    // This tab row is looked up only to attach a listener. No activity field receives it, so the
    // description mentions only the method.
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
    CommodityActivity target = this.target;
    // A second call throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field cuts the activity's references to the views. Activity code that
    // reads them after unbind gets null.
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

    // Each listener is an anonymous class that captures target. Left attached, it would keep the
    // activity reachable from the view and let late clicks call onViewClicked after unbind.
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

/*
 * Binds the shopping-cart fragment's views from an inflated root and routes their clicks back to
 * it. The constructor looks up each required id under the given source view and stores typed
 * references in the fragment's fields. For thirteen clickable views it installs a debouncing
 * listener that forwards the clicked view to the fragment's onViewClicked. Those thirteen views
 * are also kept in this object's own fields, because three of them have no fragment field and
 * unbind needs each one to detach its listener. unbind may run only once; afterwards the fragment
 * holds no view references.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null and uses that null as the sign
   * that the bindings were already cleared.
   */
  public ShopCartFragment target;

  /**
   * Each view field below holds one clickable view so unbind can remove its listener. They are
   * assigned only in the constructor.
   */
  public View viewSelectAll;

  public View viewDiscountAndCouponTips;

  public View viewGetCoupons;

  public View viewDelete;

  public View viewJoinOrder;

  public View viewPopRoot;

  public View viewPopCoupons;

  public View viewPopCouponsClose;

  public View viewPopFreight;

  public View viewPopFreightClose;

  /**
   * Holds the view with id tv_discount_detail, which has no matching fragment field, so this
   * reference is the only way unbind can reach its listener.
   */
  public View viewDiscountAndCouponTips2;

  /**
   * Holds the iv_discount_arrow view; like the field above, it exists only so unbind can detach
   * the listener.
   */
  public View viewDiscountDetails;

  /**
   * Holds the pop_mask view, which also has no fragment field.
   */
  public View viewPopDiscountClose;

  /**
   * Must run on the UI thread, with source being the inflated layout root. Each lookup throws
   * IllegalStateException, naming the field or method, when the id is absent; each cast throws
   * when the view has another class. So a layout edit that drops or retypes any of these views
   * fails here rather than later as a null dereference in the fragment.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup result feeds the
    // cast, this object's field and setOnClickListener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found untyped first and then cast, because the raw view is also needed for viewSelectAll and
    // the listener.
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    viewSelectAll = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting on the main thread, so a fast double tap reaches the fragment once. Each
    // listener captures target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so the single shared handler can tell the thirteen
        // sources apart by it.
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_discountAndCouponTips, "field 'tvDiscountAndCouponTips' and method 'onViewClicked'");
    target.tvDiscountAndCouponTips = Utils.castView(view, R.id.tv_discountAndCouponTips, "field 'tvDiscountAndCouponTips'", TextView.class);
    viewDiscountAndCouponTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_coupons, "field 'tvGetCoupons' and method 'onViewClicked'");
    target.tvGetCoupons = Utils.castView(view, R.id.tv_get_coupons, "field 'tvGetCoupons'", TextView.class);
    viewGetCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    // A ConstraintLayout Group sets visibility on all the views it references, so hiding this one
    // field hides the whole discount-details block.
    target.gpDiscountDetails = Utils.findRequiredViewAsType(source, R.id.gp_discountDetails, "field 'gpDiscountDetails'", Group.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    // The whole clJoinOrder container is clickable, not just the text views inside it.
    view = Utils.findRequiredView(source, R.id.cl_joinOrder, "field 'clJoinOrder' and method 'onViewClicked'");
    target.clJoinOrder = Utils.castView(view, R.id.cl_joinOrder, "field 'clJoinOrder'", ConstraintLayout.class);
    viewJoinOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJoinOrderGo = Utils.findRequiredViewAsType(source, R.id.tv_join_order_go, "field 'tvJoinOrderGo'", TextView.class);
    target.tvJoinOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_order_title, "field 'tvJoinOrderTitle'", TextView.class);
    // pop_root itself takes clicks, so taps on the popup area outside clickable children also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.pop_root, "field 'popRoot' and method 'onViewClicked'");
    target.popRoot = Utils.castView(view, R.id.pop_root, "field 'popRoot'", ConstraintLayout.class);
    viewPopRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.popDiscount = Utils.findRequiredViewAsType(source, R.id.pop_discount, "field 'popDiscount'", ConstraintLayout.class);
    target.popDiscountRecyclerView = Utils.findRequiredViewAsType(source, R.id.pop_discount_mRecyclerView, "field 'popDiscountRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_coupons, "field 'popCoupons' and method 'onViewClicked'");
    target.popCoupons = Utils.castView(view, R.id.pop_coupons, "field 'popCoupons'", ConstraintLayout.class);
    viewPopCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.popCouponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pop_coupons_mRecyclerView, "field 'popCouponsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_coupons_iv_close, "field 'popCouponsIvClose' and method 'onViewClicked'");
    target.popCouponsIvClose = Utils.castView(view, R.id.pop_coupons_iv_close, "field 'popCouponsIvClose'", ImageView.class);
    viewPopCouponsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.popCouponsTvTips = Utils.findRequiredViewAsType(source, R.id.pop_coupons_tv_tips, "field 'popCouponsTvTips'", TextView.class);
    // The freight popup container and its close icon get separate listeners, so the handler sees
    // two different views for them.
    view = Utils.findRequiredView(source, R.id.pop_freight, "field 'popFreight' and method 'onViewClicked'");
    target.popFreight = Utils.castView(view, R.id.pop_freight, "field 'popFreight'", ConstraintLayout.class);
    viewPopFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_freight_iv_close, "field 'popFreightIvClose' and method 'onViewClicked'");
    target.popFreightIvClose = Utils.castView(view, R.id.pop_freight_iv_close, "field 'popFreightIvClose'", ImageView.class);
    viewPopFreightClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The freight popup text views and overweight group are bound without listeners; the fragment
    // only writes to them.
    target.popFreightTvBaseAmount = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_base_amount, "field 'popFreightTvBaseAmount'", TextView.class);
    target.popFreightTvOldFreight = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_old_freight, "field 'popFreightTvOldFreight'", TextView.class);
    target.popFreightTvAmountTips = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_amount_tips, "field 'popFreightTvAmountTips'", TextView.class);
    target.popFreightTvOverweight = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_overweight, "field 'popFreightTvOverweight'", TextView.class);
    target.popFreightTvOverweightTips = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_overweight_tips, "field 'popFreightTvOverweightTips'", TextView.class);
    target.popFreightTvTotal = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_total, "field 'popFreightTvTotal'", TextView.class);
    target.popFreightGpOverweight = Utils.findRequiredViewAsType(source, R.id.pop_freight_gp_overweight, "field 'popFreightGpOverweight'", Group.class);
    // The description names only the method, because this view has no fragment field; it is stored
    // solely in viewDiscountAndCouponTips2.
    view = Utils.findRequiredView(source, R.id.tv_discount_detail, "method 'onViewClicked'");
    viewDiscountAndCouponTips2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discount_arrow, "method 'onViewClicked'");
    viewDiscountDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // pop_mask is bound for clicks only and stored in viewPopDiscountClose.
    view = Utils.findRequiredView(source, R.id.pop_mask, "method 'onViewClicked'");
    viewPopDiscountClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reads target into a local and clears this.target first, so a second call throws instead of
   * touching the fragment again. Then it nulls every view field on the fragment, so the fragment
   * keeps no references to a destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cbSelectAll = null;
    target.tvTotalAmount = null;
    target.tvDiscountAndCouponTips = null;
    target.tvGetCoupons = null;
    target.tvDelete = null;
    target.mStateLayout = null;
    target.mSmartRefreshLayout = null;
    target.vFull = null;
    target.gpDiscountDetails = null;
    target.tvSettlement = null;
    target.clJoinOrder = null;
    target.tvJoinOrderGo = null;
    target.tvJoinOrderTitle = null;
    target.popRoot = null;
    target.popDiscount = null;
    target.popDiscountRecyclerView = null;
    target.popCoupons = null;
    target.popCouponsRecyclerView = null;
    target.popCouponsIvClose = null;
    target.popCouponsTvTips = null;
    target.popFreight = null;
    target.popFreightIvClose = null;
    target.popFreightTvBaseAmount = null;
    target.popFreightTvOldFreight = null;
    target.popFreightTvAmountTips = null;
    target.popFreightTvOverweight = null;
    target.popFreightTvOverweightTips = null;
    target.popFreightTvTotal = null;
    target.popFreightGpOverweight = null;

    // Removing each listener breaks the chain from view to listener to fragment that the anonymous
    // classes hold. None of these fields is null here, because the constructor sets all thirteen
    // before it returns.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDiscountAndCouponTips.setOnClickListener(null);
    viewDiscountAndCouponTips = null;
    viewGetCoupons.setOnClickListener(null);
    viewGetCoupons = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewJoinOrder.setOnClickListener(null);
    viewJoinOrder = null;
    viewPopRoot.setOnClickListener(null);
    viewPopRoot = null;
    viewPopCoupons.setOnClickListener(null);
    viewPopCoupons = null;
    viewPopCouponsClose.setOnClickListener(null);
    viewPopCouponsClose = null;
    viewPopFreight.setOnClickListener(null);
    viewPopFreight = null;
    viewPopFreightClose.setOnClickListener(null);
    viewPopFreightClose = null;
    viewDiscountAndCouponTips2.setOnClickListener(null);
    viewDiscountAndCouponTips2 = null;
    viewDiscountDetails.setOnClickListener(null);
    viewDiscountDetails = null;
    viewPopDiscountClose.setOnClickListener(null);
    viewPopDiscountClose = null;
  }
}

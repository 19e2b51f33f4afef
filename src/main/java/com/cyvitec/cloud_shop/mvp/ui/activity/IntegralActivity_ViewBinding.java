/*
 * Connects IntegralActivity's view fields to the views found under the given layout root, and
 * sends clicks on six of those views to the activity's single integraEvent handler. The
 * constructor finds each required view by id and casts it to the field's type. A missing id or a
 * mismatched type makes that lookup throw, so binding fails at once. Clickable views are also kept
 * in this object so that unbind can detach their listeners later. unbind must run exactly once
 * after the views are no longer needed, because a second call throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the liveness flag: non-null while bound, set to null by unbind so a repeated unbind
   * can be detected.
   */
  public IntegralActivity target;

  /**
   * Clickable views are stored here as well as in the activity. unbind nulls the activity fields
   * first and still needs these references to remove the listeners.
   */
  public View viewIvBack;

  public View viewTvRight;

  public View viewLlIncome;

  public View viewLlExpend;

  public View viewIvLogo;

  public View viewTvTime;

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and appears in the
    // exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'integraEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each debouncing listener forwards the clicked view itself, so one integraEvent method serves
    // all six clickable views and can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'integraEvent'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they need no copy
    // in this object.
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralDetail = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    target.tabIncome = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabIncome'", TextView.class);
    // The underline is bound as a plain View, so any View subclass in the layout is accepted for
    // it.
    target.tabIncomeLine = Utils.findRequiredView(source, R.id.tab_income_line, "field 'tabIncomeLine'");
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'integraEvent'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    target.tabExpend = Utils.findRequiredViewAsType(source, R.id.tab_expend, "field 'tabExpend'", TextView.class);
    target.tabExpendLine = Utils.findRequiredView(source, R.id.tab_expend_line, "field 'tabExpendLine'");
    view = Utils.findRequiredView(source, R.id.ll_expend, "field 'llExpend' and method 'integraEvent'");
    target.llExpend = Utils.castView(view, R.id.ll_expend, "field 'llExpend'", LinearLayout.class);
    viewLlExpend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'integraEvent'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    viewIvLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'integraEvent'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    // The list, its pull-to-refresh container and the state layout are bound last and, like the
    // other display views, receive no click listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any other work, so a second unbind call hits the null
    // check and throws instead of touching released views.
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field stops the activity from holding view references once unbinding
    // is done.
    target.ivBack = null;
    target.tvRight = null;
    target.tvIntegralNum = null;
    target.tvIntegralDetail = null;
    target.tabIncome = null;
    target.tabIncomeLine = null;
    target.llIncome = null;
    target.tabExpend = null;
    target.tabExpendLine = null;
    target.llExpend = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;

    // Each anonymous listener holds the activity, so removing it breaks that link from the view
    // back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlExpend.setOnClickListener(null);
    viewLlExpend = null;
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}

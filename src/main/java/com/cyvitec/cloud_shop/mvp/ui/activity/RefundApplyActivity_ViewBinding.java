/*
 * Binds seventeen views of a RefundApplyActivity from a source view into its fields. It also
 * routes taps on the reason text, the reason icon and the confirm button to the activity's single
 * clickEvent method. The three clickable views are also kept in this binding so unbind can detach
 * their listeners. The constructor runs on the UI thread and unbind must follow once, as it nulls
 * every field and clears the listeners.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  public RefundApplyActivity target;

  /**
   * These hold the raw clickable views only so unbind can remove their listeners; they stay null
   * for nothing else.
   */
  public View tvReasonView;
  public View ivReasonView;
  public View btConfirmView;

  @UiThread
  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'tvTopMessage'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Clickable views are found as plain View first and cast separately, because the uncast view
    // is needed to attach the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'clickEvent'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // clickEvent receives the tapped view and must tell the three sources apart by its id,
        // since they share one handler.
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason, "field 'ivReason' and method 'clickEvent'");
    target.ivReason = Utils.castView(view, R.id.iv_reason, "field 'ivReason'", ImageView.class);
    ivReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.llReasonInto = Utils.findRequiredViewAsType(source, R.id.ll_reason_into, "field 'llReasonInto'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // This list is looked up under the id named RecyclerView and is a separate list from rvList.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'clickEvent'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundApplyActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvTopMessage = null;
    target.rvList = null;
    target.tvReason = null;
    target.ivReason = null;
    target.llReasonInto = null;
    target.edtContent = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.btConfirm = null;
    target.rlBottom = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rlEdit = null;
    target.tvNum = null;
    target.tvLine = null;
    target.mStateLayout = null;

    // Listeners are detached after the fields are nulled, and each stored view is then released,
    // so the views no longer hold the activity through their listeners.
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    ivReasonView.setOnClickListener(null);
    ivReasonView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}

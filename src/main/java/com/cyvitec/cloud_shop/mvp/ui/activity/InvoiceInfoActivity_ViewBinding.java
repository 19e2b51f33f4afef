/*
 * Connects InvoiceInfoActivity's thirteen view fields to views under the given layout root, and
 * sends clicks on the confirm button and the invoice-link text to invoiceInfoEvent. Each required
 * lookup throws if its id is missing or its type does not match. The two clickable views are also
 * stored here so that unbind can remove their listeners after clearing the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and checks it first to reject a repeated call.
   */
  public InvoiceInfoActivity target;

  /**
   * Kept so unbind can still reach the clickable views after it has nulled the activity's own
   * fields.
   */
  public View viewTvBtnOk;

  public View viewTvInvoiceUrl;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title bar must be the library's CommonTitleBar type, or the cast inside this lookup
    // throws.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.tvInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_email, "field 'tvInvoiceEmail'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tvInvoiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'invoiceInfoEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    viewTvBtnOk = view;
    // Both listeners call invoiceInfoEvent with the clicked view, and that method picks the action
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceInfoEvent(v);
      }
    });
    target.rlBtnOk = Utils.findRequiredViewAsType(source, R.id.rl_btn_ok, "field 'rlBtnOk'", RelativeLayout.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
    target.llUrl = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'llUrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_url, "field 'tvInvoiceUrl' and method 'invoiceInfoEvent'");
    target.tvInvoiceUrl = Utils.castView(view, R.id.tv_invoice_url, "field 'tvInvoiceUrl'", TextView.class);
    viewTvInvoiceUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceInfoEvent(v);
      }
    });
    target.tvInvoiceTi = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ti, "field 'tvInvoiceTi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is captured and cleared first, so a second call fails the null check instead of
    // acting on released views.
    InvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInvoiceStatus = null;
    target.tvInvoiceName = null;
    target.tvInvoiceNo = null;
    target.tvInvoiceEmail = null;
    target.tvInvoiceMoney = null;
    target.tvInvoiceTime = null;
    target.tvBtnOk = null;
    target.rlBtnOk = null;
    target.llHao = null;
    target.llUrl = null;
    target.tvInvoiceUrl = null;
    target.tvInvoiceTi = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds.
    viewTvBtnOk.setOnClickListener(null);
    viewTvBtnOk = null;
    viewTvInvoiceUrl.setOnClickListener(null);
    viewTvInvoiceUrl = null;
  }
}

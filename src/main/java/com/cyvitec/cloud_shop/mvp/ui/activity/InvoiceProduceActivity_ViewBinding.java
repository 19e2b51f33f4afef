/*
 * Wires an InvoiceProduceActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on the company box, the personal box
 * and the confirm text all go to the one handler invoiceEvent. unbind reverses this by clearing
 * the activity's view fields and detaching the three click listeners, and it may run only once per
 * binding.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds InvoiceProduceActivity's views and its click targets (invoice type boxes, submit).
 */
public class InvoiceProduceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  public InvoiceProduceActivity target;

  /**
   * Raw references to the three clickable views, kept so unbind can remove their listeners after
   * the activity's own fields have been nulled.
   */
  public View view_cb_personal;
  public View view_cb_company;
  public View view_tv_btn_ok;

  /**
   * Throws IllegalStateException naming the field if an id is absent from source or its view has
   * another class, so the layout must contain every id bound here.
   */
  @UiThread
  public InvoiceProduceActivity_ViewBinding(final InvoiceProduceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'invoiceEvent'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    view_cb_company = view;
    // Both check boxes and the confirm text share invoiceEvent, which must tell them apart by the
    // view it receives; the debouncing listener drops a click that arrives before its re-enable
    // post runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cbPersonal' and method 'invoiceEvent'");
    target.cbPersonal = Utils.castView(view, R.id.cb_personal, "field 'cbPersonal'", CheckBox.class);
    view_cb_personal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    target.vNo = Utils.findRequiredViewAsType(source, R.id.v_no, "field 'vNo'", View.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'invoiceEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    view_tv_btn_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceProduceActivity target = this.target;
    // A second unbind call lands here and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.cbCompany = null;
    target.cbPersonal = null;
    target.edtNo = null;
    target.vNo = null;
    target.edtTitle = null;
    target.edtEmail = null;
    target.tvBtnOk = null;
    target.tvOne = null;
    target.tvInvoiceType = null;

    // Setting the listener to null drops the anonymous listener's captured reference to target, so
    // the views no longer reach the activity.
    view_cb_personal.setOnClickListener(null);
    view_cb_personal = null;
    view_cb_company.setOnClickListener(null);
    view_cb_company = null;
    view_tv_btn_ok.setOnClickListener(null);
    view_tv_btn_ok = null;
  }
}

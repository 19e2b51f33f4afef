/*
 * Binds the bills screen's title bar, month label, state layout, list and refresh container from
 * source into the activity's fields. These must be bound before the activity's initData runs,
 * because that code reads each of them. unbind clears the activity reference and every field, and
 * a second call throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PayBillsActivity_ViewBinding implements Unbinder {
  public PayBillsActivity target;

  @UiThread
  public PayBillsActivity_ViewBinding(PayBillsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.home_bar, "field 'titlebar'", CommonTitleBar.class);
    target.queryDate = Utils.findRequiredViewAsType(source, R.id.query_date, "field 'queryDate'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail on the null check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titlebar = null;
    target.queryDate = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}

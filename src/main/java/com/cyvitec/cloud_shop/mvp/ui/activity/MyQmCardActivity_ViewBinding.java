/*
 * Binds MyQmCardActivity's title bar and five text views from the layout into its public fields. A
 * lookup fails with a message naming the field when a view is missing or has another type. unbind
 * sets all six fields back to null.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyQmCardActivity_ViewBinding implements Unbinder {
  /**
   * This reference is cleared by the first unbind. A later unbind finds null and throws
   * IllegalStateException instead of touching the activity again.
   */
  public MyQmCardActivity target;

  @UiThread
  public MyQmCardActivity_ViewBinding(MyQmCardActivity target, View source) {
    this.target = target;

    // Every id here must exist under source with a matching view type, or construction throws
    // before the remaining fields are set.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'availableBalance'", TextView.class);
    target.bindCard = Utils.findRequiredViewAsType(source, R.id.bind_card, "field 'bindCard'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.myQmCards = Utils.findRequiredViewAsType(source, R.id.my_qm_cards, "field 'myQmCards'", TextView.class);
    target.payBills = Utils.findRequiredViewAsType(source, R.id.pay_bills, "field 'payBills'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQmCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.availableBalance = null;
    target.bindCard = null;
    target.userName = null;
    target.myQmCards = null;
    target.payBills = null;
  }
}

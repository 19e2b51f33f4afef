/*
 * Fills the activity's eight view fields from the inflated layout by id, failing on any missing
 * view or one of the wrong type, and nulls them again on unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.RatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  public EvaluationOrderActivity target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View source) {
    this.target = target;

    // Each lookup passes its field name, so a failure reports which field's view was missing or
    // mistyped.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btnOk, "field 'tvBtnOk'", TextView.class);
    target.barOrder = Utils.findRequiredViewAsType(source, R.id.bar_order, "field 'barOrder'", RatingBar.class);
    target.barShop = Utils.findRequiredViewAsType(source, R.id.bar_shop, "field 'barShop'", RatingBar.class);
    target.barPrice = Utils.findRequiredViewAsType(source, R.id.bar_price, "field 'barPrice'", RatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    // A second unbind throws because the first one nulls target; the local copy lets the fields
    // still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edtContent = null;
    target.mRecyclerView = null;
    target.tvBtnOk = null;
    target.barOrder = null;
    target.barShop = null;
    target.barPrice = null;
    target.tvNum = null;
  }
}

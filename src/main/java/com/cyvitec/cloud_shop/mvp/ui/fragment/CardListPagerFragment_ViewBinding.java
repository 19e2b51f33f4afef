/*
 * Looks up the fragment's four views in the inflated layout when constructed, writes them into its
 * public fields, and clears those fields again in unbind.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;

/**
 * Binds CardListPagerFragment's total line, refresh layout, card list and empty hint.
 */
public class CardListPagerFragment_ViewBinding implements Unbinder {
  public CardListPagerFragment target;

  @UiThread
  public CardListPagerFragment_ViewBinding(CardListPagerFragment target, View source) {
    // Kept so unbind knows which fragment to clear; it is null after unbind.
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // field name goes into that message.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_card_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListPagerFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.tvTotalAmount = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}

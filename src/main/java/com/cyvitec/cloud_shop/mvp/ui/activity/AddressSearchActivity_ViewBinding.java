/*
 * Binds AddressSearchActivity's title bar, city label, search box and list by id, and routes
 * clicks on the city label and arrow to onViewClicked through debouncing listeners. The
 * constructor fills the target's fields; unbind clears those fields and both listeners, and it may
 * run only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  public AddressSearchActivity target;

  /**
   * Kept so unbind can remove the click listener. The arrow view has no field on the activity, so
   * it is held only here.
   */
  public View cityNameView;

  public View arrowView;

  @UiThread
  public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", CommonTitleBar.class);
    // If the id is missing, the lookup fails with an error that names this field and method.
    view = Utils.findRequiredView(source, R.id.tv_cityName, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_cityName, "field 'tvCityName'", TextView.class);
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_arrow, "method 'onViewClicked'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvCityName = null;
    target.etSearch = null;
    target.mRecyclerView = null;

    cityNameView.setOnClickListener(null);
    cityNameView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}

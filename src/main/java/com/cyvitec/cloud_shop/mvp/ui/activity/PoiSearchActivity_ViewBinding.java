/*
 * Wires the views of PoiSearchActivity's layout into its fields and click handling. The
 * constructor looks up each required id in the source view, assigns the typed views to the
 * target's fields, and for the six clickable ids installs a debouncing listener that forwards to
 * onViewClicked. Those clickable views are also kept here so unbind can detach them; unbind
 * reverses everything once, clearing the target's view fields and every listener it set.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check turns a second unbind into an IllegalStateException.
   */
  public PoiSearchActivity target;

  /**
   * Held only so unbind can remove the listener set on the city label; the five view fields below
   * play the same role for their views.
   */
  public View viewCityName;

  public View viewSearch;

  public View viewDel;

  public View viewRelocation;

  public View viewRelocationText;

  public View viewReload;

  @UiThread
  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description after each id names the field and method, and is used in the error raised
    // when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    viewCityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so they are assigned without being kept for unbind.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.clLocationFailed = Utils.findRequiredViewAsType(source, R.id.cl_location_failed, "field 'clLocationFailed'", ConstraintLayout.class);
    // This and the views below only trigger clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_relocation, "method 'onViewClicked'");
    viewRelocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relocation, "method 'onViewClicked'");
    viewRelocationText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the layout's views.
    target.tvCityName = null;
    target.etSearch = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.clLocationFailed = null;

    viewCityName.setOnClickListener(null);
    viewCityName = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewRelocation.setOnClickListener(null);
    viewRelocation = null;
    viewRelocationText.setOnClickListener(null);
    viewRelocationText = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}

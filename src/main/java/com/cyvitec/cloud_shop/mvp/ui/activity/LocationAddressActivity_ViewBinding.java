/*
 * Binds a LocationAddressActivity to its layout. The constructor finds each required view under a
 * source root, casts it into the activity's fields, and sends clicks on the city name, search box
 * and back button to the activity's onViewClicked. It keeps those three clicked views itself so
 * that unbind can detach their listeners. Call unbind once, after construction; a second call
 * throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import com.cyvitec.cloud_shop.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LocationAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public LocationAddressActivity target;

    public View viewCityName;
    public View viewSearch;
    /**
     * Holds the back button, which has no activity field, so this is the only reference unbind can
     * use to reach it.
     */
    public View clickableView;

    @UiThread
    public LocationAddressActivity_ViewBinding(final LocationAddressActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.inSearch = Utils.findRequiredViewAsType(source, R.id.in_search, "field 'inSearch'", ConstraintLayout.class);
        // findRequiredView fails if the id is absent; the description string names the field and
        // method in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
        target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        viewCityName = view;
        // The debouncing listener ignores further clicks until the handled one has been reset, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_load_more_recycler_view, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        // Only a click listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_location_back, "method 'onViewClicked'");
        clickableView = view;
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
        LocationAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.titlebar = null;
        target.inSearch = null;
        target.tvCityName = null;
        target.etSearch = null;
        target.tvCurrentAddress = null;
        target.mPullLoadMoreRecyclerView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which references the activity.
        viewCityName.setOnClickListener(null);
        viewCityName = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}

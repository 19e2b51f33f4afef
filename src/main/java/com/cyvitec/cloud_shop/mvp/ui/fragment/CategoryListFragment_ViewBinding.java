/*
 * Binds the view fields of a CategoryListFragment from its layout and routes taps on iv_image to
 * the fragment's onViewClicked through a debounced listener. Each required lookup throws when an
 * id is absent or the view has the wrong type. unbind undoes the binding once, nulling the fields
 * and detaching the listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class CategoryListFragment_ViewBinding implements Unbinder {
  public CategoryListFragment categoryListFragment;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  public View viewIvImage;

  @UiThread
  public CategoryListFragment_ViewBinding(final CategoryListFragment categoryListFragment,
      View source) {
    this.categoryListFragment = categoryListFragment;

    categoryListFragment.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    categoryListFragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    categoryListFragment.leftList = Utils.findRequiredViewAsType(source, R.id.leftList, "field 'leftList'", ListView.class);
    viewIvImage = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    categoryListFragment.iv_image = Utils.castView(viewIvImage, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Repeated taps that follow too closely are dropped, so one double tap does not run openAd
    // twice.
    viewIvImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        categoryListFragment.onViewClicked(clicked);
      }
    });
    categoryListFragment.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    categoryListFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListFragment target = categoryListFragment;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    categoryListFragment = null;

    target.stickyLayout = null;
    target.recyclerView = null;
    target.leftList = null;
    target.iv_image = null;
    target.mStateLayout = null;
    target.refreshLayout = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}

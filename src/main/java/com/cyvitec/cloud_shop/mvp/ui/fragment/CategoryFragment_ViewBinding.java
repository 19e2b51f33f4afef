/*
 * Binds the views of a CategoryFragment layout into the fragment's fields and wires two click
 * targets, following ButterKnife's Unbinder contract. The constructor looks up each view by id
 * under the given root and assigns it to the fragment. iv_image and iv_open get debounced
 * listeners that forward the clicked view to the fragment's onViewClicked. unbind reverses all of
 * this, and can run only once: it drops the fragment reference, nulls every bound field and
 * detaches both listeners.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Target of the binding, set in the constructor and cleared by unbind, which uses the null value
   * to detect a second call.
   */
  public CategoryFragment categoryFragment;

  /**
   * Kept apart from the fragment field so unbind can remove the click listener from the same view
   * it was set on.
   */
  public View viewIvImage;

  public View viewIvOpen;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or the
   * view has another type, and the message names the field.
   */
  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment categoryFragment, View source) {
    this.categoryFragment = categoryFragment;

    categoryFragment.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    categoryFragment.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    categoryFragment.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    categoryFragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    categoryFragment.leftList = Utils.findRequiredViewAsType(source, R.id.leftList, "field 'leftList'", ListView.class);
    viewIvImage = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    categoryFragment.iv_image = Utils.castView(viewIvImage, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The debouncing listener drops a click that follows the previous one too closely, so a double
    // tap reaches onViewClicked once.
    viewIvImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        categoryFragment.onViewClicked(clicked);
      }
    });
    categoryFragment.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    categoryFragment.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", CategoryTabView.class);
    // iv_open goes to the same handler as iv_image, which receives the clicked view itself.
    viewIvOpen = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    categoryFragment.iv_open = Utils.castView(viewIvOpen, R.id.iv_open, "field 'iv_open'", ImageView.class);
    viewIvOpen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        categoryFragment.onViewClicked(clicked);
      }
    });
    categoryFragment.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    categoryFragment.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    categoryFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Callable once: the target is nulled right after the check, so a repeat call throws
   * IllegalStateException instead of clearing fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = categoryFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    categoryFragment = null;

    target.rl_title = null;
    target.rl_root = null;
    target.stickyLayout = null;
    target.recyclerView = null;
    target.leftList = null;
    target.iv_image = null;
    target.rl_tab = null;
    target.mTabView = null;
    target.iv_open = null;
    target.mStateLayout = null;
    target.vFull = null;
    target.refreshLayout = null;

    // Listeners are detached before the view references are dropped, so the views stop holding the
    // anonymous classes that capture the fragment.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
  }
}

/*
 * Binds the fragment's views and click handlers from an inflated layout and clears them again on
 * unbind. The constructor looks up four views into the fragment's fields and routes clicks on the
 * back, search and more views to onViewClicked. It keeps those three views so unbind can detach
 * their listeners before dropping every reference.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryOneTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;

public class NewCategoryFragment_ViewBinding implements Unbinder {
  public NewCategoryFragment target;

  public View backView;

  public View searchView;

  public View moreView;

  @UiThread
  public NewCategoryFragment_ViewBinding(final NewCategoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method when the layout lacks the id or
    // the view has another type.
    target.vFull = Utils.findRequiredViewAsType(source, R.id.vFull, "field 'vFull'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.mTabView, "field 'mTabView'", CategoryOneTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LazyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_balck, "field 'iv_balck' and method 'onViewClicked'");
    target.iv_balck = Utils.castView(view, R.id.iv_balck, "field 'iv_balck'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onViewClicked'");
    moreView = view;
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
    NewCategoryFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFull = null;
    target.mTabView = null;
    target.mViewPager = null;
    target.iv_balck = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}

/*
 * Looks up MainActivity's bottom-menu views in a given root view with ButterKnife's Utils helpers,
 * stores them in the activity's fields, and routes clicks on the five RelativeLayout menu rows to
 * the activity's onViewClicked through debouncing listeners. The constructor does all of the
 * binding in one pass. unbind undoes it by nulling the activity's fields and detaching the
 * listeners, and it may run only once per instance.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import com.cyvitec.cloud_shop.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    public MainActivity target;
    /**
     * The click-bound rows are kept here so unbind can remove their listeners, because the
     * activity's own fields are nulled before that step.
     */
    public View homeView;
    public View categoryView;
    public View eatingView;
    public View shoppingCartView;
    public View myView;

    /**
     * Must run on the main thread. Every lookup is required, so a missing id or a view of the
     * wrong class throws at once, with the description string in the message, instead of leaving a
     * null field.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.iv_home = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // string names both for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_home, "field 'rl_home' and method 'onViewClicked'");
        mainActivity.rl_home = (RelativeLayout) Utils.castView(findRequiredView, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
        this.homeView = findRequiredView;
        // The debouncing listener drops repeated clicks that land before the earlier one has been
        // handled. Every row forwards the clicked view itself, so onViewClicked has to tell the
        // rows apart by that view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked(view2);
            }
        });
        mainActivity.iv_category = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_category, "field 'iv_category'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_category, "field 'rl_category' and method 'onViewClicked'");
        mainActivity.rl_category = (RelativeLayout) Utils.castView(findRequiredView2, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
        this.categoryView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked(view2);
            }
        });
        mainActivity.iv_eating = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_eating, "field 'iv_eating'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_eating, "field 'rl_eating' and method 'onViewClicked'");
        mainActivity.rl_eating = (RelativeLayout) Utils.castView(findRequiredView3, R.id.rl_eating, "field 'rl_eating'", RelativeLayout.class);
        this.eatingView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked(view2);
            }
        });
        mainActivity.iv_shoppingcart = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_shoppingcart, "field 'iv_shoppingcart'", ImageView.class);
        mainActivity.tv_total = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tv_total'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_shoppingcart, "field 'rl_shoppingcart' and method 'onViewClicked'");
        mainActivity.rl_shoppingcart = (RelativeLayout) Utils.castView(findRequiredView4, R.id.rl_shoppingcart, "field 'rl_shoppingcart'", RelativeLayout.class);
        this.shoppingCartView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked(view2);
            }
        });
        mainActivity.iv_my = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_my, "field 'iv_my'", ImageView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_my, "field 'rl_my' and method 'onViewClicked'");
        mainActivity.rl_my = (RelativeLayout) Utils.castView(findRequiredView5, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
        this.myView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked(view2);
            }
        });
        // The remaining fields have no click handler, so they are bound by type only and need no
        // stored View.
        mainActivity.ll_menu = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        mainActivity.fl_content = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        mainActivity.tv_home = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_home, "field 'tv_home'", TextView.class);
        mainActivity.tv_category = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        mainActivity.tv_eating = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_eating, "field 'tv_eating'", TextView.class);
        mainActivity.tv_shoppingcart = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_shoppingcart, "field 'tv_shoppingcart'", TextView.class);
        mainActivity.tv_my = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my, "field 'tv_my'", TextView.class);
    }

    /**
     * Subclasses that override this must call super. A second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so if a later step in this method fails, the bindings still
        // count as gone.
        this.target = null;
        mainActivity.iv_home = null;
        mainActivity.rl_home = null;
        mainActivity.iv_category = null;
        mainActivity.rl_category = null;
        mainActivity.iv_eating = null;
        mainActivity.rl_eating = null;
        mainActivity.iv_shoppingcart = null;
        mainActivity.tv_total = null;
        mainActivity.rl_shoppingcart = null;
        mainActivity.iv_my = null;
        mainActivity.rl_my = null;
        mainActivity.ll_menu = null;
        mainActivity.fl_content = null;
        mainActivity.tv_home = null;
        mainActivity.tv_category = null;
        mainActivity.tv_eating = null;
        mainActivity.tv_shoppingcart = null;
        mainActivity.tv_my = null;
        // Removing the listener drops the anonymous handler, which holds the activity. The stored
        // view reference is then nulled, so this binding keeps no view alive.
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.categoryView.setOnClickListener(null);
        this.categoryView = null;
        this.eatingView.setOnClickListener(null);
        this.eatingView = null;
        this.shoppingCartView.setOnClickListener(null);
        this.shoppingCartView = null;
        this.myView.setOnClickListener(null);
        this.myView = null;
    }
}

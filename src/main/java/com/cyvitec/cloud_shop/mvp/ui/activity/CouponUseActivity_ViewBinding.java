/*
 * Binds the views of CouponUseActivity's layout into the activity's fields and wires five of them
 * to the activity's onViewClicked handler. The constructor looks up each id in the source view,
 * checks its type, stores it on the target, and attaches a debouncing click listener where a
 * handler is needed. The five clickable views are also kept in this object's own fields, because
 * unbind needs them later. unbind must run at most once: it nulls every target field and then
 * detaches the five listeners so the views no longer call into the activity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

public class CouponUseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null and treats a null value as proof that
     * unbinding already happened.
     */
    public CouponUseActivity target;

    /**
     * This field and the four like it below hold the views that received click listeners, so
     * unbind can detach those listeners after the activity fields are cleared.
     */
    public View viewIvBack;

    public View viewIvShoppingCart;

    public View viewLlTabAll;

    public View viewLlTabSalesVolume;

    public View viewLlTabPrice;

    /**
     * Must run on the UI thread. Any id absent from the source layout, or a view of the wrong
     * class, makes the lookup throw, so the layout and these ids must stay in step.
     */
    @UiThread
    public CouponUseActivity_ViewBinding(final CouponUseActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler so that a failed lookup
        // reports what it was bound for; castView then checks the type separately.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // Every click handler here forwards the tapped view to onViewClicked, which has to tell
        // the five sources apart by their ids; debouncing drops a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that have no handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_shoppingCart, "field 'iv_shoppingCart' and method 'onViewClicked'");
        target.iv_shoppingCart = Utils.castView(view, R.id.iv_shoppingCart, "field 'iv_shoppingCart'", ImageView.class);
        viewIvShoppingCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_all, "field 'll_tab_all' and method 'onViewClicked'");
        target.ll_tab_all = Utils.castView(view, R.id.ll_tab_all, "field 'll_tab_all'", LinearLayout.class);
        viewLlTabAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tab_all = Utils.findRequiredViewAsType(source, R.id.tv_tab_all, "field 'tv_tab_all'", TextView.class);
        target.iv_tab_all = Utils.findRequiredViewAsType(source, R.id.iv_tab_all, "field 'iv_tab_all'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_salesVolume, "field 'll_tab_salesVolume' and method 'onViewClicked'");
        target.ll_tab_salesVolume = Utils.castView(view, R.id.ll_tab_salesVolume, "field 'll_tab_salesVolume'", LinearLayout.class);
        viewLlTabSalesVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tab_salesVolume = Utils.findRequiredViewAsType(source, R.id.tv_tab_salesVolume, "field 'tv_tab_salesVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_price, "field 'll_tab_price' and method 'onViewClicked'");
        target.ll_tab_price = Utils.castView(view, R.id.ll_tab_price, "field 'll_tab_price'", LinearLayout.class);
        viewLlTabPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tab_price = Utils.findRequiredViewAsType(source, R.id.tv_tab_price, "field 'tv_tab_price'", TextView.class);
        target.iv_sort_price = Utils.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'iv_sort_price'", ImageView.class);
        // The tab underline is bound as a plain View, so no cast is needed.
        target.v_tabLine = Utils.findRequiredView(source, R.id.v_tabLine, "field 'v_tabLine'");
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The layout id is recycler_view while the field is mRecyclerView, so renaming either side
        // means changing this line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Callers that override must call super, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponUseActivity target = this.target;
        // A second unbind fails here instead of silently running again on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means that even if a later step throws, a retry hits the
        // guard above.
        this.target = null;

        target.iv_back = null;
        target.iv_search = null;
        target.et_search = null;
        target.iv_shoppingCart = null;
        target.tv_redPoint = null;
        target.ll_tab = null;
        target.ll_tab_all = null;
        target.tv_tab_all = null;
        target.iv_tab_all = null;
        target.ll_tab_salesVolume = null;
        target.tv_tab_salesVolume = null;
        target.ll_tab_price = null;
        target.tv_tab_price = null;
        target.iv_sort_price = null;
        target.v_tabLine = null;
        target.mStateLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Detaching each listener removes the anonymous class's reference to the activity, and
        // then the stored view is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShoppingCart.setOnClickListener(null);
        viewIvShoppingCart = null;
        viewLlTabAll.setOnClickListener(null);
        viewLlTabAll = null;
        viewLlTabSalesVolume.setOnClickListener(null);
        viewLlTabSalesVolume = null;
        viewLlTabPrice.setOnClickListener(null);
        viewLlTabPrice = null;
    }
}

/*
 * Binds CreateOrderActivity's title bar, list and confirm button, and routes taps on the confirm
 * button and the back icon to the activity's createEvent. The back icon has no activity field: it
 * is only found, given a listener and remembered here, so unbind can remove that listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    public CreateOrderActivity target;

    public View viewTvConfirm;

    public View viewIvBack;

    @UiThread
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The confirm text view is stored on the target and also kept locally for unbind.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'createEvent'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners pass the clicked view to the same handler, so createEvent must
                // branch on the view's id.
                target.createEvent(v);
            }
        });
        // Only a handler is bound for ivBack, so the lookup text names just the method and nothing
        // is cast.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'createEvent'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createEvent(v);
            }
        });
    }

    /**
     * Clears the three activity fields, then detaches both listeners; a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.mRecyclerView = null;
        target.tvConfirm = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

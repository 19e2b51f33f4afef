/*
 * Binds CustomerActivity's title bar, phone and hours text, call icon, call text and list. The
 * call icon and call text each get a debouncing listener that forwards to cusEvent. Both clickable
 * views are remembered so that unbind can detach their listeners after clearing the activity
 * fields.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerActivity_ViewBinding implements Unbinder {
    public CustomerActivity target;

    public View viewIvCall;

    public View viewTvCall;

    @UiThread
    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The icon is both stored on the activity and given a click handler, so the lookup message
        // names both.
        view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'cusEvent'");
        target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
        viewIvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cusEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'cusEvent'");
        target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
        viewTvCall = view;
        // The second listener calls the same cusEvent, which accepts either id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cusEvent(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Calling this twice throws. It first nulls the six view fields on the activity, then removes
     * both listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.ivCall = null;
        target.tvCall = null;
        target.mRecyclerView = null;

        viewIvCall.setOnClickListener(null);
        viewIvCall = null;
        viewTvCall.setOnClickListener(null);
        viewTvCall = null;
    }
}

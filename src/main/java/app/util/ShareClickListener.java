/*
 * Click listener that takes a commodity, its title and price views, a dialog, the activity, a base
 * view, a flag, two int arrays and a handler at construction. On each click, it forwards all of
 * them, plus the clicked view, unchanged to CartHelper.addSelectedProcess. Fields are stored
 * without checks or copies, so the arrays and the raw Map remain shared with the code that built
 * the listener. Any change to them between construction and click is seen by the forwarded call.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;

import java.util.Map;

public final class ShareClickListener implements View.OnClickListener {
    public final Commodity commodity;
    public final Map extras;
    public final TextView titleView;
    public final Activity activity;
    public final Dialog dialog;
    public final IView baseView;
    public final boolean enabled;
    public final int[] positionA;
    public final int[] positionB;
    public final Listener handler;
    public final TextView priceView;
    public final TextView originalPriceView;

    public ShareClickListener(final Commodity commodity,
                              final Map extras, final TextView titleView, final Activity activity,
                              final Dialog dialog, final IView baseView, final boolean enabled,
                              final int[] positionA, final int[] positionB, final Listener handler, final TextView priceView,
                              final TextView originalPriceView) {
        this.commodity = commodity;
        this.extras = extras;
        this.titleView = titleView;
        this.activity = activity;
        this.dialog = dialog;
        this.baseView = baseView;
        this.enabled = enabled;
        this.positionA = positionA;
        this.positionB = positionB;
        this.handler = handler;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
    }

    @Override
    public final void onClick(final View view) {
        // Argument order must match CartHelper.addSelectedProcess exactly, with the clicked view
        // last; the listener adds no logic of its own.
        CartHelper.addSelectedProcess(this.commodity, this.extras, this.titleView, this.activity, this.dialog, this.baseView, this.enabled, this.positionA, this.positionB, this.handler, this.priceView, this.originalPriceView, view);
    }
}

/*
 * Binds PayResultActivity's seven view fields to views in the given layout root by id, and unbind
 * sets them back to null. Utils.findRequiredViewAsType fails if an id is missing or the view has
 * the wrong type. The constructor therefore fails fast when the layout no longer matches the
 * fields.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public PayResultActivity target;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvToOrderPage = Utils.findRequiredViewAsType(source, R.id.tv_to_order_page, "field 'tvToOrderPage'", TextView.class);
        target.tvKeepShopping = Utils.findRequiredViewAsType(source, R.id.tv_keep_shopping, "field 'tvKeepShopping'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.tvPayAgain = Utils.findRequiredViewAsType(source, R.id.tv_pay_again, "field 'tvPayAgain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind call throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            // Dropping the target first makes any later unbind call hit the check above.
            this.target = null;
            target.ivStatus = null;
            target.tvStatus = null;
            target.tvInfo = null;
            target.tvToOrderPage = null;
            target.tvKeepShopping = null;
            target.tvFinish = null;
            target.tvPayAgain = null;
        }
    }
}

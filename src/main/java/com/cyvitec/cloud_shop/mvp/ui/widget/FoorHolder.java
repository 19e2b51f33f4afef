/*
 * Holds the views of one order footer in the order list, the action buttons and the payment
 * countdown. They are looked up once when the holder is created, so binding need not search the
 * layout again.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Section footer of the order list: the order's action buttons and its payment countdown. */
public class FoorHolder extends RecyclerView.ViewHolder {

    public View payView;
    public View cancelView;
    public View confirmView;
    public View commentView;
    public View afterSaleView;
    public CountdownView countdownView;

    public FoorHolder(View itemView) {
        super(itemView);
        payView = itemView.findViewById(R.id.order_item_pay_now);
        cancelView = itemView.findViewById(R.id.order_item_cancel_order);
        confirmView = itemView.findViewById(R.id.order_item_cancel);
        commentView = itemView.findViewById(R.id.order_item_comment);
        afterSaleView = itemView.findViewById(R.id.order_item_apply_refund);
        // findViewById's result is cast to CountdownView here, so the view with that id must be a
        // CountdownView in the layout.
        countdownView = itemView.findViewById(R.id.order_item_ok);
    }
}

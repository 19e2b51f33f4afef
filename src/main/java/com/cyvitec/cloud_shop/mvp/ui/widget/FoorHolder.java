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
        payView = itemView.findViewById(R.id.tv_order_pay);
        cancelView = itemView.findViewById(R.id.tv_order_cancel);
        confirmView = itemView.findViewById(R.id.tv_order_confirm);
        commentView = itemView.findViewById(R.id.tv_order_evaluate);
        afterSaleView = itemView.findViewById(R.id.tv_after_sale_apply);
        countdownView = itemView.findViewById(R.id.countdown_view);
    }
}

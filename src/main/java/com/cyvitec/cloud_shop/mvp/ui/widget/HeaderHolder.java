/*
 * Binds an order section header row: the constructor finds its four text views once, and the
 * adapter writes into these public fields on every bind.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Section header of the order list: order date, order type, delivery mode and status. */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView tvDate;
    public TextView tvOrderType;
    public TextView tvDeliveryMode;
    public TextView tvStatus;

    public HeaderHolder(View itemView) {
        super(itemView);
        // Each lookup yields null if the inflated row lacks that id.
        tvDate = itemView.findViewById(R.id.tv_order_date);
        tvOrderType = itemView.findViewById(R.id.tv_order_type);
        tvDeliveryMode = itemView.findViewById(R.id.tv_delivery_mode);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }
}

package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Section footer of the after-sale list: the time of the application. */
public class FoorSaleHolder extends RecyclerView.ViewHolder {

    public TextView timeText;

    public FoorSaleHolder(View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.tv_time);
    }
}

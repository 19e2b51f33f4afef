package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Section body of the order and after-sale lists: the item count and the list of commodity pictures (recyclerView in orders, iconList in after-sales). */
public class DescHolder extends RecyclerView.ViewHolder {

    public TextView tvCount;
    public RecyclerView recyclerView;
    public TextView countText;
    public RecyclerView iconList;

    public DescHolder(View itemView) {
        super(itemView);
        tvCount = itemView.findViewById(R.id.tv_commodity_count);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        countText = itemView.findViewById(R.id.tv_commodity_count);
        iconList = itemView.findViewById(R.id.recycler_view);
    }
}

package com.cyvitec.cloud_shop.mvp.ui.tablayout;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tablayout.TabViewMarker;

/** Holder of one tab of a TabLayoutScroll; it finds the tab's views by id and keeps them. */
public class TabViewHolder extends RecyclerView.ViewHolder implements TabViewMarker {

    private final SparseArray<View> views = new SparseArray<>();

    public TabViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}

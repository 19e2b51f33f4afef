package com.shop.app.mvp.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An adapter item click listener that ignores a second click arriving within half a second of the
 * last one handled.
 */
public abstract class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onItemClicked(adapter, view, position);
        }
    }

    public abstract void onItemClicked(BaseQuickAdapter adapter, View view, int position);
}

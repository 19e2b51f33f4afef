package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** Grid layout manager for grids nested in scrolling pages: it measures all its rows (auto-measure). */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

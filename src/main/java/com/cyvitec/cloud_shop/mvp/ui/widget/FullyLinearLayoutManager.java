package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Linear layout manager for lists nested in scrolling pages: it measures all its rows (auto-measure). */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

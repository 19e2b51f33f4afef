package com.cyvitec.cloud_shop.mvp.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Horizontally scrolling row of tabs; a TabLayoutBinder gives it its TabAdapter and ties it to a ViewPager2. */
public class TabLayoutScroll extends RecyclerView {

    public TabLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}

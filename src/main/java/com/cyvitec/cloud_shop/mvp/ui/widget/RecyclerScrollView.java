package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** Scroll view around the search result lists; nested scrolling lets the lists inside it scroll with it. */
public class RecyclerScrollView extends NestedScrollView {

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

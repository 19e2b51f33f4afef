/*
 * Holds back a ViewPager's adapter until the pager is attached to a window. setAdapter only
 * records the adapter; it reaches the real ViewPager on the first call made while attached,
 * whether from setAdapter or from onAttachedToWindow.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {

    public PagerAdapter pendingAdapter;
    public boolean attached;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        pendingAdapter = adapter;
        applyAdapter();
    }

    public final void applyAdapter() {
        // While detached, the adapter is only remembered, and the next attach applies it.
        if (attached && pendingAdapter != null) {
            super.setAdapter(pendingAdapter);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Runs on every attach; a reattached pager keeps an adapter that is already set.
        if (getAdapter() != pendingAdapter) {
            applyAdapter();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once cleared, later setAdapter calls are stored until the next attach.
        attached = false;
    }
}

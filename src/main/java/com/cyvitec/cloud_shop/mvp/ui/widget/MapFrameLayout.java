/*
 * Keeps its parent from taking over a gesture that starts inside this layout, such as dragging a
 * map inside a scrolling page.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class MapFrameLayout extends FrameLayout {
    public MapFrameLayout(Context context) {
        super(context);
    }

    public MapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 父视图设置不能拦截触摸事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Asked at ACTION_DOWN so the parent cannot intercept the moves that follow. The
            // request passes up through every ancestor.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            //当手指抬起，根据实际情况决定是否拦截事件
            ViewParent parent = getParent();
            // Lifting the finger clears the request, so the parent may intercept the next gesture
            // again.
            parent.requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}

// Stand-in for AppBarLayoutBehavior (com.yuruiyin.appbarlayoutbehavior), which no registry here serves:
// an AppBarLayout behaviour that stops the list's fling as soon as the user touches the app bar, so the
// bar doesn't jump back while it is dragged.
package com.yuruiyin.appbarlayoutbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    private View flingTarget;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) flingTarget = target;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH && target == flingTarget) flingTarget = null;
        super.onStopNestedScroll(parent, child, target, type);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && flingTarget != null) {
            if (flingTarget instanceof RecyclerView) {
                ((RecyclerView) flingTarget).stopScroll();
            } else if (flingTarget instanceof NestedScrollView) {
                ((NestedScrollView) flingTarget).fling(0);
            }
            ViewCompat.stopNestedScroll(flingTarget, ViewCompat.TYPE_NON_TOUCH);
            flingTarget = null;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}

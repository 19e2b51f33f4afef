/*
 * Reserves space after every item except the final adapter position and paints the divider
 * drawable into it. getItemOffsets and onDraw share isLast, so the gap and the drawing agree.
 * Nothing is spaced or drawn until setDrawable supplies a drawable.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Divider drawn after each item but the last (orientation as in DividerItemDecoration). */
public class NoLastLineItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;

    public NoLastLineItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every view counts as last, so no divider appears; with 5 items, position
        // 4 is last.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) return;
        // Only DividerItemDecoration.VERTICAL gives a bottom gap; any other orientation value gets
        // a right gap.
        if (orientation == DividerItemDecoration.VERTICAL) outRect.bottom = divider.getIntrinsicHeight();
        else outRect.right = divider.getIntrinsicWidth();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Vertical dividers span the parent's width inside its padding, starting at the
                // child's bottom; onDraw paints beneath the item views.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            }
            divider.draw(c);
        }
    }
}

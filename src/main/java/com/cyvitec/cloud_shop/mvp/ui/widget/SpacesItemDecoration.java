/*
 * Gives every item the same inset on all sides from two gap sizes, and when the colour is non-zero
 * fills that inset with four bands in onDraw.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a horizontal and a vertical space around each item (half on each side, so two neighbours
 * are one space apart) and, with a colour other than 0, paints the spaces in it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    public SpacesItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, 0);
    }

    public SpacesItemDecoration(int horizontal, int vertical, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd gaps split with the extra pixel on the right and bottom: horizontal 5 gives left 2
        // and right 3, so adjacent items sit 5 px apart.
        outRect.set(horizontal / 2, vertical / 2, horizontal - horizontal / 2, vertical - vertical / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 is fully transparent, so drawing is skipped.
        if (paint.getColor() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The top and bottom bands span the full width including the side insets; the side
            // bands cover only the child's height, so each corner is painted once.
            c.drawRect(child.getLeft() - horizontal / 2, child.getTop() - vertical / 2, child.getRight() + horizontal - horizontal / 2, child.getTop(), paint);
            c.drawRect(child.getLeft() - horizontal / 2, child.getBottom(), child.getRight() + horizontal - horizontal / 2, child.getBottom() + vertical - vertical / 2, paint);
            c.drawRect(child.getLeft() - horizontal / 2, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontal - horizontal / 2, child.getBottom(), paint);
        }
    }
}

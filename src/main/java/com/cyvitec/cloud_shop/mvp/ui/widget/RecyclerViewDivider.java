/*
 * Turns the Builder's settings into a fixed pixel size and a paint, then reserves that size below
 * and/or to the right of each item in getItemOffsets and fills the same strips in onDraw, beneath
 * the item views.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured divider between items, made by its Builder. Orientation (also set as mode or style):
 * 0 or 1 a line under each item, 2 a line right of each item, 3 both (grids). The size is in px,
 * or in dp with size unit 1; the margin insets the line at both ends.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final int margin;
    private final Paint paint = new Paint();

    private RecyclerViewDivider(Builder b) {
        orientation = b.orientation;
        // With sizeUnit 1 the size is converted from dp and truncated to whole pixels, e.g. 1 dp
        // at density 2.75 gives 2 px; any other unit takes the size as px.
        size = (int) (b.sizeUnit == 1
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.size, b.context.getResources().getDisplayMetrics())
                : b.size);
        margin = b.margin;
        paint.setColor(b.color);
    }

    /**
     * Every orientation value except 2 draws a line below, including values outside 0 to 3.
     */
    private boolean below() { return orientation != 2; }
    /**
     * Values 2 and above draw a line on the right.
     */
    private boolean right() { return orientation >= 2; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (below()) outRect.bottom = size;
        if (right()) outRect.right = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The margin, in px, shortens the line at both ends: horizontally for lines below,
            // vertically for lines on the right.
            if (below()) c.drawRect(child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + size, paint);
            if (right()) c.drawRect(child.getRight(), child.getTop() + margin, child.getRight() + size, child.getBottom() - margin, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int orientation;
        private int color;
        /**
         * Unset builder values give a 1 px line below each item in colour 0, which is fully
         * transparent.
         */
        private float size = 1;
        private int sizeUnit;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }
        public Builder setMode(int mode) { return setOrientation(mode); }
        public Builder setStyle(int style) { return setOrientation(style); }
        public Builder setColor(int color) { this.color = color; return this; }
        /**
         * The colour is resolved at once with the builder's context.
         */
        public Builder setColorRes(int colorRes) { return setColor(ContextCompat.getColor(context, colorRes)); }
        public Builder setSize(float size) { this.size = size; return this; }
        public Builder setDividerWidth(float size) { return setSize(size); }
        public Builder setWidth(float size) { return setSize(size); }
        public Builder setSizeUnit(int unit) { this.sizeUnit = unit; return this; }
        public Builder setMargin(int margin) { this.margin = margin; return this; }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}

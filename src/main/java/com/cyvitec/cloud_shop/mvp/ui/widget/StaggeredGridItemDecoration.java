/*
 * Works out each item's column and sets left and right insets so every column gets the same width,
 * adding top spacing on the first row and optional bottom spacing. A column from
 * StaggeredGridLayoutManager layout params replaces the one guessed from the position.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a staggered grid of spanCount columns, by each item's column. includeEdge spaces the
 * left and right edges; includeBottom puts the spacing under every item; noTopSpacing leaves the
 * first row without top spacing; fullSpanNoSpacing gives full-span items (headers) no spacing.
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeBottom;
    private final boolean noTopSpacing;
    private final boolean fullSpanNoSpacing;

    public StaggeredGridItemDecoration(int spanCount, int spacing) {
        // Defaults: no edge spacing, bottom spacing on, top spacing on the first row, and
        // full-span items spaced like the others.
        this(spanCount, spacing, false, true, false, false);
    }

    public StaggeredGridItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeBottom,
                                       boolean noTopSpacing, boolean fullSpanNoSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeBottom = includeBottom;
        this.noTopSpacing = noTopSpacing;
        this.fullSpanNoSpacing = fullSpanNoSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan() && fullSpanNoSpacing) return;
            // A negative span index means no span is assigned yet, so the position-based column is
            // kept then.
            if (lp.getSpanIndex() >= 0) column = lp.getSpanIndex();
        }
        if (includeEdge) {
            // Example, 2 columns and 20 px: with edges column 0 gets left 20 right 10 and column 1
            // left 10 right 20; without, 0/10 and 10/0.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // position is -1 for a view no longer in the adapter, which gets no top spacing.
        if (position >= 0 && position < spanCount && !noTopSpacing) outRect.top = spacing;
        if (includeBottom) outRect.bottom = spacing;
    }
}

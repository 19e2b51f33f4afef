/*
 * Adds spacing around each item of a RecyclerView, and only the item at position 0 gets the top
 * space.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int left, right, top, bottom;

    public ListSpacesItemDecoration(int space) {
        this.left = space;
        this.right = space;
        this.top = space;
        this.bottom = space;

    }

    public ListSpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;

        // Giving top space only to the first item keeps gaps from doubling. With space 10, the
        // list starts 10 below its top, and neighbours are 10 apart through the bottom offset
        // alone.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = top;
        } else {
            outRect.top = 0;
        }
    }
}

package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the search and group-buy screens; they add their own scroll listeners to load more. */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

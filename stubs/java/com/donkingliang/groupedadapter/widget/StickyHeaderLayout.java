// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (com.donkingliang.groupedadapter), which no
// registry here serves: wraps a RecyclerView whose adapter is a GroupedRecyclerViewAdapter and keeps the
// header of the topmost group pinned over it, pushed up by the next group's header as that arrives.
// The pinned header's view carries its view type as tag -101, which tells it from the list's own headers.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private static final int TAG_VIEW_TYPE = -101;

    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private RecyclerView.Adapter<?> observedAdapter;
    private final SparseArray<BaseViewHolder> holders = new SparseArray<>();
    private int stickyGroup = -1;
    private boolean binding;

    /** The data changed: the next layout binds the pinned header again. */
    private boolean dirty;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dirty = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dirty = true;
        }
    };

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any other child is accepted here, and only the first RecyclerView added is used;
        // GroupedRecyclerViewAdapter's StickyHeaderLayout throws IllegalArgumentException from
        // addView unless its one direct child is a RecyclerView.
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    refresh(false);
                }
            });
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                boolean rebind = dirty || recyclerView.getAdapter() != observedAdapter;
                dirty = false;
                refresh(rebind);
            });
            stickyLayout = new FrameLayout(getContext());
            post(() -> {
                if (stickyLayout.getParent() == null) {
                    addView(stickyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            });
        }
    }

    private void refresh(boolean rebind) {
        if (recyclerView == null || stickyLayout == null || binding) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(observer);
            observedAdapter = adapter;
            holders.clear();
            stickyLayout.removeAllViews();
            stickyGroup = -1;
            if (adapter != null) adapter.registerAdapterDataObserver(observer);
        }
        if (!(adapter instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            stickyLayout.removeAllViews();
            stickyGroup = -1;
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = first < 0 ? -1 : grouped.getGroupPositionForPosition(first);
        int headerPosition = grouped.getPositionForGroupHeader(group);
        if (group < 0 || headerPosition < 0) {
            stickyLayout.removeAllViews();
            stickyGroup = -1;
            return;
        }
        if (group != stickyGroup || rebind) {
            int viewType = grouped.getItemViewType(headerPosition);
            BaseViewHolder holder = holders.get(viewType);
            if (holder == null) {
                holder = grouped.onCreateViewHolder(stickyLayout, viewType);
                holder.itemView.setTag(TAG_VIEW_TYPE, viewType);
                holders.put(viewType, holder);
            }
            binding = true;   // a change made by the bind itself must not bind again
            try {
                grouped.onBindViewHolder(holder, headerPosition);
            } finally {
                binding = false;
            }
            if (holder.itemView.getParent() != stickyLayout) {
                stickyLayout.removeAllViews();
                stickyLayout.addView(holder.itemView);
            }
            stickyGroup = group;
        }
        // the next group's header pushes the pinned one up
        float offset = 0;
        int height = stickyLayout.getHeight();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position > headerPosition && grouped.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                if (child.getTop() < height) offset = child.getTop() - height;
                break;
            }
        }
        stickyLayout.setTranslationY(offset);
    }
}

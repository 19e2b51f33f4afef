/*
 * Wraps another RecyclerView adapter, adding header views before its items and footer views after
 * them. Each header or footer is stored in a SparseArray under its own view type key, taken from
 * static counters. getItemViewType, onCreateViewHolder and onBindViewHolder use these keys to tell
 * the three kinds apart and to translate positions into the inner adapter's range. Headers and
 * footers get plain holders around their stored views and are never bound. Inner items are bound
 * by the wrapped adapter and get click and long-click listeners that report inner positions. The
 * host calls attachSpanSizeLookup so that headers and footers span the full width in grid layouts.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter; it must not be null, because every count and position calculation asks
     * it for its item count.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Static and incremented on each add, so keys are unique across all wrapper instances and grow
     * in add order. Header keys start at 10000000 and footer keys at 20000000.
     */
    private static int HEADER_TYPE_BASE = 10000000;
    private static int FOOTER_TYPE_BASE = 20000000;
    /**
     * SparseArray keeps its keys sorted, and since keys only grow, index order equals the order in
     * which views were added.
     */
    private SparseArray<View> headerViews;
    private SparseArray<View> footerViews;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 positions, with 0–1 as headers, 2–6 as
        // items and 7 as the footer.
        return adapter.getItemCount() + headerViews.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With that example, position 1 returns headerViews.keyAt(1), the second header's key.
        // Position 7 becomes 7 - (2 + 5) = 0 and returns the first footer's key. Position 3
        // becomes inner position 1 and returns the inner adapter's own type.
        if (isHeaderPosition(position)) {
            position = headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            position -= (headerViews.size() + adapter.getItemCount());
            position = footerViews.keyAt(position);
        } else {
            position -= headerViews.size();
            position = adapter.getItemViewType(position);
        }
        return position;

    }

    //添加FooterView
    public void addFooterView(View view) {
        // indexOfValue compares view references, so adding the same view twice keeps a single
        // entry; the change notice is sent either way.
        if (footerViews.indexOfValue(view) < 0) {
            footerViews.put(FOOTER_TYPE_BASE++, view);
        }
        notifyDataSetChanged();
    }

    //添加HeaderView
    public void addHeaderView(View view) {
        if (headerViews.indexOfValue(view) < 0) {
            headerViews.put(HEADER_TYPE_BASE++, view);
        }
        notifyDataSetChanged();
    }

    //如果接受一个GridLayoutManager对象，进行处理
    public void attachSpanSizeLookup(RecyclerView recyclerView) {
        // In grid layouts, header and footer positions take all spans so they fill a row, and
        // every inner item takes one span. This replaces any lookup set earlier.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderAt(position) || isFooterAt(position))
                            ? layoutManager.getSpanCount() : 1;
                }
            });
        }
        // Staggered grids have no span lookup, so full span is set on each header or footer view
        // as it attaches, matched by the stored view instance.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof StaggeredGridLayoutManager.LayoutParams
                            && (headerViews.indexOfValue(view) >= 0 || footerViews.indexOfValue(view) >= 0)) {
                        ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }
    }

    private boolean isHeaderAt(int position) {
        return isHeaderPosition(position);
    }

    private boolean isFooterAt(int position) {
        return isFooterPosition(position);
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    private boolean isHeaderViewType(int viewType) {
        return headerViews.indexOfKey(viewType) >= 0;
    }

    private boolean isFooterViewType(int viewType) {
        return footerViews.indexOfKey(viewType) >= 0;
    }

    private boolean isFooterPosition(int position) {
        return position >= (headerViews.size() + adapter.getItemCount());
    }

    /**
     * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the given view.
     */
    private RecyclerView.ViewHolder createHolderForView(View view) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and footer views are filled by whoever created them, so nothing is bound for them
        // here.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        } else {
            // Example: with 2 headers, wrapper position 4 binds inner position 2, and that inner
            // position is also what the listeners report.
            final int adapterPosition = position - headerViews.size();
            adapter.onBindViewHolder(holder, adapterPosition);

            // Listeners are attached only if they were set before this bind; one set later reaches
            // a row only when that row is rebound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOnItemClickListener().onItemClick(v, adapterPosition);
                    }
                });
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return getOnItemLongClickListener().onItemLongClick(v, adapterPosition);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Keys are checked before the inner adapter is asked, so an inner view type equal to a
        // header or footer key would be served that stored view.
        if (isHeaderViewType(viewType)) {
            View headerView = headerViews.get(viewType);
            holder = createHolderForView(headerView);
        } else if (isFooterViewType(viewType)) {
            View footerView = footerViews.get(viewType);
            holder = createHolderForView(footerView);
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener2 getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }
}

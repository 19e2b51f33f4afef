// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry here serves:
// a RecyclerView adapter over groups, each an optional header, its children and an optional footer, each
// part with its own layout; it reports taps on children.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x47524801;
    public static final int TYPE_FOOTER = 0x47524802;
    public static final int TYPE_CHILD = 0x47524803;

    /** Told of a tap on a child of a group. */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    /**
     * Only taps on children have a listener in this stub; the library's adapter also takes
     * listeners for taps on group headers and footers.
     */
    private OnChildClickListener onChildClickListener;
    /** The position last asked for its type: onCreateViewHolder takes the layout of its group. */
    private int tempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    // ---- positions ----

    /** Rows of one group: header, children and footer. */
    public int countGroupItem(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return 0;
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int countGroupRange(int start, int count) {
        int size = 0;
        for (int i = start; i < start + count && i < getGroupCount(); i++) size += countGroupItem(i);
        return size;
    }

    @Override
    public int getItemCount() {
        return countGroupRange(0, getGroupCount());
    }

    /** The group that the row at this adapter position belongs to, or -1. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0, groups = getGroupCount(); i < groups; i++) {
            count += countGroupItem(i);
            if (position < count) return i;
        }
        return -1;
    }

    /** The child index of the row at this adapter position within its group, or -1 for a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return -1;
        int index = position - countGroupRange(0, groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return index >= 0 && index < getChildrenCount(groupPosition) ? index : -1;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) return -1;
        return countGroupRange(0, groupPosition);
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) return -1;
        return countGroupRange(0, groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD. */
    public int judgeType(int position) {
        int start = 0;
        for (int i = 0, groups = getGroupCount(); i < groups; i++) {
            int size = countGroupItem(i);
            if (position < start + size) {
                if (hasHeader(i) && position == start) return TYPE_HEADER;
                if (hasFooter(i) && position == start + size - 1) return TYPE_FOOTER;
                return TYPE_CHILD;
            }
            start += size;
        }
        return TYPE_CHILD;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int group = getGroupPositionForPosition(tempPosition);
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(group)
                : viewType == TYPE_FOOTER ? getFooterLayout(group) : getChildLayout(group);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        final int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            int child = getChildPositionForPosition(group, position);
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener == null) return;
                int now = holder.getLayoutPosition();
                int g = getGroupPositionForPosition(now);
                int c = getChildPositionForPosition(g, now);
                if (c >= 0) onChildClickListener.onChildClick(this, holder, g, c);
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return judgeType(position) == TYPE_CHILD ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int position = holder.getLayoutPosition();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && position >= 0 && judgeType(position) != TYPE_CHILD) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    // ---- changes ----

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * This stub offers only change notices; the library's adapter also has notices for inserted
     * and removed groups and children.
     */
    public void notifyGroupChanged(int groupPosition) {
        int count = countGroupItem(groupPosition);
        if (count > 0) notifyItemRangeChanged(countGroupRange(0, groupPosition), count);
    }

    public void notifyChildrenChanged(int groupPosition) {
        int count = groupPosition >= 0 && groupPosition < getGroupCount() ? getChildrenCount(groupPosition) : 0;
        if (count > 0) notifyItemRangeChanged(getPositionForChild(groupPosition, 0), count);
    }
}

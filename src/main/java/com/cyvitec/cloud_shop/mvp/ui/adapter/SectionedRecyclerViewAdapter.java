/*
 * Flattens a list of sections into one RecyclerView position range, where each section is a
 * header, its items and an optional footer. Subclasses report section sizes and footers, and they
 * create and bind the three holder kinds. updateSections counts the rows, allocates four parallel
 * arrays and fills them so that each position maps to a section, an index and a header or footer
 * flag. The maps are rebuilt on attach and on notifyDataSetChanged, and they are built lazily if
 * still null. Binding and view-type lookup then just read the arrays.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组
 *
 * @param <H> header ViewHoder
 * @param <T> item ViewHoder
 * @param <F> footer ViewHoder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, T extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder routes only the exact values -1 and -2 to the header and footer
     * factories. Any other type goes to the item factory, including a header or footer type
     * returned by an override.
     */
    protected static final int VIEW_TYPE_HEADER = -1;
    protected static final int VIEW_TYPE_FOOTER = -2;
    protected static final int VIEW_TYPE_ITEM = -3;
    /**
     * Parallel maps indexed by adapter position, each of length itemCount: the section index, the
     * index within the section (0 for headers and footers), and the header and footer flags.
     */
    public int[] sectionAt = null;
    public int[] itemAt = null;
    public boolean[] isFooterAt = null;
    public boolean[] isHeaderAt = null;
    /**
     * Stays 0 until updateSections runs, so getItemCount reports no rows before attach.
     */
    public int itemCount = 0;

    public SectionedRecyclerViewAdapter() {
        // Only onChanged is handled, so notifyDataSetChanged rebuilds the maps. Finer calls such
        // as notifyItemInserted leave them unchanged.
        registerAdapterDataObserver(new DataChangeObserver());
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract boolean hasFooter(int section);

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract T onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(H holder, int section);

    public abstract void onBindFooterViewHolder(F holder, int section);

    public abstract void onBindItemViewHolder(T holder, int section, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else {
            if (isFooterViewType(viewType)) {
                return onCreateFooterViewHolder(parent, viewType);
            } else {
                return onCreateItemViewHolder(parent, viewType);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the maps without a null check, so updateSections must already have built them. The
        // unchecked casts hold only when the holder was created for the view type of this same
        // position.
        int section = sectionAt[position];
        int item = itemAt[position];
        if (isHeaderPosition(position)) {
            onBindHeaderViewHolder((H) holder, section);
        } else {
            if (isFooterPosition(position)) {
                onBindFooterViewHolder((F) holder, section);
            } else {
                onBindItemViewHolder((T) holder, section, item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionAt == null) {
            updateSections();
        }
        int section = sectionAt[position];
        int item = itemAt[position];
        if (isHeaderPosition(position)) {
            return getHeaderViewType(section);
        }
        if (isFooterPosition(position)) {
            return getFooterViewType(section);
        }
        return getItemType(section, item);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public boolean isHeaderViewType(int viewType) {
        return viewType == VIEW_TYPE_HEADER;
    }

    public boolean isFooterViewType(int viewType) {
        return viewType == VIEW_TYPE_FOOTER;
    }

    public boolean isHeaderPosition(int position) {
        if (isHeaderAt == null) {
            updateSections();
        }
        return isHeaderAt[position];
    }

    public boolean isFooterPosition(int position) {
        if (isFooterAt == null) {
            updateSections();
        }
        return isFooterAt[position];
    }

    /**
     * Order matters: the count sizes the arrays before buildPositionMap writes into them.
     */
    public final void updateSections() {
        itemCount = countTotalItems();
        allocateArrays(itemCount);
        buildPositionMap();
    }

    public int getHeaderViewType(int section) {
        return VIEW_TYPE_HEADER;
    }

    public int getFooterViewType(int section) {
        return VIEW_TYPE_FOOTER;
    }

    public int getItemType(int section, int position) {
        return VIEW_TYPE_ITEM;
    }


    public final void allocateArrays(int count) {
        sectionAt = new int[count];
        itemAt = new int[count];
        isHeaderAt = new boolean[count];
        isFooterAt = new boolean[count];
    }

    /**
     * Writes each section's rows in order: header, items, then the footer if there is one.
     * getSectionCount, getSectionItemCount and hasFooter must answer as they did in
     * countTotalItems, or the writes overrun or underfill the arrays. Example: section 0 with two
     * items and a footer, plus section 1 with one item and no footer, gives six rows. They are
     * header s0, item s0/0, item s0/1, footer s0, header s1, item s1/0.
     */
    public final void buildPositionMap() {
        int total = 0;
        int sectionCount = getSectionCount();
        for (int s = 0; s < sectionCount; ++s) {
            setIndices(total++, true, false, s, 0);
            for (int i = 0; i < getSectionItemCount(s); ++i) {
                setIndices(total++, false, false, s, i);
            }
            if (hasFooter(s)) {
                setIndices(total++, false, true, s, 0);
            }
        }
    }

    public final void setIndices(int position, boolean isHeader, boolean isFooter, int section, int itemPosition) {
        isHeaderAt[position] = isHeader;
        isFooterAt[position] = isFooter;
        sectionAt[position] = section;
        itemAt[position] = itemPosition;
    }

    /**
     * With no sections the result is 0, so the arrays are empty.
     */
    public final int countTotalItems() {
        int itemCount = 0;
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; ++i) {
            // every section has a header
            itemCount++;
            itemCount += getSectionItemCount(i);
            if (this.hasFooter(i)) {
                itemCount++;
            }
        }
        return itemCount;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilds on attach so that getItemCount reflects the data once the RecyclerView holds
        // this adapter.
        updateSections();
    }

    public static void refreshSections(SectionedRecyclerViewAdapter adapter) {
        adapter.updateSections();
    }

    public class DataChangeObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            refreshSections(SectionedRecyclerViewAdapter.this);
        }

    }
}

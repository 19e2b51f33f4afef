/*
 * Feeds a horizontal tab row from a list of tab items and hands each tab's layout, binding and
 * taps to the page adapter. The layout resource id the page adapter returns for a position also
 * serves as its view type, so onCreateViewHolder can inflate it directly. A tab is bound as
 * selected when its position equals the pager's current page.
 */
package com.cyvitec.cloud_shop.mvp.ui.tablayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/** The tabs of a TabLayoutScroll: each drawn and handled by the page adapter, the current page's tab selected. */
public class TabAdapter<T> extends RecyclerView.Adapter<TabViewHolder> {

    /**
     * The adapter's own copy of the tab items; setTabData replaces it wholesale, and a null list
     * leaves it empty.
     */
    private final List<T> tabData = new ArrayList<>();
    private final FragPageAdapter<T> pageAdapter;
    private final ViewPager2 viewPager;

    TabAdapter(FragPageAdapter<T> pageAdapter, ViewPager2 viewPager) {
        this.pageAdapter = pageAdapter;
        this.viewPager = viewPager;
    }

    public void setTabData(List<T> data) {
        tabData.clear();
        if (data != null) tabData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return pageAdapter.getTabLayoutId(position, tabData.get(position));
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        T item = tabData.get(position);
        pageAdapter.bindTabView(holder, position, item, position == viewPager.getCurrentItem());
        // The position is read at tap time because the position captured at bind can be stale
        // after items move.
        holder.itemView.setOnClickListener(v -> pageAdapter.onTabClick(holder, holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return tabData.size();
    }
}

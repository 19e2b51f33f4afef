/*
 * Holds the list of data items that drives both the ViewPager2 pages and a companion tab list.
 * setDataList replaces the items and gives each one a new stable id, so FragmentStateAdapter
 * treats every page as new and creates its fragment again; getItemId and containsItem answer from
 * those ids. onTabClick uses the package-visible viewPager and tabAdapter fields, which nothing
 * here assigns and which it checks for null.
 */
package com.cyvitec.cloud_shop.mvp.ui.tablayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2, one fragment per data item, together with how each item's tab looks
 * (layout and binding). A tap on a tab toggles a selectable item's selection (clearing the others)
 * and opens its page.
 */
public abstract class FragPageAdapter<T> extends FragmentStateAdapter {

    private final List<T> dataList = new ArrayList<>();
    /**
     * Parallel to dataList: one id per item, in the same order.
     */
    private final List<Long> itemIds = new ArrayList<>();
    /**
     * Keeps rising across setDataList calls, so no id is reused and a fragment from an old list is
     * never matched to a new item.
     */
    private long nextItemId;
    ViewPager2 viewPager;
    TabAdapter<T> tabAdapter;

    public FragPageAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public abstract void bindTabView(TabViewHolder holder, int position, T item, boolean isSelected);

    public abstract int getTabLayoutId(int position, T item);

    public abstract Fragment createFragment(T item, int position);

    public void onTabClick(TabViewHolder holder, int position, T item) {
        if (item instanceof TabSelectable) {
            // The new state is read before every item is cleared, so tapping the selected tab
            // leaves none selected, and tapping an unselected one leaves only that one selected.
            boolean select = !((TabSelectable) item).isSelect();
            for (T other : dataList) {
                if (other instanceof TabSelectable) ((TabSelectable) other).setSelect(false);
            }
            ((TabSelectable) item).setSelect(select);
        }
        if (viewPager != null) viewPager.setCurrentItem(position);
        if (tabAdapter != null) tabAdapter.notifyDataSetChanged();
    }

    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        itemIds.clear();
        // Example: a first call with 3 items gives ids 0, 1 and 2; a second call with 2 items
        // gives 3 and 4.
        for (int i = 0; i < dataList.size(); i++) itemIds.add(nextItemId++);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return createFragment(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Lets FragmentStateAdapter remove fragments whose ids are gone after a new list is set.
        return itemIds.contains(itemId);
    }
}

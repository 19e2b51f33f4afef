/*
 * Wires a tab row, a ViewPager2 and a page adapter together and returns the tab adapter for the
 * caller to fill. The page adapter is given both the pager and the tab adapter. On every page
 * change all tabs are rebound so the selected flag moves to the new page's tab, and the row
 * scrolls to that tab.
 */
package com.cyvitec.cloud_shop.mvp.ui.tablayout;

import androidx.viewpager2.widget.ViewPager2;

/** Ties a TabLayoutScroll to a ViewPager2: the pager shows the page adapter's fragments, the tab row follows the page. */
public class TabLayoutBinder<T> {

    private final TabLayoutScroll tabLayout;
    private final ViewPager2 viewPager;

    public TabLayoutBinder(TabLayoutScroll tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public TabAdapter<T> bind(FragPageAdapter<T> pageAdapter) {
        TabAdapter<T> tabAdapter = new TabAdapter<>(pageAdapter, viewPager);
        pageAdapter.viewPager = viewPager;
        pageAdapter.tabAdapter = tabAdapter;
        viewPager.setAdapter(pageAdapter);
        tabLayout.setAdapter(tabAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.notifyDataSetChanged();
                tabLayout.smoothScrollToPosition(position);
            }
        });
        return tabAdapter;
    }
}

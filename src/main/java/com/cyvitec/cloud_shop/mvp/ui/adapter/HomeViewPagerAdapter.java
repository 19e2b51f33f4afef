/*
 * Pages a fixed list of fragments through FragmentStatePagerAdapter, with one page per list entry.
 * The first four positions get placeholder titles.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count is read straight from the list. ViewPager expects the count to match what it
        // last saw, so any change to the list needs notifyDataSetChanged.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own fragment at that index.
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 get fixed titles; any other position returns null, meaning no title.
        switch (position) {
            case 0:
                return "TAB 1";
            case 1:
                return "TAB 2";
            case 2:
                return "TAB 3";
            case 3:
                return "TAB 4";
            default:
                return null;
        }
    }
}

/*
 * Serves a fixed list of fragments to a pager by position, with the page count equal to the list
 * size.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Passes a null manager and leaves the fragments list unassigned. getCount and getItem need
     * the field set before they are used.
     */
    protected PagerAdapter() {
        super(null);
    }

    public PagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}

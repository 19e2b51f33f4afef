/*
 * Supplies fragments and tab titles to a pager from two lists given at construction, both kept by
 * reference. The page count follows fragments alone, and titles is read at the same position.
 * destroyItem only defers to FragmentPagerAdapter.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    public List<?> fragments;
    public List<String> titles;

    public BasePagerAdapter(FragmentManager manager, List<?> fragmentList
            , List<String> titles) {
        super(manager);
        this.fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null fragment list yields no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list is typed List<?>, so each element is cast here, and any element that is not a
        // Fragment throws ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // When titles is given, it needs an entry for every fragment position; without it,
            // every title is empty.
            return titles.get(position);
        }
        return "";
    }
}

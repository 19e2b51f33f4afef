/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem attaches the view for
 * a position and returns that same view as the page key, which lets isViewFromObject compare by
 * identity. destroyItem detaches the view again, and views are never created here.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoginAdapter extends PagerAdapter {

  public ArrayList<View> pages;
  public Context context;

  public LoginAdapter(ArrayList<View> pages, Context context) {
    this.pages = pages;
    this.context = context;
  }

  @Override
  public int getCount() {
    // pages must be non-null, because the count is read from it directly.
    return pages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pages.get(position));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(pages.get(position));
    return pages.get(position);
  }
}

// Stand-in for com.lonn.core, a banner widget library that no registry here serves, written from its
// callers: the pages of an IndicatorViewPager, one per item, each built by the subclass and reporting taps.
package com.lonn.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    /** Told of a tap on a page: its view and its item. */
    public interface OnItemClickListener {
        void onItemClick(View view, Object obj);
    }

    protected final Context context;
    protected final List<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseBannerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Builds the page of one item. Subclasses override this or createItemView. */
    public View createView(T item, Context context) {
        return createItemView(item, context);
    }

    /** The other name under which subclasses build a page. */
    public View createItemView(T item, Context context) {
        throw new IllegalStateException(getClass().getName() + " overrides neither createView nor createItemView");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final T item = data.get(position);
        View view = createView(item, container.getContext());
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

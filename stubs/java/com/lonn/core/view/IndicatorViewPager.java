// Stand-in for com.lonn.core, a banner widget library that no registry here serves, written from its
// callers: a ViewPager of banner pages with a row of indicator dots and an optional automatic advance.
package com.lonn.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private int selectedDrawable, unselectedDrawable;
    private long autoScrollInterval;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            if (autoScrollInterval > 0) postDelayed(this, autoScrollInterval);
        }
    };

    public IndicatorViewPager(Context context) {
        this(context, null);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        indicators.setPadding(0, padding, 0, padding);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /** The dot of the shown page and the dots of the others. */
    public void setIndicatorDrawables(int selected, int unselected) {
        selectedDrawable = selected;
        unselectedDrawable = unselected;
        updateIndicators();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        indicators.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; count > 1 && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicators.addView(dot, lp);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == current ? selectedDrawable : unselectedDrawable;
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    /** Advances one page every intervalMillis, from the last back to the first. */
    public void startAutoScroll(long intervalMillis) {
        removeCallbacks(advance);
        autoScrollInterval = intervalMillis;
        if (intervalMillis > 0) postDelayed(advance, intervalMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            removeCallbacks(advance);
            postDelayed(advance, autoScrollInterval);
        }
    }
}

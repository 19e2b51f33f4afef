/*
 * Shows a ViewPager's page titles as a horizontally scrolling row of text tabs and marks the
 * selected one. setViewPager attaches a page-change listener that stores the selected index in
 * current, restyles the tabs and passes each event on to the optional outer listener.
 * notifyDataSetChanged rebuilds one TextView per adapter page and needs setViewPager to have run
 * first. updateTabs colours the tabs, centres the current one and asks for a redraw, and onDraw
 * paints the bottom line and the indicator bar.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one tab per page title, the current one in the selected colour with an
 * indicator line under it. A tap on a tab opens its page. In the weight modes the tabs share the
 * width equally.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * MODE_WEIGHT_NOEXPAND_SAME gives every tab width 0 and weight 1, so the tabs split the strip
     * equally; the other mode lets each tab wrap its text.
     */
    public enum IndicatorMode { MODE_WEIGHT_NOEXPAND_SAME, MODE_NOWEIGHT_NOEXPAND_SAME }

    /**
     * Sole child of the scroll view; child i is the tab of page i, which updateTabs and onDraw
     * rely on.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;
    private IndicatorMode mode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * Selected page index; with no pages it points past the last child, where getChildAt returns
     * null and both users skip the tab.
     */
    private int current;
    private int indicatorColor = Color.RED;
    private int indicatorHeight = dp2px(2);
    private int underlineColor = Color.TRANSPARENT;
    private int textColor = Color.DKGRAY;
    private int textColorSelected = Color.RED;
    private int textSize = dp2px(14);

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw unless this is cleared, and the indicator is drawn there.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 2dp at density 2.75 is 5.5 + 0.5,
        // giving 6.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int dpToPx(float dp) {
        return dp2px(dp);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageListener != null) pageListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before updateTabs so the new page gets the selected colour, the scroll
                // and the indicator.
                current = position;
                updateTabs();
                if (pageListener != null) pageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp2px(12), 0, dp2px(12), 0);
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            boolean weight = mode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
            tabs.addView(tab, new LinearLayout.LayoutParams(weight ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, weight ? 1 : 0));
        }
        current = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // textSize already holds pixels, so the px unit stops the platform scaling it again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == current ? textColorSelected : textColor);
        }
        View tab = tabs.getChildAt(current);
        // Centres the tab: left 300, width 100 in a view 400 wide gives 300 - (400 - 100) / 2 =
        // 150.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(underlineColor);
        canvas.drawRect(0, getHeight() - 1, tabs.getWidth(), getHeight(), paint);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        paint.setColor(indicatorColor);
        // Tab bounds are in the row's coordinates, which match the scrolled canvas, so the bar
        // moves with the content.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { pageListener = listener; }
    /**
     * Rebuilds only once a pager is attached, so the mode can be set before setViewPager.
     */
    public void setIndicatorMode(IndicatorMode mode) { this.mode = mode; if (pager != null) notifyDataSetChanged(); }
    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }
    public void setIndicatorHeight(int px) { indicatorHeight = px; invalidate(); }
    public void setUnderlineColor(int color) { underlineColor = color; invalidate(); }
    /**
     * The text setters go through updateTabs, which also re-centres the current tab.
     */
    public void setTextColor(int color) { textColor = color; updateTabs(); }
    public void setTextColorSelected(int color) { textColorSelected = color; updateTabs(); }
    public void setTextSize(int px) { textSize = px; updateTabs(); }
    public void setDividerPadding(int px) { tabs.setDividerPadding(px); }
}

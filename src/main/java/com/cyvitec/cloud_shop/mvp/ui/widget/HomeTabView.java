/*
 * Shows a horizontally scrolling row of tabs built from a list of SelectItem entries, each
 * wrapping a HomeTab with a title and an optional subtitle. setItems replaces the tabs and selects
 * the item flagged as selected. setCurrentItem restyles every tab, writes the selection back into
 * each item and posts a scroll that centers the active tab. A tap goes through tabClickListener,
 * which selects the tab first and then notifies the OnTabSelectListener. setItems must have stored
 * a list before setCurrentItem, setCurrentItemById or isFirstItemTransparent are called.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ScreenUtils2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTab;
import com.cyvitec.cloud_shop.mvp.model.entity.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class HomeTabView extends HorizontalScrollView {

    /**
     * Kept in the same order as the children of tabContainer, so a position here matches a tab's
     * index.
     */
    public List<TabView> tabViews = new ArrayList<>();
    public List<SelectItem> items;
    /**
     * The only direct child of this scroll view; every tab is laid out inside it in one row.
     */
    public LinearLayout tabContainer;
    public int selectedTabIndex;
    public Runnable scrollRunnable;
    public OnTabSelectListener onTabSelectListener;
    public boolean tabClicked;
    /**
     * Shared by every tab. The clicked view is cast to TabView, so it may only be set on views
     * made by createTabView.
     */
    public final View.OnClickListener tabClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            TabView tabView = (TabView)v;

            // Selection and restyling happen before the listener runs, so the listener already
            // sees the new selectedTabIndex.
            setCurrentItem(tabView.getIndex());

            // The page change that the listener starts runs while this flag is up.
            tabClicked = true;
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(tabView, tabView.getIndex());
            }
            tabClicked = false;
        }
    };

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // A WRAP_CONTENT width lets the row grow wider than the screen, which is what makes the
        // tabs scrollable.
        addView(tabContainer, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<SelectItem> items) {

        // A null or empty list leaves the current tabs and items untouched.
        if (items == null || items.isEmpty()) {
            return;
        }

        this.items = items;

        tabContainer.removeAllViews();
        tabViews.clear();

        int count = items.size();
        ViewGroup.MarginLayoutParams layoutParams;
        // With four or more items each tab gets a quarter of the screen width, so four are visible
        // and the rest scroll; with fewer items the screen is split evenly. On a 1080-pixel
        // screen, 3 items get 360 each and 6 items get 270 each.
        if (count >= 4)
            layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.getScreenWidth(getContext()) / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        else
            layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.getScreenWidth(getContext()) / count, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same params object is passed to every tab added below.
        layoutParams.setMargins(0, 0, 0, 0);

        // Defaults to the first tab. If several items are flagged selected, the loop keeps the
        // last of them.
        int selectIndex = 0;
        for(int i = 0; i < count; ++i){
            TabView tabView = createTabView(i, items.get(i));
            tabContainer.addView(tabView, layoutParams);
            tabViews.add(tabView);
            if(items.get(i).isSelected()){
                selectIndex = i;
            }
        }

        setCurrentItem(selectIndex);

        requestLayout();
    }

    public final void scrollToTab(int tabIndex)
    {
        // The child is looked up now, but its position is read only when the posted runnable runs.
        final View tab = tabContainer.getChildAt(tabIndex);

        // Cancels a scroll that is still waiting, so only the latest target is scrolled to.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // Puts the tab's center at the view's center: a 270-wide tab at left 540 in a
                // 1080-wide view gives 540 - (1080 - 270) / 2 = 135.
                int scrollPos = tab.getLeft() - ( getWidth() - tab.getWidth() ) / 2;
                smoothScrollTo(scrollPos, 0);
                scrollRunnable = null;

            }
        };

        // Posting defers reading the tab's position to a later turn of the main thread instead of
        // doing it inside this call.
        post(scrollRunnable);
    }

    /**
     * Each tab keeps its index and item and reports clicks to tabClickListener.
     */
    public final TabView createTabView(int index, SelectItem item)
    {
        TabView tabView = new TabView(getContext());
        tabView.index = index;
        tabView.item = item;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setData(item);

        return tabView;
    }

    public boolean isFirstItemTransparent() {
        // Reads only the first item, so setItems must already have stored a list.
        return items.get(0).getAlpha() == 0;
    }

    public List<SelectItem> getItems(){
        return items;
    }

    /** Whether the current selection comes from a tap on a tab (not a swipe of the pages). */
    public boolean isTabClicked() {
        return tabClicked;
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    /**
     * A single tab that inflates layout_home_tab_view into itself and shows a title, an optional
     * subtitle and an indicator bar.
     */
    public class TabView extends ConstraintLayout {
        public int index;
        public SelectItem item;
        public TextView titleView;
        public TextView subTitleView;
        public  View indicatorView;


        public TabView(Context context) {
            super(context);
            initView(context);
        }

        public int getIndex() {
            return index;
        }

        public final void initView(Context context) {
            inflate(getContext(), R.layout.layout_home_tab_view, this);
            // The tab has no parent yet, so getRootView returns the tab itself and the lookups
            // search only the layout just inflated.
            bindViews(getRootView());
        }

        public final void bindViews(View v) {
            titleView = v.findViewById(R.id.tv_title);
            subTitleView = v.findViewById(R.id.tv_subtitle);
            indicatorView = v.findViewById(R.id.indiactor_view);
        }

        public SelectItem getItem() {
            return item;
        }

        public void setData(SelectItem item) {
            // Items without an object leave the inflated texts as they are.
            if (item == null || item.getObject() == null) {
                return;
            }


            // The object must be a HomeTab, or the cast fails.
            HomeTab tab = (HomeTab) item.getObject();
            titleView.setText(tab.getTitle());
            // An empty or null subtitle is hidden with GONE so it takes no space, and setSelected
            // then shows the indicator instead.
            if (TextUtils.isEmpty(tab.getSubTitle())) {
                subTitleView.setText("");
                subTitleView.setVisibility(GONE);
            } else {
                subTitleView.setText(tab.getSubTitle());
                subTitleView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void setSelected(boolean active) {
            // Writes the state back into the item, so getItems reflects the current selection.
            item.setSelected(active);

            if(active) {
                titleView.setTextColor(getContext().getResources().getColor(R.color.color_blue, null));
                titleView.setTypeface(null, Typeface.BOLD);
                subTitleView.setTextColor(getContext().getResources().getColor(R.color.white, null));
                subTitleView.setBackgroundResource(R.drawable.rounded_linear_gradient_bg_1);
                // setItems runs setData before any selection, so the subtitle's visibility is
                // already settled when this check runs.
                if (subTitleView.getVisibility() == VISIBLE) {
                    indicatorView.setVisibility(GONE);
                } else {
                    indicatorView.setVisibility(VISIBLE);
                }
            } else {
                titleView.setTextColor(getContext().getResources().getColor(R.color.color_title, null));
                titleView.setTypeface(null, Typeface.NORMAL);
                subTitleView.setTextColor(getContext().getResources().getColor(R.color.color_666666, null));
                subTitleView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent, null));
                indicatorView.setVisibility(GONE);
            }
        }
    }

    public void setCurrentItem(int index)
    {
        // The -1 that setCurrentItemById passes when nothing matches fails this check and changes
        // nothing.
        if (index >= 0 && index <= items.size()) {
            selectedTabIndex = index;
            int tabCount = tabContainer.getChildCount();

            for (int i = 0; i < tabCount; i++)
            {
                TabView tabView = (TabView) tabContainer.getChildAt(i);
                // Every tab is restyled in one pass, so the previous selection is cleared in the
                // same loop that sets the new one.
                boolean active = i == index;
                tabView.setSelected(active);

                if (active) {
                    scrollToTab(index);
                }
            }
        }
    }
    public void setCurrentItemById(String id){
        // Stays -1 when no item has a matching id.
        int selectIndex = -1;
        for(int i = 0; i< items.size(); i++){
            // id is the receiver, so items whose id is null simply don't match.
            if(id.equals(items.get(i).getId())){
                selectIndex = i;
                break;
            }
        }
        setCurrentItem(selectIndex);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener)
    {
        this.onTabSelectListener = listener;
    }

    /**
     * Called after a tap, once the tapped tab is already selected.
     */
    public interface OnTabSelectListener
    {
        void onTabSelect(TabView view, int position);
    }


}

/*
 * Builds one text tab per TabItem inside a horizontal LinearLayout and highlights the selected
 * one. setTab replaces all tabs and selects each item marked selected, so the last one wins. A tap
 * selects and centres its tab before telling the listener, while setCurrentItemById selects a tab
 * by item id without notifying the listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import common.model.TabItem;

import java.util.List;

/** Scrolling row of second-level category tabs; the selected one is highlighted and a tap tells the listener. */
public class CategoryTabView extends HorizontalScrollView {

    public interface OnTabSelectListener {
        void onTabSelect(TabView view, int position);
    }

    private final LinearLayout container;
    private OnTabSelectListener listener;

    public CategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTab(List<TabItem> items) {
        clearTabs();
        for (int i = 0; i < items.size(); i++) {
            TabView tab = new TabView(getContext(), items.get(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                select(position);
                if (listener != null) listener.onTabSelect(tab, position);
            });
            container.addView(tab);
            if (items.get(i).isSelected()) select(i);
        }
    }

    /**
     * Removes the tabs only; the listener stays set.
     */
    public void clearTabs() {
        container.removeAllViews();
    }

    public void setCurrentItemById(String id) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // A null id matches nothing; when several tabs share an id, the last match stays
            // selected.
            if (id != null && id.equals(((TabView) container.getChildAt(i)).getItem().getId())) select(i);
        }
    }

    private void select(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child is reset, so only the requested position shows the highlight colour and
            // the selected state.
            container.getChildAt(i).setSelected(i == position);
            ((TabView) container.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#6BC90E") : Color.parseColor("#333333"));
        }
        TabView tab = (TabView) container.getChildAt(position);
        // The scroll is posted so the tab is laid out first. Scrolling to the left edge minus half
        // the spare width centres the tab: left 500, width 120 and row 360 give 380.
        post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
    }

    public class TabView extends AppCompatTextView {
        private final TabItem item;

        public TabView(Context context, TabItem item) {
            super(context);
            this.item = item;
            setText(item.getName());
            setGravity(Gravity.CENTER);
            // The padding is 12 dp sideways and 6 dp vertically, in pixels.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad, pad / 2);
        }

        public TabItem getItem() {
            return item;
        }
    }
}

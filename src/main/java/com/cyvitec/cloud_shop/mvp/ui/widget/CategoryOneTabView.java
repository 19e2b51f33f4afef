/*
 * Builds one text tab per first-level category inside a horizontal LinearLayout and highlights at
 * most one. A tap selects its tab, centres it in the visible row and then reports the tab and its
 * position to the listener. setCategories replaces all tabs and selects each category marked
 * selected, so the last such category wins.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import java.util.List;

/** Scrolling row of first-level category tabs; the selected one is highlighted and a tap tells the listener. */
public class CategoryOneTabView extends HorizontalScrollView {

    public interface TabSelectListener {
        void onTabSelected(TabView tab, int position);
    }

    private final LinearLayout container;
    private TabSelectListener listener;

    public CategoryOneTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setCategories(List<FirstCategory> categories) {
        container.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            TabView tab = new TabView(getContext(), categories.get(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                setCurrentItem(position);
                if (listener != null) listener.onTabSelected(tab, position);
            });
            container.addView(tab);
            if (categories.get(i).isSelected()) setCurrentItem(i);
        }
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Both the selected state and the text colour change; a position out of range
            // deselects every tab.
            container.getChildAt(i).setSelected(i == position);
            ((TabView) container.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#6BC90E") : Color.parseColor("#333333"));
        }
        TabView tab = (TabView) container.getChildAt(position);
        // The scroll is posted so the tab has been laid out first. The target x is the tab's left
        // edge minus half the spare width: left 400 and width 100 in a 300 px row scrolls to 300,
        // which centres the tab.
        if (tab != null) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
    }

    public class TabView extends AppCompatTextView {
        private final FirstCategory category;

        public TabView(Context context, FirstCategory category) {
            super(context);
            this.category = category;
            setText(category.getFirstDisplayedLevelName());
            setGravity(Gravity.CENTER);
            // The padding is 12 dp horizontally and 6 dp vertically, converted to pixels with the
            // screen density.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad, pad / 2);
        }

        public FirstCategory getCategory() {
            return category;
        }
    }
}

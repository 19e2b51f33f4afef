/*
 * Turns a commodity's prices, flags, promotion name and tag list into a row of small white-on-red
 * labels, rebuilt from scratch on each bind. Prices and the view type arrive as arbitrary objects
 * and are parsed as numbers, with anything unparsable counting as 0. showTags, setData, setTagData
 * and q forward their arguments unchanged to bindTags.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvitec.cloud_shop.mvp.model.entity.CommodityTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of a commodity's tags: "新品" for a new arrival, "特价" when a promotion (view type other than 0)
 * has a bargained price under the retail price, the promotion's name, then the custom tags. With
 * no tag the row is gone.
 */
public class CommodityTagView extends LinearLayout {

    public CommodityTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A CommodityTag yields its tag name, null stays null, and any other object gives its string
     * form.
     */
    static String tagName(Object tag) {
        if (tag instanceof CommodityTag) return ((CommodityTag) tag).getTagName();
        return tag == null ? null : String.valueOf(tag);
    }

    private static double number(Object value) {
        try {
            // Surrounding spaces are trimmed first. Null becomes the text null and fails to parse,
            // as does blank text, so both give 0.
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void bindTags(Object retailPrice, Object bargainedPrice, boolean isNew, Object viewType, String promotionName, List<?> tags) {
        List<String> names = new ArrayList<>();
        if (isNew) names.add("新品");
        double retail = number(retailPrice), bargained = number(bargainedPrice);
        // For example, retail 12.5, bargained 9.9 and view type 1 add the label. A bargained price
        // of 0, one equal to the retail price, or a view type of 0 or missing adds none.
        if (number(viewType) != 0 && bargained > 0 && bargained < retail) names.add("特价");
        if (promotionName != null && !promotionName.trim().isEmpty()) names.add(promotionName.trim());
        if (tags != null) {
            for (Object tag : tags) {
                String name = tagName(tag);
                if (name != null && !name.isEmpty()) names.add(name);
            }
        }
        // Old labels are removed only after the new list is built, so each bind replaces the row
        // rather than appending to it.
        removeAllViews();
        // 3 dp in pixels, used as each label's side padding and as the gap between labels.
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        for (String name : names) {
            TextView tv = new TextView(getContext());
            tv.setText(name);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundColor(Color.parseColor("#F23030"));
            tv.setPadding(pad, 0, pad, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            addView(tv, lp);
        }
        setVisibility(names.isEmpty() ? GONE : VISIBLE);
    }

    public void showTags(Object retailPrice, Object bargainedPrice, boolean isNew, Object viewType, String promotionName, List<?> tags) {
        bindTags(retailPrice, bargainedPrice, isNew, viewType, promotionName, tags);
    }

    public void setData(Object retailPrice, Object bargainedPrice, boolean isNew, Object viewType, String promotionName, List<?> tags) {
        bindTags(retailPrice, bargainedPrice, isNew, viewType, promotionName, tags);
    }

    public void setTagData(Object retailPrice, Object bargainedPrice, boolean isNew, Object viewType, String promotionName, List<?> tags) {
        bindTags(retailPrice, bargainedPrice, isNew, viewType, promotionName, tags);
    }

    public void q(Object retailPrice, Object bargainedPrice, boolean isNew, Object viewType, String promotionName, List<?> tags) {
        bindTags(retailPrice, bargainedPrice, isNew, viewType, promotionName, tags);
    }
}

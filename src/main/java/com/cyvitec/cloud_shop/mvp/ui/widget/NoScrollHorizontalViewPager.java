package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The non-swiping view pager under the name LoginActivity uses. */
public class NoScrollHorizontalViewPager extends NoScrollViewPager {

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

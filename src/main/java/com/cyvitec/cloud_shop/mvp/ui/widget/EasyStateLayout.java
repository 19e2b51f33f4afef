package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The state layout under the name MyCouponFragment uses. */
public class EasyStateLayout extends StateLayout {

    public EasyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

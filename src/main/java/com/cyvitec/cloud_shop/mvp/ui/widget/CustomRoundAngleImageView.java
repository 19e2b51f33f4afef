package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The rounded-corner image view of the cookbook steps. */
public class CustomRoundAngleImageView extends OvalImageView {

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

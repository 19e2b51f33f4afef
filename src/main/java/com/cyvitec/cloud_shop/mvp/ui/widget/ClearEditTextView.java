package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The clearable edit text under the name the search screens use. */
public class ClearEditTextView extends ClearEditText {

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

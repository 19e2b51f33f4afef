package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/** The classic SmartRefreshLayout footer (arrow, state text and time) that App installs as the default load-more footer. */
public class SmartRefreshFooter extends ClassicsFooter {

    public SmartRefreshFooter(Context context) {
        super(context);
    }
}

package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/** The classic SmartRefreshLayout footer (arrow, state text and time) that CategoryListFragment sets on its refresh layout. */
public class CategoryRefreshFooter extends ClassicsFooter {

    public CategoryRefreshFooter(Context context) {
        super(context);
    }
}

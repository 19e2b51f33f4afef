package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The classic SmartRefreshLayout header (arrow, state text and time) that CategoryListFragment sets on its refresh layout. */
public class CategoryRefreshHeader extends ClassicsHeader {

    public CategoryRefreshHeader(Context context) {
        super(context);
    }
}

package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The classic SmartRefreshLayout header (arrow, state text and time) that App installs as the default refresh header. */
public class SmartRefreshHeader extends ClassicsHeader {

    public SmartRefreshHeader(Context context) {
        super(context);
    }
}

package com.cyvitec.cloud_shop.mvp.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Horizontal layout manager of the commodity banner: one page after the other. */
public class BannerLayoutManager extends LinearLayoutManager {

    public BannerLayoutManager() {
        super(null, HORIZONTAL, false);
    }
}

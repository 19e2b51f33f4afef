package com.cyvitec.cloud_shop.mvp.ui.widget;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Snaps the commodity banner to whole pages. */
public class BannerPageSnapHelper extends PagerSnapHelper {
}

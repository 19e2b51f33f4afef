/*
 * Binds one cookbook group's commodities through BaseQuickAdapter, which inflates the item layout
 * and calls convert for each row to fill in the picture, the name with spec, and a price string.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookGroupCommodityEntry;

import app.image.ImageLoader2;
import common.util.PriceFormatter;

import java.util.List;

/** Commodities of one cookbook group, in a horizontal row: picture, name and spec, and price (the special price when on promotion). */
public class MenuForDetailsItemCommodityAdapter extends BaseQuickAdapter<CookbookGroupCommodityEntry, BaseViewHolder> {

    private final Activity activity;

    public MenuForDetailsItemCommodityAdapter(Activity activity, List<CookbookGroupCommodityEntry> data) {
        super(R.layout.item_menu_details_commodity, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CookbookGroupCommodityEntry item) {
        ImageLoader2.loadImage(activity, (ImageView) helper.getView(R.id.iv_menu_commodity), item.getImageUrl());
        helper.setText(R.id.tv_menu_commodity_name, item.getCommodityName() + " " + item.getCommoditySpec());
        // The special price is used only when the promotion flag is 1 and the special price is
        // above zero. Example: flag 1, special price 0 and price 12.5 show 12.5.
        double price = item.getIsPromotion() == 1 && item.getSpecialPrice() > 0 ? item.getSpecialPrice() : item.getPrice();
        // Formatted by PriceFormatter with 2 as the digits argument before the yen sign is put in
        // front.
        helper.setText(R.id.tv_menu_commodity_price, "¥" + PriceFormatter.format(price, 2));
    }
}

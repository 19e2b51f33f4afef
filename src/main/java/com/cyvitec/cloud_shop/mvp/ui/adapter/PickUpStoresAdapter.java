/*
 * Shows pickup stores as rows of name, address and distance, and registers two child views so taps
 * on them reach the list's child click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import java.util.List;

public class PickUpStoresAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {

    public PickUpStoresAdapter(@Nullable List<ShopInfo> data) {
        super(R.layout.item_select_pickup_shop, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopInfo item) {
        ((TextView) helper.getView(R.id.tv_shop_name)).setText(item.getShopName());
        ((TextView) helper.getView(R.id.tv_shop_address)).setText(item.getShopAddress());
        // A distance of exactly 0 shows the fixed "--m" text; any other value, negative included,
        // shows getDistanceDesc.
        if (item.getDistance() == 0)
            ((TextView) helper.getView(R.id.tv_distance)).setText("--m");
        else
            ((TextView) helper.getView(R.id.tv_distance)).setText(item.getDistanceDesc());
        // Both ids go to BaseQuickAdapter's item child click callback, where the view id tells
        // ll_shop_info from iv_shop_call.
        helper.addOnClickListener(R.id.ll_shop_info);
        helper.addOnClickListener(R.id.iv_shop_call);
    }
}

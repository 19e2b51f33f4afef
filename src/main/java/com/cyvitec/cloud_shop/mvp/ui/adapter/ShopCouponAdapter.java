/*
 * Binds each shop row with name, address and a distance text. It also registers the map and call
 * views so that taps on them reach BaseQuickAdapter's item-child click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {


    public ShopCouponAdapter(List<Shop> objects) {
        super(R.layout.item_shop_coupon, objects);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Shop shop) {

        baseViewHolder.setText(R.id.tv_shop_name, shop.getShopName());
        baseViewHolder.setText(R.id.tv_shop_address, shop.getAddress());
        // A null or empty distance shows "--" after the prefix instead of a value.
        if (TextUtils.isEmpty(shop.getDistance())) {
            baseViewHolder.setText(R.id.tv_shop_distance, "距您" + "--");
        } else {
            baseViewHolder.setText(R.id.tv_shop_distance, "距您" + shop.getDistance());
        }

        //地图
        baseViewHolder.addOnClickListener(R.id.tv_go_address);
        //电话
        baseViewHolder.addOnClickListener(R.id.tv_call_shop);

    }
}

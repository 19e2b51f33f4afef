/*
 * Binds exchangeable coupons into cards three quarters of the screen wide, showing name, available
 * count and a decrement control coloured by the entity's add flag.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ScreenUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;

import java.util.List;

public class ExchangeCouponsAdapter extends BaseQuickAdapter<ExchangeCoupons, BaseViewHolder> {
    public Context context;


    public ExchangeCouponsAdapter(Context context, List<ExchangeCoupons> data) {
        super(R.layout.item_coupon_exchange, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ExchangeCoupons item) {

        ConstraintLayout layoutItem=helper.getView(R.id.layout_item);
        // Integer division runs first: 1080 / 4 * 3 = 810, and 1082 also gives 810.
        layoutItem.getLayoutParams().width=ScreenUtils2.getScreenWidth(context)/4*3;

        helper.setText(R.id.coupon_name,item.getCouponName());
        // The count is wrapped in fixed Chinese text meaning "N available".
        helper.setText(R.id.rest_days,"可用"+String.valueOf(item.getCount())+"张");

        // A set addFlag colours the decrement control green, otherwise grey.
        if(item.isAddFlag()){
            helper.setTextColor(R.id.decrement_handle,Color.parseColor("#A5D63F"));
        }else{
            helper.setTextColor(R.id.decrement_handle,Color.parseColor("#999999"));
        }

    }
}

/*
 * Renders coupons that can be claimed, reusing the coupon item layout of the preview list. convert
 * fills text and amount and applies the same sizing, icon, checked and expand rules. It then sets
 * the claim button from the checked flag, the per-user limit and the stock left. The status
 * button, right_layout and checked_state all report through the child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;

import java.util.List;

public class CouponReceiveAdapter extends BaseQuickAdapter<HaveJuanEntity, BaseViewHolder> {


    public CouponReceiveAdapter(List<HaveJuanEntity> list) {
        super(R.layout.item_coupons, list);
    }

    @Override
    public void convert(BaseViewHolder helper, HaveJuanEntity item) {
        helper.setGone(R.id.id_invalid, false);

        helper.setText(R.id.use_conditions, item.getCouponAmountTips());
        helper.setText(R.id.coupons_name, item.getCouponName());

        // Here rest_days carries the shop-type tips instead of a day count.
        helper.setText(R.id.rest_days, item.getShopTypeTips());
        helper.setText(R.id.time, item.getAvailableTime());
        final TextView useConditions=helper.getView(R.id.coupon_number);
        //设置金额
        if (1 == item.getCouponClass()) {
            useConditions.setText(item.getReduceAmount());
        } else {
            useConditions.setText(ResourceUtils.getStringSafe(mContext,R.string.common_free_delivery));
        }
        // Same sizing as the preview list: more than two characters gives 32 sp, otherwise 38 sp.
        if(useConditions.getText().toString().length()>2){
            useConditions.setTextSize(32f);
        }else{
            useConditions.setTextSize(38f);
        }

        if(item.getCouponClass()==1){
            helper.setVisible(R.id.item_icon, true);
        }else{
            helper.setVisible(R.id.item_icon, false);
        }

        if(item.isChecked()){
            helper.setBackgroundRes(R.id.layout_item,R.drawable.coupons_checked);
        }else{
            helper.setBackgroundRes(R.id.layout_item,R.drawable.coupons_check_off);
        }

        if (item.isShow()) {
            helper.setGone(R.id.icon_context, true);
            helper.setText(R.id.icon_context, item.getCouponDesc());
            helper.setImageResource(R.id.checked_state,R.drawable.icon_top);
            if(2==item.getCouponClass()){
                helper.setBackgroundRes(R.id.item_bg,R.drawable.coupons_show_bg_blue);
            }else{
                helper.setBackgroundRes(R.id.item_bg,R.drawable.coupons_show_bg);
            }

        } else {
            helper.setGone(R.id.icon_context, false);
            helper.setImageResource(R.id.checked_state,R.drawable.icon_bottom);
            if(2==item.getCouponClass()){
                helper.setBackgroundRes(R.id.item_bg,R.drawable.coupons_hide_bg_blue);
            }else{
                helper.setBackgroundRes(R.id.item_bg,R.drawable.coupons_hide_bg);
            }
        }

        // Stock left is total issued minus total claimed, e.g. 100 - 100 = 0.
        long countResdue = item.getTotalQuantity() - item.getTotalGetQuantity();

        TextView status = helper.getView(R.id.tv_coupon_status);

        // A checked coupon always shows the grey all-claimed text ("已领完"); the same flag chose the
        // checked background above.
        if (item.isChecked()) {
            status.setText("已领完");
            status.setTextColor(Color.parseColor("#999999"));
            status.setBackgroundResource(R.drawable.btn_can_not_get);
        } else {
            // Otherwise a positive limit gives the green claim text ("领取"), and zero or less the
            // grey already-claimed text ("已领取").
            if(item.getLimitQuantity() > 0){
                status.setText("领取");
                status.setTextColor(Color.parseColor("#6BC90E"));
                status.setBackgroundResource(R.drawable.btn_can_get);
            }else{
                status.setText("已领取");
                status.setTextColor(Color.parseColor("#999999"));
                status.setBackgroundResource(R.drawable.btn_can_not_get);
            }

            // No stock left overrides both: with 100 issued and 100 claimed the button turns grey
            // all-claimed even when the limit is still positive.
            if (countResdue <= 0) {
                status.setText("已领完");
                status.setTextColor(Color.parseColor("#999999"));
                status.setBackgroundResource(R.drawable.btn_can_not_get);

            }

        }

        helper.addOnClickListener(R.id.right_layout);
        helper.addOnClickListener(R.id.checked_state);
        // Registering the status button sends its taps to the child-click handler too.
        helper.addOnClickListener(R.id.tv_coupon_status);

    }
}

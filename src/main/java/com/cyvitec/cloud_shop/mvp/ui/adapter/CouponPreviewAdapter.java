/*
 * Renders the user's coupons read-only in the shared coupon item layout. convert hides the
 * remaining-days and status views and fills name, conditions and date. It shows either the reduce
 * amount or a free-delivery string, sized by length, then applies checked, expanded and invalid
 * looks from the entity's flags. Clicks on right_layout and checked_state go to the child-click
 * listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.TextView;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponListEntity;

import java.util.List;

public class CouponPreviewAdapter extends BaseQuickAdapter<CouponListEntity, BaseViewHolder> {


    public CouponPreviewAdapter(List<CouponListEntity> list) {
        super(R.layout.item_coupons, list);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponListEntity item) {
        helper.setGone(R.id.rest_days, false);
        helper.setGone(R.id.tv_coupon_status, false);
        helper.setText(R.id.use_conditions, item.getCouponAmountTips());
        helper.setText(R.id.coupons_name, item.getCouponName());
        helper.setText(R.id.time, item.getCouponDate());

        // Coupon class 1 shows its reduce amount; any other class shows the free-delivery text.
        final TextView useConditions=helper.getView(R.id.coupon_number);
        //设置金额
        if (1 == item.getCouponClass()) {
            useConditions.setText(item.getReduceAmount());
        } else {
            useConditions.setText(ResourceUtils.getStringSafe(mContext,R.string.common_free_delivery));
        }
        // Text longer than two characters drops to 32 sp, otherwise 38 sp: "100" gets 32, "50"
        // gets 38.
        if(useConditions.getText().toString().length()>2){
            useConditions.setTextSize(32f);
        }else{
            useConditions.setTextSize(38f);
        }

        // setVisible uses INVISIBLE, so the icon keeps its space for coupons not of class 1.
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

        // isShow expands the row: the description appears, the arrow becomes icon_top and the show
        // background is used, blue for class 2; collapsed rows use the hide variants and
        // icon_bottom.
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

        // The invalid mark shows only when the coupon is not available.
        helper.setGone(R.id.id_invalid, !item.isAvailable());

        helper.addOnClickListener(R.id.right_layout);
        helper.addOnClickListener(R.id.checked_state);
    }
}

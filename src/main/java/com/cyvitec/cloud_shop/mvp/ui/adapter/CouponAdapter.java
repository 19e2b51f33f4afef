/*
 * Fills each coupon row of a BaseQuickAdapter list from a CouponListEntity. A mask marks
 * unavailable coupons, and the amount text is sized by its length. The background pair is picked
 * from the expanded flag, the checked flag and the coupon class. Taps on the row area and on the
 * status icon go to the adapter's child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponListEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListEntity, BaseViewHolder> {
    public Context context;

    public CouponAdapter(Context context, List<CouponListEntity> itemList) {
        super(R.layout.listitem_coupon, itemList);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final CouponListEntity item) {
        // setGone(id, true) shows the view and false hides it as GONE, so an available coupon has
        // no mask.
        if (item.isAvailable()) {
            helper.setGone(R.id.view_mask, false);
        } else {
            helper.setGone(R.id.view_mask, true);
        }

        TextView tvAmount = helper.getView(R.id.tv_amount);
        // Counts characters, not digits: "50" gets size 40, while "100" and "9.5" get 36; a null
        // amount would throw here.
        if (item.getReduceAmount().length() > 2) {
            //两位位数以上
            tvAmount.setTextSize(36);
        } else {
            //两位数
            tvAmount.setTextSize(40);
        }
        // Only class 1 shows the reduce amount and the tag; every other class shows the fixed gift
        // label instead.
        tvAmount.setText(1 == item.getCouponClass() ? item.getReduceAmount() : "赠品");
        if (item.getCouponClass() == 1) {
            helper.setVisible(R.id.tv_tag, true);
        }else {
            helper.setVisible(R.id.tv_tag, false);
        }

        // Expanded rows show the description and the close icon with the first background set;
        // collapsed rows hide it and use the _1/_2 variants.
        if (item.isShow()) {
            helper.setGone(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc, item.getCouponDesc());
            helper.setImageResource(R.id.iv_status, R.mipmap.icon_coupon_close);
            if (item.isChecked()) {
                //选中
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.icon_choose_coupon_bg_white);
            } else {
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.icon_choose_coupon_bg_gray);
            }
            // Class 2 takes the _2 background variant and any other class the plain one; the
            // collapsed branch below does the same.
            if (2 == item.getCouponClass()) {
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.icon_choose_coupon_bg_1_2);
            } else {
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.icon_choose_coupon_bg_1);
            }
        } else {
            helper.setGone(R.id.tv_desc, false);
            helper.setImageResource(R.id.iv_status, R.mipmap.icon_coupon_popup);
            if (item.isChecked()) {
                //选中
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.icon_choose_coupon_bg_white_1);
            } else {
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.icon_choose_coupon_bg_gray_1);
            }
            if (2 == item.getCouponClass()) {
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.icon_choose_coupon_bg_2_2);
            } else {
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.icon_choose_coupon_bg_2);
            }
        }
        helper.setText(R.id.tv_amount_tips, item.getCouponAmountTips());
        helper.setText(R.id.tvTitle, item.getCouponName());
        helper.setText(R.id.tv_date, item.getCouponDate());

        // Registers both ids for child clicks, so the listener receives the tapped view and the
        // row position.
        helper.addOnClickListener(R.id.ll_click);
        helper.addOnClickListener(R.id.iv_status);
    }
}

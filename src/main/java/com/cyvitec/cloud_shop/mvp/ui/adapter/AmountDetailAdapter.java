/*
 * Binds one order amount breakdown per row. The commodity, total and freight amounts each get a ¥
 * prefix. Optional discount, coupon, selected-coupon count and arrival-time parts are hidden when
 * their value is missing or not positive. Every part gets both its visibility and its text on each
 * bind, so recycled rows keep no stale values. Taps on the coupon and freight rows reach the
 * adapter's owner as child clicks.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.AmountDetail;

import java.util.List;

public class AmountDetailAdapter extends BaseQuickAdapter<AmountDetail, BaseViewHolder> {

    public Context context;

    public AmountDetailAdapter(Context context, List<AmountDetail> data) {
        super(R.layout.item_amount_detail, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AmountDetail item) {
        helper.setText(R.id.tv_title_2, item.getTitle());
        helper.setText(R.id.tv_commodity_amount, "¥" + item.getCommodityAmount());
        helper.setText(R.id.tv_total_amount, "¥" + item.getTotalAmount());
        TextView tvOldTotalAmount = helper.getView(R.id.text_view);
        TextViewUtils.showOldPrice(tvOldTotalAmount, item.getOldTotalFreightFee(), item.getFreightAmount());
        helper.setGone(R.id.iv_overweight, item.isOverweight());
        helper.setText(R.id.tv_freight_amount, "¥" + item.getFreightAmount());
        // Only a type 2 row that is overweight hides the freight tips; every other row shows
        // getFreightAmountTips().
        if (item.getType() == 2 && item.isOverweight()) {
            helper.setText(R.id.tv_freight_amount_tips, "");
            helper.setGone(R.id.tv_freight_amount_tips, false);
        } else {
            helper.setText(R.id.tv_freight_amount_tips, item.getFreightAmountTips());
            helper.setGone(R.id.tv_freight_amount_tips, true);
        }

        // A null or non-numeric discount counts as 0 and hides the row. The original string is
        // shown, not the parsed double: "3.50" appears as -¥3.50, while "0" or "-1" hide the row.
        double discount = TextViewUtils.isNumber(item.getDiscountTotal())
                ? Double.parseDouble(item.getDiscountTotal()) : 0.00;
        if (discount <= 0.00) {
            helper.setGone(R.id.rl_order_discount, false);
            helper.setText(R.id.tv_discount_total, "");
        } else {
            helper.setGone(R.id.rl_order_discount, true);
            helper.setText(R.id.tv_discount_total, "-¥" + item.getDiscountTotal());
        }

        // The coupon row follows the same rule: parse when numeric, otherwise 0, and show it only
        // above zero.
        double doCoupon = TextViewUtils.isNumber(item.getCouponAmount()) ?
                Double.parseDouble(item.getCouponAmount()) : 0.00;
        if(doCoupon<=0.00){
            helper.setGone(R.id.rl_order_coupon, false);
            helper.setText(R.id.tv_coupon_tips, "");
        }else {
            helper.setGone(R.id.rl_order_coupon, true);
            helper.setText(R.id.tv_coupon_tips, "-¥" + item.getCouponAmount());
        }

        // A null or empty coupon list hides the counter; a list of two entries puts 2 into the
        // count text.
        if(item.getPreOrderCouponODTOList()!=null&&item.getPreOrderCouponODTOList().size()>0){
            helper.setGone(R.id.tv_selected_coupon_num,true);
            helper.setText(R.id.tv_selected_coupon_num,"已选"+item.getPreOrderCouponODTOList().size()+"张");
        }else {
            helper.setGone(R.id.tv_selected_coupon_num,false);
            helper.setText(R.id.tv_selected_coupon_num,"");
        }

        // Arrival time shows only when non-empty, followed by a fixed suffix.
        if(TextUtils.isEmpty(item.getArrivalTime())){
            helper.setGone(R.id.tv_time,false);
            helper.setText(R.id.tv_time,"");
        }else {
            helper.setGone(R.id.tv_time,true);
            helper.setText(R.id.tv_time,item.getArrivalTime()+"到货");
        }

        // Registered even when R.id.rl_order_coupon is gone, but a gone view receives no taps.
        helper.addOnClickListener(R.id.rl_order_coupon);
        helper.addOnClickListener(R.id.rl_order_freight);

    }
}

package com.cyvitec.cloud_shop.mvp.ui.adapter;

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
        super(2131492963, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AmountDetail item) {
        helper.setText(2131297963, item.getTitle());
        helper.setText(2131297881, "¥" + item.getCommodityAmount());
        helper.setText(2131297970, "¥" + item.getTotalAmount());
        TextView tvOldTotalAmount = helper.getView(2131297836);
        TextViewUtils.showOldPrice(tvOldTotalAmount, item.getOldTotalFreightFee(), item.getFreightAmount());
        helper.setGone(2131296925, item.isOverweight());
        helper.setText(2131297760, "¥" + item.getFreightAmount());
        // For type 2, an overweight order hides the freight tip; otherwise the tip is shown as
        // given.
        if (item.getType() == 2 && item.isOverweight()) {
            helper.setText(2131297761, "");
            helper.setGone(2131297761, false);
        } else {
            helper.setText(2131297761, item.getFreightAmountTips());
            helper.setGone(2131297761, true);
        }

        // A missing or non-numeric discount counts as 0, and zero or negative hides the row.
        // Otherwise the raw string is shown, e.g. "5.00" becomes "-¥5.00".
        double discount = TextViewUtils.isNumber(item.getDiscountTotal())
                ? Double.parseDouble(item.getDiscountTotal()) : 0.00;
        if (discount <= 0.00) {
            helper.setGone(2131297426, false);
            helper.setText(2131297748, "");
        } else {
            helper.setGone(2131297426, true);
            helper.setText(2131297748, "-¥" + item.getDiscountTotal());
        }

        // Same rule for the coupon amount.
        double doCoupon = TextViewUtils.isNumber(item.getCouponAmount()) ?
                Double.parseDouble(item.getCouponAmount()) : 0.00;
        if(doCoupon<=0.00){
            helper.setGone(2131297425, false);
            helper.setText(2131297733, "");
        }else {
            helper.setGone(2131297425, true);
            helper.setText(2131297733, "-¥" + item.getCouponAmount());
        }

        // Shows the number of selected coupons, e.g. two coupons give "已选2张".
        if(item.getPreOrderCouponODTOList()!=null&&item.getPreOrderCouponODTOList().size()>0){
            helper.setGone(2131297737,true);
            helper.setText(2131297737,"已选"+item.getPreOrderCouponODTOList().size()+"张");
        }else {
            helper.setGone(2131297737,false);
            helper.setText(2131297737,"");
        }

        // Hidden when the arrival time is null or empty.
        if(TextUtils.isEmpty(item.getArrivalTime())){
            helper.setGone(2131297956,false);
            helper.setText(2131297956,"");
        }else {
            helper.setGone(2131297956,true);
            helper.setText(2131297956,item.getArrivalTime()+"到货");
        }

        // Registered even when 2131297425 is gone, but a gone view receives no taps.
        helper.addOnClickListener(2131297425);
        helper.addOnClickListener(2131297428);

    }
}

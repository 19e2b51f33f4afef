/*
 * Binds each HomeCouponsItem into a coupon card. The card shows amount tips, name, type text and
 * end date. Its headline text and size depend on the coupon class, and a tv_publish_type view
 * appears for one publish type only.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.ResourceUtils;
import app.util.TextViewUtils;

import common.util.DateFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeCouponsItem;

import java.util.List;

public class HomeCouponsAdapter extends BaseQuickAdapter<HomeCouponsItem,BaseViewHolder> {
    public Context context;

    public HomeCouponsAdapter(Context context, List<HomeCouponsItem> data) {
        super(R.layout.home_item_recyclerview_coupon,data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCouponsItem item) {
        TextView amountTips = helper.getView(R.id.tv_coupon_price);
        TextView couponNo = helper.getView(R.id.tv_quan_tips);
        TextView couponType = helper.getView(R.id.tv_quan_content);
        TextView usefulLife = helper.getView(R.id.tv_coupon_period);
        TextView thePublish = helper.getView(R.id.tv_publish_type);

        TextViewUtils.setText(amountTips,item.getCouponAmountTips());
        TextViewUtils.setText(couponNo,item.getCouponName());
        TextViewUtils.setText(couponType,item.getCouponTypeDesc());
        // The end time is formatted with the YYYY_MM_DD pattern and shown after the fixed label
        // "有效期至".
        TextViewUtils.setLabelText(usefulLife,"有效期至",DateFormatter.format(item.getEndTime(),DateFormatter.Pattern.YYYY_MM_DD));

        TextView couponClass = helper.getView(R.id.tv_coupon_quan_tips);
        // Class 1 shows the item's reduce-amount text with the icon visible. Any other class shows
        // the coupon_tips string with the icon hidden. Both cases use the same color.
        if (item.getCouponClass()==1){
            couponClass.setText(item.getReduceAmountTips());
            couponClass.setTextColor(Color.parseColor("#FF5733"));
            helper.setVisible(R.id.tv_coupon_quan_icon,true);
        }else {
            couponClass.setText(ResourceUtils.getStringSafe(mContext,R.string.coupon_tips));
            couponClass.setTextColor(Color.parseColor("#FF5733"));
            helper.setVisible(R.id.tv_coupon_quan_icon,false);
        }
        // The size follows the text just set: "50" (two characters) gets 22, while "100" (three
        // characters) gets 18.
        if(couponClass.getText().toString().length()>2){
            couponClass.setTextSize(18);
        }else {
            couponClass.setTextSize(22);
        }
        if (item.getPublishType()==1){
            thePublish.setVisibility(View.VISIBLE);
        }else thePublish.setVisibility(View.GONE);
        // The click target is registered on every bind, even when the publish view is gone.
        helper.addOnClickListener(R.id.tv_publish_type);
    }

}

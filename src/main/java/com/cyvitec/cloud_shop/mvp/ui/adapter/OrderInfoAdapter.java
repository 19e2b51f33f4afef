package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each part of an order being created: totals, delivery time, freight, discounts, coupon,
 * points and a strip of product images.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<CreateOrderInfo, BaseViewHolder> {
    
    public ItemSelectListener listener;

    public OrderInfoAdapter(List<CreateOrderInfo> data) {
        super(2131492997, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CreateOrderInfo item) {

        helper.setText(2131297963,item.getTitle());
        helper.setText(2131297723,"共"+item.getCommodityCount()+"件");
        helper.setText(2131297881,"¥"+item.getCommodityAmount());
        helper.setText(2131297970,"¥"+item.getTotalAmount());
        helper.setText(2131297737,"已选"+item.getSelectedCouponNum()+"张");
        if(TextViewUtils.hasText(item.getDeliveryTime())){
            helper.setText(2131297964,item.getDeliveryTime());
        }else {
            // With no time chosen yet, tab 3 asks for a pickup time and any other tab for a
            // delivery time.
            if(item.getCurrentTab()==3){
                helper.setText(2131297964,"请选择自提时间");
            }else {
                helper.setText(2131297964,"请选择送达时间");
            }
        }

        // The reward row shows only on tab 3 with a non-empty description. Otherwise its text is
        // cleared, so a reused row shows nothing left over.
        if(TextViewUtils.hasText(item.getRewardDesc())&&item.getCurrentTab()==3){
            helper.setGone(2131297441,true);
            helper.setText(2131297898,item.getRewardDesc());
        }else {
            helper.setGone(2131297441,false);
            helper.setText(2131297898,"");
        }
        //运费
        TextView textView=helper.getView(2131297836);
        TextViewUtils.setFreightText(textView,item.getOldTotalFreightFee(),item.getFreightAmount());
        if(item.getCurrentTab()==3){
            textView.setVisibility(View.GONE);
        }
        helper.setGone(2131296925,item.isOverweight());
        helper.setText(2131297760,"¥"+item.getFreightAmount());
        // Overweight orders of type 2 drop the freight tip. All other orders show it.
        if (item.getType() == 2 && item.isOverweight()) {
            helper.setText(2131297761,"");
            helper.setGone(2131297761,false);
        } else {
            helper.setText(2131297761,item.getFreightAmountTips());
            helper.setGone(2131297761,true);
        }
        //下单说明
        if(TextViewUtils.hasText(item.getRemark())){
            helper.setText(2131297894,item.getRemark());
        }else {
            helper.setText(2131297894,"");
        }
        //商品列表-显示小图片
        if (item.getCommodities() != null) {
            RecyclerView recyclerView = helper.getView(2131297167);
            FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            IconListAdapter iconListAdapter = new IconListAdapter(getImageUrls(item.getCommodities()));
            // Tapping any image reports the whole order item, not the position of the image.
            iconListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener!=null){
                        listener.onItemClick3(item);
                    }
                }
            });
            recyclerView.setAdapter(iconListAdapter);

        }
        //优惠
        double subtotalProductPrice = TextViewUtils.hasText(item.getDiscountTotal()) ? Double.parseDouble(item.getDiscountTotal()) : 0;
        if (subtotalProductPrice > 0) {
            helper.setGone(2131297426, true);
            helper.setText(2131297748,"-¥" + item.getDiscountTotal());
        } else {
            helper.setGone(2131297426, false);
            helper.setText(2131297748,"");
        }
        // A coupon amount of 0 or less shows the coupon tips instead of an amount.
        double couponamount = TextViewUtils.hasText(item.getCouponAmount()) ? Double.parseDouble(item.getCouponAmount()) : 0;
        if (couponamount <= 0) {
            helper.setText(2131297733,item.getCouponTips());
        } else {
            helper.setText(2131297733,"-¥" + item.getCouponAmount());
        }
        // The points row shows only when points may be used. The second view follows the checkbox
        // state and stays hidden whenever points can't be used.
        if (item.isAbleUseMemberPoints()) {
            helper.setGone(2131297435, true);
            helper.setText(2131297686,"当前可使用" + item.getMemberPoints() + "积分。");
            if (item.isMemberPointsChecked()) {
                helper.setImageResource(2131296956,R.drawable.icon_select);
                helper.setGone(2131297072, true);
            } else {
                helper.setImageResource(2131296956,R.drawable.icon_unselect);
                helper.setGone(2131297072, false);
            }
        } else {
            helper.setGone(2131297435, false);
            helper.setGone(2131297072, false);
        }
        // Zero or negative used points leave the field empty.
        if (item.getUsePoints() <= 0) {
            helper.setText(2131297879,"");
        } else {
            helper.setText(2131297879,item.getUsePoints() + "");
        }
        helper.setText(2131297795,item.getPointsDeduction() + "元");
        
        //type为2时隐藏部分信息
        if (item.getType() == 2) {
            helper.setGone(2131297441, false);
            helper.setGone(2131297426, false);//优惠
            helper.setGone(2131297425, false);
            helper.setGone(2131297435, false);//积分
            helper.setGone(2131297072, false);
        } else {
            helper.setGone(2131297425, true);
        }
        // These views report through the item child click listener. The receiver tells them apart
        // by view id.
        helper.addOnClickListener(2131297443);
        helper.addOnClickListener(2131297424);
        helper.addOnClickListener(2131297167);
        helper.addOnClickListener(2131297425);
        helper.addOnClickListener(2131296956);
        helper.addOnClickListener(2131297440);
        helper.addOnClickListener(2131297879);
        helper.addOnClickListener(2131297428);
    }

    /**
     * Collects image URLs in commodity order. A null list gives an empty result, and null URLs are
     * kept as entries.
     */
    public final List<String> getImageUrls(List<CommoditiesBean> details) {
        List<String> iconUrls = new ArrayList<>();
        if (details != null) {
            for (CommoditiesBean expandBean : details) {
                iconUrls.add(expandBean.getImageUrl());
            }
        }
        return iconUrls;
    }
    
    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
    public interface ItemSelectListener{
        void onItemClick3(CreateOrderInfo item);
    }
    
    
}

/*
 * Binds each order being confirmed into one card. The card shows title, counts, amounts, a
 * delivery-time prompt, reward text, freight, remark, a strip of commodity images, discount,
 * coupon and member points. Tab 3 switches the time prompt to pickup wording, hides the freight
 * text and allows the reward row. Type 2 then hides the time, discount, coupon and points rows.
 * Taps on the eight child views registered at the end go through the base adapter's child-click
 * callback, while taps on strip images go to ItemSelectListener.
 */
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

public class OrderInfoAdapter extends BaseQuickAdapter<CreateOrderInfo, BaseViewHolder> {
    
    public ItemSelectListener listener;

    public OrderInfoAdapter(List<CreateOrderInfo> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CreateOrderInfo item) {

        helper.setText(R.id.tv_title_2,item.getTitle());
        helper.setText(R.id.tv_commodity_count,"共"+item.getCommodityCount()+"件");
        helper.setText(R.id.tv_commodity_amount,"¥"+item.getCommodityAmount());
        helper.setText(R.id.tv_total_amount,"¥"+item.getTotalAmount());
        helper.setText(R.id.tv_selected_coupon_num,"已选"+item.getSelectedCouponNum()+"张");
        // A chosen delivery time is shown as it is. Otherwise tab 3 asks for a pickup time and any
        // other tab asks for a delivery time.
        if(TextViewUtils.hasText(item.getDeliveryTime())){
            helper.setText(R.id.tv_delivery_time,item.getDeliveryTime());
        }else {
            if(item.getCurrentTab()==3){
                helper.setText(R.id.tv_delivery_time,"请选择自提时间");
            }else {
                helper.setText(R.id.tv_delivery_time,"请选择送达时间");
            }
        }

        // The reward row appears only when there is reward text and the tab is 3. The type-2 block
        // further down hides it regardless.
        if(TextViewUtils.hasText(item.getRewardDesc())&&item.getCurrentTab()==3){
            helper.setGone(R.id.rl_order_time,true);
            helper.setText(R.id.tv_reward_desc,item.getRewardDesc());
        }else {
            helper.setGone(R.id.rl_order_time,false);
            helper.setText(R.id.tv_reward_desc,"");
        }
        //运费
        TextView textView=helper.getView(R.id.text_view);
        // TextViewUtils builds the freight text from the old total freight and the current freight
        // amount. On tab 3 that text is hidden.
        TextViewUtils.setFreightText(textView,item.getOldTotalFreightFee(),item.getFreightAmount());
        if(item.getCurrentTab()==3){
            textView.setVisibility(View.GONE);
        }
        helper.setGone(R.id.iv_overweight,item.isOverweight());
        helper.setText(R.id.tv_freight_amount,"¥"+item.getFreightAmount());
        // For type 2 with an overweight order, the freight tips are blanked and hidden. In every
        // other case they are filled and shown.
        if (item.getType() == 2 && item.isOverweight()) {
            helper.setText(R.id.tv_freight_amount_tips,"");
            helper.setGone(R.id.tv_freight_amount_tips,false);
        } else {
            helper.setText(R.id.tv_freight_amount_tips,item.getFreightAmountTips());
            helper.setGone(R.id.tv_freight_amount_tips,true);
        }
        //下单说明
        if(TextViewUtils.hasText(item.getRemark())){
            helper.setText(R.id.tv_remark,item.getRemark());
        }else {
            helper.setText(R.id.tv_remark,"");
        }
        //商品列表-显示小图片
        if (item.getCommodities() != null) {
            RecyclerView recyclerView = helper.getView(R.id.rv_list);
            FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            IconListAdapter iconListAdapter = new IconListAdapter(getImageUrls(item.getCommodities()));
            // A tap on any image reports the whole order item, not the tapped image's position.
            iconListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener!=null){
                        listener.onCommodityImageClick(item);
                    }
                }
            });
            recyclerView.setAdapter(iconListAdapter);

        }
        //优惠
        double subtotalProductPrice = TextViewUtils.hasText(item.getDiscountTotal()) ? Double.parseDouble(item.getDiscountTotal()) : 0;
        if (subtotalProductPrice > 0) {
            helper.setGone(R.id.rl_order_discount, true);
            helper.setText(R.id.tv_discount_total,"-¥" + item.getDiscountTotal());
        } else {
            helper.setGone(R.id.rl_order_discount, false);
            helper.setText(R.id.tv_discount_total,"");
        }
        // A coupon amount of 0 or less, or an empty one, shows the coupon tips text instead. "3"
        // shows "-¥3".
        double couponamount = TextViewUtils.hasText(item.getCouponAmount()) ? Double.parseDouble(item.getCouponAmount()) : 0;
        if (couponamount <= 0) {
            helper.setText(R.id.tv_coupon_tips,item.getCouponTips());
        } else {
            helper.setText(R.id.tv_coupon_tips,"-¥" + item.getCouponAmount());
        }
        // The points row is shown only when points can be used. The check icon and the tips row
        // then follow the checked state.
        if (item.isAbleUseMemberPoints()) {
            helper.setGone(R.id.unused_text_two, true);
            helper.setText(R.id.tv_member_points,"当前可使用" + item.getMemberPoints() + "积分。");
            if (item.isMemberPointsChecked()) {
                helper.setImageResource(R.id.iv_order_check,R.drawable.icon_select);
                helper.setGone(R.id.ll_order_check_tips, true);
            } else {
                helper.setImageResource(R.id.iv_order_check,R.drawable.icon_unselect);
                helper.setGone(R.id.ll_order_check_tips, false);
            }
        } else {
            helper.setGone(R.id.unused_text_two, false);
            helper.setGone(R.id.ll_order_check_tips, false);
        }
        // A points value of 0 or less leaves the field blank rather than showing 0.
        if (item.getUsePoints() <= 0) {
            helper.setText(R.id.tv_use_points,"");
        } else {
            helper.setText(R.id.tv_use_points,item.getUsePoints() + "");
        }
        helper.setText(R.id.tv_points_deduction,item.getPointsDeduction() + "元");
        
        //type为2时隐藏部分信息
        if (item.getType() == 2) {
            helper.setGone(R.id.rl_order_time, false);
            helper.setGone(R.id.rl_order_discount, false);//优惠
            helper.setGone(R.id.rl_order_coupon, false);
            helper.setGone(R.id.unused_text_two, false);//积分
            helper.setGone(R.id.ll_order_check_tips, false);
        } else {
            helper.setGone(R.id.rl_order_coupon, true);
        }
        // Each registered view reports through the base adapter's child-click listener with its
        // own view id.
        helper.addOnClickListener(R.id.rl_order_pay_way);
        helper.addOnClickListener(R.id.rl_order_address);
        helper.addOnClickListener(R.id.rv_list);
        helper.addOnClickListener(R.id.rl_order_coupon);
        helper.addOnClickListener(R.id.iv_order_check);
        helper.addOnClickListener(R.id.rl_order_remark);
        helper.addOnClickListener(R.id.tv_use_points);
        helper.addOnClickListener(R.id.rl_order_freight);
    }

    /**
     * Collects one image URL per commodity, in list order, and keeps null URLs as they are. A null
     * list gives an empty list.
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
        void onCommodityImageClick(CreateOrderInfo item);
    }
    
    
}

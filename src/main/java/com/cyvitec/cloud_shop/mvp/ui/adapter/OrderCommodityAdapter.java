/*
 * Binds each commodity of an order into a card that shows the name plus box gauge, subtotal, unit
 * price, quantity, an optional processing method, an image loaded by Glide with a default
 * fallback, and a label for gifts and exchange coupons. The card's background drawable is chosen
 * from the row's position, so adjacent cards form one group. The stored context is not used when
 * binding; images load through the base adapter's mContext.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;

import java.util.List;

public class OrderCommodityAdapter extends BaseQuickAdapter<CommoditiesBean, BaseViewHolder> {
    public Context context;

    public OrderCommodityAdapter(Context context, List<CommoditiesBean> data) {
        super(R.layout.item_order_commodity, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommoditiesBean item) {
        // The box gauge is appended straight after the name with no separator. A null or empty
        // gauge adds nothing.
        helper.setText(R.id.tv_title_2, item.getCommodityName() + (TextUtils.isEmpty(item.getBoxGauge()) ? "" : item.getBoxGauge()));
        helper.setText(R.id.tv_sub_total, "¥" + item.getSubTotal());
        helper.setText(R.id.tv_commodity_amount, "单价:¥" + item.getPrice());
        helper.setText(R.id.tv_num, "数量:" + item.getNum());
        // With BaseQuickAdapter's setGone, false means GONE and true means VISIBLE. The processing
        // row is hidden when there is no process name.
        if (StringUtils2.isEmpty(item.getProcessName())) {
            helper.setGone(R.id.tv_process_name, false);
        } else {
            helper.setText(R.id.tv_process_name, "处理方式：" + item.getProcessName());
            helper.setGone(R.id.tv_process_name, true);
        }
        ImageView simpleDraweeView = (ImageView) helper.getView(R.id.simple_drawee_view);
        // Without an image URL, any pending Glide request on this recycled view is cleared before
        // the default image is set. Otherwise an earlier load could finish later and replace the
        // default.
        if (StringUtils2.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).clear(simpleDraweeView);
            simpleDraweeView.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(simpleDraweeView);
        }
        TextView label = (TextView) helper.getView(R.id.label);
        // Commodity type 1 shows the gift label and 2 shows the exchange-coupon label. Every other
        // type clears the label and hides it.
        switch (item.getCommodityType()) {
            case 1:
                label.setText("赠品");
                label.setVisibility(View.VISIBLE);
                break;
            case 2:
                label.setText("兑换券");
                label.setVisibility(View.VISIBLE);
                break;
            default:
                label.setText("");
                label.setVisibility(View.GONE);
                break;
        }

        //按列表中的位置设置背景
        if (mData.size() == 1) {
            helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_center);
        } else {
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_top);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_bottom);
            } else {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_write);
            }
        }
    }
}

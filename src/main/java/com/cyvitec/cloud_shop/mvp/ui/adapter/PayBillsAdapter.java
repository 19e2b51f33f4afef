/*
 * Binds each card bill into a row of shop name, bill number, signed amount, card number, trade
 * time and source type. Bill type "1" is shown as an order with an order-number label and a minus
 * sign. Any other type, including null, is shown as a return with a return-number label and a plus
 * sign. For example, type "1" with amount "12.50" shows "-¥12.50".
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;

import java.util.List;

public class PayBillsAdapter extends BaseQuickAdapter<QmCardBillsBean, BaseViewHolder> {
    public PayBillsAdapter(@Nullable List<QmCardBillsBean> data) {
        super(R.layout.item_pay_bills, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QmCardBillsBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getShopName());
        //订单编号或退货单号
        TextView tvNo = helper.getView(R.id.tv_no);
        // "1".equals also sends a null bill type to the return branch.
        tvNo.setText("1".equals(item.getBillType()) ? "订单编号:" + item.getBillCode() : "退货单号:" + item.getBillCode());
        //交易金额
        TextView tvAmount = helper.getView(R.id.tv_amount);
        tvAmount.setText("1".equals(item.getBillType()) ? "-¥" + item.getAmount() : "+¥" + item.getAmount());
        //卡号
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        tvCardNo.setText("卡号:" + item.getCardNo());
        //交易时间
        TextView tvTradeTime = helper.getView(R.id.tv_trade_time);
        tvTradeTime.setText(item.getTradeTime());
        //交易类型
        TextView tvSourceTypeName = helper.getView(R.id.tv_source_type_name);
        tvSourceTypeName.setText(item.getSourceTypeName());
    }
}

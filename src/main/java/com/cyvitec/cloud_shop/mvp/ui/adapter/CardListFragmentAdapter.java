/*
 * Binds each card's number, available amount, face value and expiry date into item_card with fixed
 * text labels, and picks the card background from the cardStyle given at construction.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import java.util.List;

/**
 * description: 卡列表的适配器
 */

public class CardListFragmentAdapter extends BaseQuickAdapter<QmCardBean, BaseViewHolder> {

    public int cardStyle;//0使用普通背景，其他使用灰色背景

    public CardListFragmentAdapter(int cardStyle, @Nullable List<QmCardBean> data) {
        super(R.layout.item_card, data);
        this.cardStyle = cardStyle;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QmCardBean item) {
        TextView names = helper.getView(R.id.card_numbers);
        names.setText("卡号：" + item.getCardNo());
        helper.setText(R.id.money, item.getAvailableAmount());
        // The face value is followed by the unit 元.
        helper.setText(R.id.face_money, "面值：" + item.getParValue() + "元");
        helper.setText(R.id.validity_period, "有效期至：" + item.getExpirationDate());
        // Both branches set a background, so a reused holder never keeps the other style.
        if (cardStyle == 0) {
            helper.getView(R.id.card_item_layout).setBackgroundResource(R.drawable.card_back);
        } else {
            helper.getView(R.id.card_item_layout).setBackgroundResource(R.drawable.card_back_grey);
        }
    }
}

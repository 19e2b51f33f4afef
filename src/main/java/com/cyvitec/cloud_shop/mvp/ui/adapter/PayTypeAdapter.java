/*
 * Fills one payment-method row of a list. Each bind first hides every optional view, so a recycled
 * row keeps nothing from its last item. It then picks the selection mark from isSelected and takes
 * icon and label from the PayType matching the item's pay type code. The switch shows extra views
 * per type: balance, tag and tip for PAY_QM_CARD, and an extra icon for PAY_YSF and PAY_YSF_JH.
 * Last, the item's tips fill a nested list that gets a new adapter on each bind.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.model.PayType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import java.util.List;

/**
 * Binds one payment option row. showIcon keeps the selection mark's view shown on every row.
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    /**
     * Read on each bind, so a change shows only on rows bound after it, for instance after
     * notifyDataSetChanged.
     */
    public boolean showIcon;

    public PayTypeAdapter(@Nullable List<PayBean> data, boolean showIcon) {
        super(R.layout.item_pay_type, data);
        this.showIcon = showIcon;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayBean item) {
        // setGone with false hides the view (GONE); the PAY_QM_CARD case below turns these back
        // on.
        helper.setText(R.id.tv_balance, ""); //余额
        helper.setGone(R.id.tv_panda_money_tag, false); //钱
        helper.setGone(R.id.tv_balance, false); //金额
        helper.setGone(R.id.tv_tip_card, false); //提示
        helper.setGone(R.id.pay_type_tip_account_limit, false);
        helper.setGone(R.id.pay_icon, false);
        // Only 1 counts as selected; any other value gets the unselected image.
        if (item.getIsSelected() == 1) {
            helper.setImageResource(R.id.iv_selected, R.drawable.icon_cart_select);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.icon_cart_no_select);
        }
        helper.setGone(R.id.iv_selected, showIcon);
        PayType payType = PayType.fromCode(item.getPayType());
        helper.setImageResource(R.id.iv_pay_type, payType.getIconRes());
        helper.setText(R.id.tv_pay_type, payType.getSelectMsg());
        switch (payType) {
            case PAY_QM_CARD:
                helper.setText(R.id.tv_balance, item.getBalance());
                helper.setGone(R.id.tv_panda_money_tag, true);
                helper.setGone(R.id.tv_balance, true);
                helper.setGone(R.id.tv_tip_card, true);
                // Runs after the selection image is set, so a value of 1 swaps in the disabled
                // image whatever isSelected holds.
                if (item.getQmCardCantUse() == 1) {
                    helper.setGone(R.id.pay_type_tip_account_limit, true);
                    helper.setImageResource(R.id.iv_selected, R.drawable.cannot_selected);
                }
                break;
            case PAY_YSF:
            case PAY_YSF_JH:
                helper.setGone(R.id.pay_icon, true);
                break;
            default:
                break;
        }
        List<String> tips = item.getTips();
        RecyclerView rvNewSon = helper.getView(R.id.rv_new_son);
        if (tips != null && tips.size() > 0) {
            rvNewSon.setVisibility(View.VISIBLE);
        } else {
            rvNewSon.setVisibility(View.GONE);
        }
        // A null or empty tips list still gets an adapter, but the list is hidden. The adapter is
        // also kept as the view's tag under rv_new_son.
        rvNewSon.setLayoutManager(new LinearLayoutManager(mContext));
        PaySonAdapter newAdapter = new PaySonAdapter(tips);
        rvNewSon.setAdapter(newAdapter);
        helper.setTag(R.id.rv_new_son, newAdapter);

    }
}

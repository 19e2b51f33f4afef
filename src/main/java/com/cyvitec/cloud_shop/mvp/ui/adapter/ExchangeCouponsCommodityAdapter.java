/*
 * Binds each ExchangeCouponsCommodity to one row of item_exchange_coupons_commodity through
 * BaseQuickAdapter's convert.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCouponsCommodity;

import java.util.List;

/** Commodities an exchange coupon can be spent on: a check mark on the selected one, invalid ones greyed. */
public class ExchangeCouponsCommodityAdapter extends BaseQuickAdapter<ExchangeCouponsCommodity, BaseViewHolder> {

    public ExchangeCouponsCommodityAdapter(List<ExchangeCouponsCommodity> data) {
        super(R.layout.item_exchange_coupons_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCouponsCommodity item) {
        helper.setText(R.id.tv_exchange_commodity, item.getCommodityName());
        // Uses the platform's checkbox drawables, chosen from isSelected on every bind.
        helper.setImageResource(R.id.iv_exchange_check, item.isSelected()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // Alpha is set in both cases because rows are recycled: invalidateType 1 gives 0.4 and any
        // other value restores 1, so a reused row never stays greyed.
        helper.getConvertView().setAlpha(item.getInvalidateType() == 1 ? 0.4f : 1f);
    }
}

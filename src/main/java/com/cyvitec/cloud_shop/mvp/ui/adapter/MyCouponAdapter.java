package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;

import java.util.List;

/**
 * The user's coupons of one status: each shows its description, "where to use" and, for a usable
 * coupon on the unused tab (status 0) that has a place to use it, "go use". The fragment handles the clicks on those views.
 */
public class MyCouponAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

    private final int status;

    public MyCouponAdapter(List<MyCouponEntity> data, int status) {
        super(R.layout.item_my_coupon, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        helper.setText(R.id.tv_coupon_desc, item.getCouponDesc());
        helper.setGone(R.id.tv_go_use, status == 0 && item.getGoUse() != 0);
        helper.getConvertView().setAlpha(status == 0 ? 1f : 0.5f);
        helper.addOnClickListener(R.id.tv_where, R.id.ll_content, R.id.tv_go_use);
    }
}

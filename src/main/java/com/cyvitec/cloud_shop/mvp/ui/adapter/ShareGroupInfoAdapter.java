/*
 * Binds each group-share row with the group number, nickname, remaining time, commodity name with
 * spec, a quantity shown as "+n", and the user's avatar loaded through Glide.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.ImageView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;

import java.util.List;

public class ShareGroupInfoAdapter extends BaseQuickAdapter<WithGroupNoInfo, BaseViewHolder> {


    public ShareGroupInfoAdapter(List<WithGroupNoInfo> objects) {
        super(R.layout.item_share_group, objects);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WithGroupNoInfo withGroupNoInfo) {
        baseViewHolder.setText(R.id.tv_group_no, withGroupNoInfo.getWithGroupNo());
        baseViewHolder.setText(R.id.tv_user_nickname, withGroupNoInfo.getUserNick());
        baseViewHolder.setText(R.id.tv_remain_time, withGroupNoInfo.getMinutes());
        // Two spaces separate name and spec. A null part prints as "null" through string
        // concatenation.
        baseViewHolder.setText(R.id.tv_commodity_name, withGroupNoInfo.getCommodityName() + "  " + withGroupNoInfo.getCommoditySpec());
        baseViewHolder.setText(R.id.tv_group_number, "+" + withGroupNoInfo.getQuantity());
        //头像
        ImageView img = (ImageView) baseViewHolder.getView(R.id.img_user_head);
        // Clearing first cancels any Glide request still pending for this recycled view, so an
        // earlier row's avatar cannot land over the default image.
        if (StringUtils2.isEmpty(withGroupNoInfo.getUserHeadUrl())) {
            Glide.with(mContext).clear(img);
            img.setImageResource(R.drawable.default_head);
        } else {
            // Placeholder and error both fall back to the default avatar, and ALL caches both
            // original and transformed data on disk.
            Glide.with(mContext).load(withGroupNoInfo.getUserHeadUrl())
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }


    }
}

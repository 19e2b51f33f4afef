/*
 * Binds each DeliveryTimesEntity to an item_time_right row that shows its time slot text. A slot
 * whose isFull value is 1 shows a tips label and is greyed out. Any other value counts as open,
 * and the slot is coloured by its checked flag: green when checked, dark grey otherwise.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DeliveryTimesEntity;

import java.util.List;

public class TimeRightAdapter extends BaseQuickAdapter<DeliveryTimesEntity, BaseViewHolder> {
    public TimeRightAdapter(List<DeliveryTimesEntity> data) {
        super(R.layout.item_time_right, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeliveryTimesEntity entity) {
        holder.setText(R.id.tv_delivery_only_time_display, entity.getDeliveryOnlyTimeDisplay());
        // setGone receives true here and false in the other branch, so the tips label's visibility
        // follows the full flag.
        if (entity.getIsFull() == 1) {
            holder.setGone(R.id.tv_full, true);
            // TextUtils.isEmpty catches both null and empty tips, and either falls back to the
            // full_tips string resource.
            if (TextUtils.isEmpty(entity.getFullTips())) {
                holder.setText(R.id.tv_full, R.string.full_tips);
            } else
                holder.setText(R.id.tv_full, entity.getFullTips());

            holder.setTextColor(R.id.tv_full, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_delivery_only_time_display, Color.parseColor("#999999"));
        } else {
            holder.setGone(R.id.tv_full, false);
            // The checked state only affects open slots; a full slot stays grey even when checked.
            if (entity.isChecked()) {
                holder.setTextColor(R.id.tv_delivery_only_time_display, Color.parseColor("#95CF19"));
            } else {
                holder.setTextColor(R.id.tv_delivery_only_time_display, Color.parseColor("#333333"));
            }
        }

    }
}

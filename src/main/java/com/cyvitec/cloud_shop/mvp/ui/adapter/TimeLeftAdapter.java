/*
 * Fills each row of a TimesListEntity list with its delivery date text through BaseQuickAdapter,
 * which inflates item_time_left for each row and calls convert to bind it. A checked entity gets a
 * white background and the rest a light grey one.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;

import java.util.List;

public class TimeLeftAdapter extends BaseQuickAdapter<TimesListEntity, BaseViewHolder> {
    public TimeLeftAdapter(List<TimesListEntity> data) {
        super(R.layout.item_time_left, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TimesListEntity entity) {
        holder.setText(R.id.tv_title_2, entity.getDeliveryOnlyDateDisplay());

        // Both branches set the background, so a recycled row always shows its own entity's
        // checked state.
        if (entity.isChecked()) {
            holder.setBackgroundColor(R.id.cslayout, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundColor(R.id.cslayout, Color.parseColor("#E9E9E9"));
        }
    }
}

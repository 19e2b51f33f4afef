/*
 * Draws selectable tab labels: each row sets text color and border drawable from the item's
 * selected flag, then its title.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.SelectItem;

import java.util.List;

public class PopHomeTabAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    /**
     * Used to resolve the color resources through ResourceUtils on each bind.
     */
    public Context context;

    public PopHomeTabAdapter(Context context, List<SelectItem> data) {
        super(R.layout.item_home_tab, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectItem item) {
        TextView textView = helper.getView(R.id.tv_item_home_tab);
        // Both branches set color and background, so a recycled view never keeps the style of the
        // item it showed before.
        if (item.isSelected()) {
            textView.setTextColor(ResourceUtils.getColor(context, R.color.yellow_F9A737));
            textView.setBackgroundResource(R.drawable.bg_border_frame_item_select);
        } else {
            textView.setTextColor(ResourceUtils.getColor(context, R.color.red_FF3F3F));
            textView.setBackgroundResource(R.drawable.bg_border_frame_item_normal);
        }
        helper.setText(R.id.tv_item_home_tab, item.getTitle());
    }
}

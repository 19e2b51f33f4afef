package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import common.model.TabItem;
import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;

import java.util.List;

/**
 * Binds tab items into text labels, using the selected colour and background for items whose
 * isSelected flag is set. The selection lives in the TabItem objects, so callers update those
 * flags and refresh the adapter.
 */
public class CategoryTabAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {

    public Context context;

    public CategoryTabAdapter(Context context, List<TabItem> items) {
        super(R.layout.tab_category, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TabItem item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        if (item.isSelected()) {
            tv_content.setTextColor(ResourceUtils.getColor(context, R.color.tab_selected));
            tv_content.setBackgroundResource(R.drawable.category_shape_choose);
        } else {
            tv_content.setTextColor(ResourceUtils.getColor(context, R.color.tab_unselected));
            tv_content.setBackgroundResource(R.drawable.category_shape_un_choose);
        }
        // The text is set after the style, and both branches set both properties, so a recycled
        // tab never keeps the other state.
        helper.setText(R.id.tv_content, item.getName());
    }


}

/*
 * Binds tag items in one of two layouts chosen per item. View type 0 uses c_tag_item and shows
 * only the name, and type 1 uses c_tag_item_share and shows the title and the name. The type comes
 * from each CTag as a multi-item entry, and convert dispatches on it to bindTagName or
 * bindTitleAndName.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CTag;

import java.util.List;

/**
 * description: 标签列表的适配器
 */

public class CTagAdapter extends BaseMultiItemQuickAdapter<CTag, BaseViewHolder> {

    public CTagAdapter(List<CTag> data) {
        super(data);
        // Only types 0 and 1 have a layout registered.
        addItemType(0, R.layout.c_tag_item);
        addItemType(1, R.layout.c_tag_item_share);
    }

    @Override
    public void convert(BaseViewHolder helper, CTag item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindTagName(helper, item);
                break;
            case 1:
                //设置标签的标题和名称
                bindTitleAndName(helper, item);
                break;
            // Any other view type is left unbound.
            default:
                break;
        }
    }

    /**
     * 绑定标签的名称
     */
    public final void bindTagName(BaseViewHolder helper, CTag item) {
        helper.setText(R.id.tag_name, item.getTagName());
    }

    /**
     * 绑定标签的标题和名称
     */
    public final void bindTitleAndName(BaseViewHolder helper, CTag item) {
        //设置标签的标题
        helper.setText(R.id.tag_title, item.getTagTitle());
        //设置标签的名称
        helper.setText(R.id.tag_name, item.getTagName());

    }
}

package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;

import java.util.List;

/** The map apps the navigation dialog offers, one name a row. */
public class NaviAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NaviAdapter(List<String> data) {
        super(R.layout.item_navi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_navi_name, item);
    }
}

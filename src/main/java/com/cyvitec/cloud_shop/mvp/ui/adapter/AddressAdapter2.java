/*
 * Binds each address to one selection-row layout, showing its POI title and address, and shows
 * R.id.label only when currentTag is 1.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.List;

public class AddressAdapter2 extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter2(List<Address> datas) {
        super(R.layout.item_address_select, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Address item) {
        // Both branches set the label's visibility, so a recycled row never keeps the previous
        // item's label.
        if (item.getCurrentTag() == 1) {
            helper.setGone(R.id.label, true);
        } else {
            helper.setGone(R.id.label, false);
        }
        helper.setText(R.id.tv_address_2, item.getPoiTitle());
        helper.setText(R.id.tv_address_3, item.getAddress());
    }

}

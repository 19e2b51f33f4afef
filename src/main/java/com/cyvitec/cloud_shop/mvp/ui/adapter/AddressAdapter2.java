package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.List;

public class AddressAdapter2 extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter2(List<Address> datas) {
        super(2131492954, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Address item) {
        // Only currentTag 1 shows the marker; every other value hides it, so a recycled row never
        // keeps a stale marker.
        if (item.getCurrentTag() == 1) {
            helper.setGone(2131297949, true);
        } else {
            helper.setGone(2131297949, false);
        }
        helper.setText(2131297680, item.getPoiTitle());
        helper.setText(2131297681, item.getAddress());
    }

}

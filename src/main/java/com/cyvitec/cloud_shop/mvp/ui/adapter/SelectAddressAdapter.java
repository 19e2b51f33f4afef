/*
 * Binds each address row with its point title and an optional tag label. The label is looked up by
 * the address's numeric tag in a lazily built list of names.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public List<String> addressTags;

    protected SelectAddressAdapter() {
        super(0);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Address address) {
        Integer integer = address.getAddressTag();

        baseViewHolder.setVisible(R.id.addressTagNameView, integer != null && !"".equals(address.getAddressTag()));

        String addressTagName = "";

        if (address.getAddressTag() != null) {
            addressTagName = getAddressTagNames().get(address.getAddressTag());
        }

        // Visibility follows the looked-up name. A null tag or tag 0 leaves it empty, which hides
        // the label. A tag outside 0 to 9 makes get throw IndexOutOfBoundsException.
        baseViewHolder.setVisible(R.id.addressTagNameView, !TextUtils.isEmpty(addressTagName));

        baseViewHolder.setText(R.id.addressTagNameView, addressTagName);

        baseViewHolder.setText(R.id.tv_address, address.getPoiTitle());
    }

    /**
     * Built once and cached in addressTags. Index 0 is empty, 1 to 4 hold distinct labels, and 5
     * to 9 share one fallback label.
     */
    public List<String> getAddressTagNames() {
        if (addressTags == null) {
            addressTags = new ArrayList<>();
            addressTags.add("");
            addressTags.add("公司");
            addressTags.add("家");
            addressTags.add("学校");
            addressTags.add("其他");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
        }
        return addressTags;
    }

}

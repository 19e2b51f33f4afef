/*
 * Shows each address as a card with its title, full address, optional tag and selection icon, and
 * picks the card background from the item's place in the list. Positions are measured after
 * subtracting header views, so headers do not change which card counts as top or bottom. Taps on
 * the edit area go to the adapter's child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.List;

/**
 * description: 可用地址列表的适配器
 */

public class AvailableAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    public AvailableAddressAdapter(@Nullable List<Address> data) {
        super(R.layout.item_available_address, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address address) {
        helper.setText(R.id.address_title, address.getPoiTitle());
        // Province, city, district and street are joined with no separator.
        helper.setText(R.id.address_detail, address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress());
        // In this adapter library, setGone(id, true) shows a view and false hides it, so the
        // selector is shown and the edit view is hidden.
        helper.setGone(R.id.address_selector, true);
        helper.setGone(R.id.edit, false);

        //根据位置设置item的背景样式
        if (mData.size() == 1) {
            // A lone address gets its own background regardless of position.
            helper.setBackgroundRes(R.id.single_address_layout, R.drawable.address_fifty_item_bg);
        } else if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == 0) {
            // Positions exclude header views: with one header and three addresses, adapter
            // position 1 is index 0 (top), position 3 is index 2 = size - 1 (bottom), and position
            // 2 falls through to the middle background.
            helper.setBackgroundRes(R.id.single_address_layout, R.drawable.address_top_item_bg);
        } else if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == mData.size() - 1) {
            helper.setBackgroundRes(R.id.single_address_layout, R.drawable.address_bottom_item_bg);
        } else {
            helper.setBackgroundRes(R.id.single_address_layout, R.drawable.address_middle_item_bg);
        }

        // A null tag hides the label; codes 1 to 4 map to company, home, school and other, and any
        // other code also hides it.
        if (address.getAddressTag() == null) {
            helper.setGone(R.id.addressTagName, false);
        } else {
            helper.setGone(R.id.addressTagName, true);
            switch (address.getAddressTag()) {
                case 1:
                    helper.setText(R.id.addressTagName, "公司");
                    break;
                case 2:
                    helper.setText(R.id.addressTagName, "家");
                    break;
                case 3:
                    helper.setText(R.id.addressTagName, "学校");
                    break;
                case 4:
                    helper.setText(R.id.addressTagName, "其他");
                    break;
                default:
                    helper.setGone(R.id.addressTagName, false);
                    break;
            }
        }


        // The icon is set on every bind because the holder may be reused for an address in the
        // other state.
        if (address.isChecked()) {
            helper.setImageResource(R.id.address_selector, R.drawable.address_checked);
        } else {
            helper.setImageResource(R.id.address_selector, R.drawable.address_not_check);
        }

        // Registers the edit area so its taps reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.edit_layout);
    }
}

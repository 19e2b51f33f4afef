/*
 * Lists addresses that cannot be chosen, greyed out, in the location item layout. convert writes
 * the POI title and full address in grey, hides the default tag and shows item_bg. It picks a
 * rounded background from the row's place among the data and maps the address tag to a text label.
 * Only top_layout takes clicks, through the child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.List;

public class DisabledAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    public DisabledAddressAdapter(@Nullable List<Address> data) {
        super(R.layout.item_location, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        helper.setText(R.id.poi_title, item.getPoiTitle());
        helper.setTextColor(R.id.poi_title,Color.parseColor("#999999"));
        // Province, city, district and address are joined with no separator.
        helper.setText(R.id.sub_title,item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress());
        helper.setTextColor(R.id.sub_title,Color.parseColor("#999999"));
        helper.setGone(R.id.default_tag, false);
        helper.setGone(R.id.item_bg, true);


        // Place in the data is adapter position minus header count: with one header and three
        // addresses, positions 1, 2 and 3 map to top, middle and bottom. A single address takes
        // the one-item background instead.
        if (mData.size() == 1) {
            helper.setBackgroundRes(R.id.item_layout,R.drawable.custom_bg_line1_item1);
        } else if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            helper.setBackgroundRes(R.id.item_layout,R.drawable.custom_bg_top);
        } else if (helper.getAdapterPosition() - getHeaderLayoutCount() == mData.size() - 1) {
            helper.setBackgroundRes(R.id.item_layout,R.drawable.custom_bg_bottom);
        } else {
            helper.setBackgroundRes(R.id.item_layout,R.drawable.custom_bg_middle_item);
        }
        //地址标签
        if (null == item.getAddressTag()) {
            helper.setGone(R.id.address_type, false);
        } else {
            helper.setGone(R.id.address_type, true);
            // The tag is unboxed only past the null check; tags 1 to 4 become company, home,
            // school and other, and any other value hides the label.
            int addressTag = item.getAddressTag();//地址标签
            switch (addressTag) {

                case 1:
                    helper.setText(R.id.address_type, "公司");
                    break;
                case 2:
                    helper.setText(R.id.address_type, "家");
                    break;
                case 3:
                    helper.setText(R.id.address_type, "学校");
                    break;
                case 4:
                    helper.setText(R.id.address_type, "其他");
                    break;
                default:
                    helper.setGone(R.id.address_type, false);
            }

        }
        helper.addOnClickListener(R.id.top_layout);
    }
}

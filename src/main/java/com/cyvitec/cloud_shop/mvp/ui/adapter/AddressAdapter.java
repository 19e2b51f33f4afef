/*
 * Renders address rows of six kinds in one list. Each item's type number picks a layout, and
 * convert hands the row to the bind method for that type. Location, add and delivery rows register
 * child clicks that the adapter's owner receives. showMode, fixed at construction, switches
 * delivery rows between select marks and an edit button. isTop picks a card background and
 * divider, deliveryFlag picks which texts and colours a delivery row shows, and tag labels come
 * from a lazily built list indexed by the address tag.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {
    /**
     * Read only by bindDelivery for flag 2 rows: 2 shows a checked or unchecked mark, and any
     * other value shows an edit icon whose taps are reported.
     */
    public int showMode;

    /**
     * Each addItemType call maps an item's getItemType value to a layout, and that view type then
     * drives the switch in convert. Type 6 uses the empty layout, whose binder sets nothing.
     */
    public AddressAdapter(int showMode, @Nullable List<Address> data) {
        super(data);
        this.showMode = showMode;
        addItemType(1, R.layout.item_address_default);
        addItemType(2, R.layout.item_address_add);
        addItemType(3, R.layout.item_address_location);
        addItemType(4, R.layout.item_address_top_state);
        addItemType(6, R.layout.item_address_empty);
        addItemType(5, R.layout.item_address_delivery);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // Dispatches on the view type the row was created with; a type outside 1 to 6 gets no
        // binding at all.
        switch (helper.getItemViewType()) {
            case 1: {
                bindDefault(helper, item);
                break;
            }
            case 2: {
                bindAddClick(helper, item);
                break;
            }
            case 3: {
                bindLocation(helper, item);
                break;
            }
            case 4: {
                bindTopState(helper, item);
                break;
            }
            case 5: {
                bindDelivery(helper, item);
                break;
            }
            case 6: {
                bindEmpty(helper, item);
                break;
            }
        }
    }

    public final void bindDefault(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title_2, item.getAddress());
    }

    /**
     * An empty or null address puts a fixed failure text in the title, then clears the address
     * line and removes it from layout. Both branches set text and visibility, so a recycled row
     * shows nothing stale. The relocate click is registered in either case.
     */
    public final void bindLocation(BaseViewHolder helper, Address item) {
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_title_2, "定位失败");
            helper.setText(R.id.tv_address_2, "");
            helper.setGone(R.id.tv_address_2, false);
        } else {
            helper.setText(R.id.tv_title_2, item.getPoiTitle());
            helper.setText(R.id.tv_address_2, item.getAddress());
            helper.setGone(R.id.tv_address_2, true);
        }
        helper.addOnClickListener(R.id.tv_location_relocate);
    }

    public final void bindAddClick(BaseViewHolder helper, Address item) {
        helper.addOnClickListener(R.id.tv_address_add);
    }

    public final void bindTopState(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title_2, item.getPoiTitle());
        helper.setText(R.id.tv_address_2, item.getAddress());
        // isTop values 1 to 4 pick the background and whether R.id.v_address_divider is shown; 2 uses plain
        // white instead of a drawable. Any other value changes nothing, so a recycled row keeps
        // the previous item's background.
        switch (item.getIsTop()) {
            case 1: {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_top);
                helper.setGone(R.id.v_address_divider, true);

            }
            break;
            case 3: {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_bottom);
                helper.setGone(R.id.v_address_divider, false);
            }
            break;
            case 2: {
                helper.setBackgroundColor(R.id.cl_address_card, Color.parseColor("#FFFFFF"));
                helper.setGone(R.id.v_address_divider, true);
            }
            break;
            case 4: {
                helper.setBackgroundRes(R.id.cl_address_card, R.drawable.shop_round_center);
                helper.setGone(R.id.v_address_divider, false);
            }
            break;
        }
    }

    /**
     * Begins by hiding the tips, tag views, current-location block and icons, so each deliveryFlag
     * case reveals only what it needs and every recycled row starts from the same state.
     */
    public final void bindDelivery(BaseViewHolder helper, Address item) {
        helper.setVisible(R.id.tv_address_tips, false);
        helper.setVisible(R.id.v_address_tag, false);
        helper.setGone(R.id.rl_location_current, false);
        helper.setVisible(R.id.iv_address_edit, false);
        helper.setVisible(R.id.iv_address_tag, false);
        // Same isTop mapping as bindTopState, applied to R.id.cl_location_card instead.
        switch (item.getIsTop()) {
            case 1: {
                helper.setBackgroundRes(R.id.cl_location_card, R.drawable.shop_round_top);
                helper.setGone(R.id.v_address_divider, true);

            }
            break;
            case 3: {
                helper.setBackgroundRes(R.id.cl_location_card, R.drawable.shop_round_bottom);
                helper.setGone(R.id.v_address_divider, false);
            }
            break;
            case 2: {
                helper.setBackgroundColor(R.id.cl_location_card, Color.parseColor("#FFFFFF"));
                helper.setGone(R.id.v_address_divider, true);
            }
            break;
            case 4: {
                helper.setBackgroundRes(R.id.cl_location_card, R.drawable.shop_round_center);
                helper.setGone(R.id.v_address_divider, false);
            }
            break;
        }
        // Resets the status view and text colours before the flag switch, because flag 3 greys the
        // text and shows the status; without this a recycled row would keep that look.
        helper.setGone(R.id.tv_status, false);
        helper.setTextColor(R.id.tv_poi_title, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv_whole_address, Color.parseColor("#333333"));
        // Flag 1 shows a POI title with the short address. Flag 2 shows tag, title, whole address
        // and receiver with mobile. Flag 3 shows the same fields greyed, with the status and no
        // icon. Any other flag keeps only the resets above.
        switch (item.getDeliveryFlag()) {
            case 1: {
                helper.setGone(R.id.tv_whole_address, false);
                helper.setText(R.id.tv_poi_title, item.getPoiTitle());
                helper.setGone(R.id.tv_address, true);
                helper.setText(R.id.tv_address, item.getAddress());
            }
            break;
            case 2: {
                // In select mode the icon is visible only on the checked row; otherwise every flag
                // 2 row shows an edit icon that reports taps.
                if(showMode == 2) {
                    if (item.isChecked()) {
                        helper.setGone(R.id.iv_address_edit, true);
                        helper.setImageResource(R.id.iv_address_edit, R.drawable.icon_select);
                    } else {
                        helper.setGone(R.id.iv_address_edit, false);
                        helper.setImageResource(R.id.iv_address_edit, R.drawable.icon_unselect);
                    }
                }else {
                    helper.setGone(R.id.iv_address_edit, true);
                    helper.addOnClickListener(R.id.iv_address_edit);
                    helper.setImageResource(R.id.iv_address_edit, R.drawable.icon_edit);
                }

                helper.getView(R.id.rl_location_current).setClickable(true);
                helper.setVisible(R.id.v_address_tag, item.getAddressTag() != null ? true : false);
                // addressTag indexes getTagNames(), so 0 to 9 resolve. Tag 0 gives an empty
                // string, which hides the tag view on the next line, and tag 2 shows the third
                // entry.
                String tag = item.getAddressTag() != null ? getTagNames().get(item.getAddressTag()) : "";
                helper.setVisible(R.id.v_address_tag, !TextUtils.isEmpty(tag));
                helper.setText(R.id.v_address_tag, tag);
                helper.setText(R.id.tv_poi_title, item.getPoiTitle());

                helper.setGone(R.id.tv_whole_address, true);
                helper.setText(R.id.tv_whole_address, item.getWholeAddress());

                helper.setGone(R.id.tv_address, true);
                helper.setText(R.id.tv_address, item.getReceiveMan() + " " + item.getMobile());
            }
            break;
            case 3: {
                helper.setGone(R.id.iv_address_edit, false);
                helper.getView(R.id.rl_location_current).setClickable(true);
                helper.setVisible(R.id.v_address_tag, item.getAddressTag() != null ? true : false);
                String tag = item.getAddressTag() != null ? getTagNames().get(item.getAddressTag()) : "";
                helper.setVisible(R.id.v_address_tag, !TextUtils.isEmpty(tag));
                helper.setText(R.id.v_address_tag, tag);
                helper.setText(R.id.tv_poi_title, item.getPoiTitle());
                helper.setGone(R.id.tv_whole_address, true);
                helper.setText(R.id.tv_whole_address, item.getWholeAddress());
                helper.setGone(R.id.tv_address, true);
                helper.setText(R.id.tv_address, item.getReceiveMan() + " " + item.getMobile());
                // Only this flag reveals tv_status and switches title and whole address to
                // #999999.
                helper.setGone(R.id.tv_status, true);
                helper.setTextColor(R.id.tv_poi_title, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_whole_address, Color.parseColor("#999999"));
            }
            break;
        }
    }

    /**
     * The empty layout needs no item data, so nothing is bound.
     */
    public final void bindEmpty(BaseViewHolder helper, Address item) {

    }

    public List<String> tagNames;

    /**
     * Fills ten labels on first call and reuses them: an empty string at 0, four named tags at 1
     * to 4, and one fallback label repeated at 5 to 9. A tag of 10 or more is out of range.
     */
    public List<String> getTagNames() {
        if (tagNames == null) {
            tagNames = new ArrayList<>();
            tagNames.add("");
            tagNames.add("公司");
            tagNames.add("家");
            tagNames.add("学校");
            tagNames.add("其他");
            for (int i = 0; i < 5; i++) {
                tagNames.add("未知");
            }
        }
        return tagNames;
    }
}

/*
 * Turns a ShopCartInfoEntry cart response into the flat list of ShoppingCartItem rows that
 * ShoppingCartAdapter shows, and reads ids and counts back out of that list. buildCartItems
 * empties the list, then calls the append methods in a fixed order, and each method tags its rows
 * with an itemType number. The id getters, removeSummaryItems, refreshCartCounts and
 * refreshFooterItem later filter on those numbers, so they must stay the same in every method.
 * refreshCartCounts fills the two count tables on App, and the bind methods read those tables to
 * update TextViews. The order-error dialog methods share the static errorDialog field.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import app.event.MessageEvent;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;

import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CloudGroup;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.model.entity.GiftCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.GiftCommodityGroup;
import com.cyvitec.cloud_shop.mvp.model.entity.InvalidateGroupBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PromotionGroupsBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ValidateGroupBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShoppingCartAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Every member is static, and the only state is the errorDialog field near the end.
 */
public class CartItemFactory {
    /**
     * 剔除失效组数据（标题、商品、尾部）
     */
    public static List<ShoppingCartItem> removeSummaryItems(List<ShoppingCartItem> allItemList) {
        // A null input gives back a new empty list. Otherwise the same list object is edited in
        // place and returned, so the caller's list loses these rows too.
        if (allItemList == null) {
            allItemList = new ArrayList<>();
        }
        // Removing through the iterator is the only way to drop elements during iteration here;
        // calling list.remove inside a for-each loop would throw ConcurrentModificationException.
        Iterator<ShoppingCartItem> iterator = allItemList.iterator();
        while (iterator.hasNext()) {
            ShoppingCartItem item = iterator.next();
            // Types 13, 14 and 15 are exactly the commodity rows, title and footer that
            // appendInvalidateItems adds, so this strips the whole invalid group and nothing else.
            if (item.getItemType() == 13 || item.getItemType() == 14 || item.getItemType() == 15) {
                iterator.remove();
            }
        }
        return allItemList;
    }

    /**
     * 获取所有选中商品id
     */
    public static List<String> getCheckedCommodityIds(List<ShoppingCartItem> allItemList) {
        List<String> allCheckedIds = new ArrayList<>();
        if (allItemList != null && allItemList.size() > 0) {
            for (ShoppingCartItem itemcartItem : allItemList) {
                // Only type 6 (promotion rows, including promotion gift entries) and type 9
                // (validate rows) with checkStatus 1 are counted. Cloud-group rows (12) and
                // gift-group rows (3) are left out, unlike in getCheckedShoppingCartIds.
                if ((itemcartItem.getItemType() == 6 || itemcartItem.getItemType() == 9) && itemcartItem.getCheckStatus() == 1) {
                    allCheckedIds.add(itemcartItem.getCommodityId());
                }
            }
        }
        return allCheckedIds;
    }

    /**
     * 获取所有选中商品的购物车id
     */
    public static List<String> getCheckedShoppingCartIds(List<ShoppingCartItem> allItemList) {
        List<String> allCheckedIds = new ArrayList<>();
        if (allItemList != null && allItemList.size() > 0) {
            for (ShoppingCartItem itemcartItem : allItemList) {
                // Same filter as getCheckedCommodityIds, plus type 12 cloud-group rows, and it
                // collects shoppingCartId instead of commodityId.
                if ((itemcartItem.getItemType() == 6 || itemcartItem.getItemType() == 9 || itemcartItem.getItemType() == 12) && itemcartItem.getCheckStatus() == 1) {
                    allCheckedIds.add(itemcartItem.getShoppingCartId());
                }
            }
        }
        return allCheckedIds;
    }

    /**
     * 获取所有失效商品的购物车id
     */
    public static List<String> getInvalidateShoppingCartIds(ShopCartInfoEntry cartDataBean) {

        List<String> invalidateCartIds = new ArrayList<>();
        // Reads straight from the response, not from the row list, so commodities hidden while the
        // invalid group is collapsed are still included. Check status is ignored; every invalid
        // commodity's id is returned.
        if (cartDataBean != null && cartDataBean.getInvalidateGroup() != null && cartDataBean.getInvalidateGroup().getCommodities() != null) {
            for (CommoditiesBean item : cartDataBean.getInvalidateGroup().getCommodities()) {
                invalidateCartIds.add(item.getShoppingCartId());
            }
        }
        return invalidateCartIds;
    }

    /**
     * 获取所有选中优惠券
     */
    public static List<String> getCheckedUserCouponIds(List<ShoppingCartItem> allItemList) {
        List<String> allCheckedIds = new ArrayList<>();
        if (allItemList != null && allItemList.size() > 0) {
            for (ShoppingCartItem itemcartItem : allItemList) {
                // Type 3 rows come only from appendGiftItems, which copies userCouponId from each
                // GiftCommodity.
                if (itemcartItem.getItemType() == 3 && itemcartItem.getCheckStatus() == 1) {
                    allCheckedIds.add(itemcartItem.getUserCouponId());
                }
            }
        }
        return allCheckedIds;
    }

    /**
     * 构建所有Item (入口方法)
     */
    public static List<ShoppingCartItem> buildCartItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        // A null list is replaced with a new one, so callers must use the returned list rather
        // than assume their argument was filled.
        if (allItemList == null) {
            allItemList = new ArrayList<>();
        }
        // With no cart data the list comes back untouched, and old rows stay in place instead of
        // being cleared.
        if (cartDataBean == null) {
            return allItemList;
        }
        // Clears the caller's list in place before rebuilding, so the same list object, for
        // example an adapter's data, ends up holding only the new rows.
        allItemList.clear();

        // The call order sets the display order: header, gift group, third-type promotion gifts,
        // promotions, validate group, cloud groups, then invalid group. appendHeaderItems does no
        // null check of its own and relies on the null return above.
        allItemList = appendHeaderItems(allItemList, cartDataBean);//添加头部(多项)
        allItemList = appendGiftItems(allItemList, cartDataBean);//添加满赠组(多项)
        allItemList = appendThirdPromotionItems(allItemList, cartDataBean);//添加第三类促销赠品组(多项)
        allItemList = appendPromotionItems(allItemList, cartDataBean);//添加满减组(多项)
        allItemList = appendValidateItems(allItemList, cartDataBean);//添加核销组(多项)
        // This must run after the gift, promotion and validate steps, because it first looks at
        // the last row those steps produced (type 3, 6 or 9) and sets its bgType to 3.
        allItemList = appendCloudGroupItems(allItemList, cartDataBean);//添加满赏商品(多项)
        //添加失效组(多项)
        allItemList = appendInvalidateItems(allItemList, cartDataBean, false);//默认折叠

        return allItemList;
    }

    /**
     * 获取第一个到货时间匹配的满赏组的购物车id
     *
     * @param arrivalTime 到货时间
     */
    public static List<String> getCloudGroupShoppingCartIds(String arrivalTime, ShopCartInfoEntry cartDataBean) {

        List<String> checkeds = new ArrayList<>();
        if (cartDataBean != null && cartDataBean.getCloudGroups() != null) {
            for (CloudGroup cart : cartDataBean.getCloudGroups()) {
                // Matching uses the group's arrivalTime String.equals, so a null argument never
                // matches and an empty list is returned.
                if (cart.getArrivalTime().equals(arrivalTime)) {
                    for (CommoditiesBean item : cart.getCommodities()) {
                        checkeds.add(item.getShoppingCartId());
                    }
                    // Only the first group with that arrival time is collected; later groups
                    // sharing the same time are ignored.
                    break;
                }
            }
        }
        return checkeds;
    }


    /**
     * 获取满减组和核销组所有商品的购物车id
     */
    public static List<String> getAllShoppingCartIds(ShopCartInfoEntry cartDataBean) {

        // Collects ids regardless of checkStatus. Promotion gift lists, the gift group, third-type
        // promotions, cloud groups and the invalid group are not included.
        List<String> allCheckedIds = new ArrayList<>();
        if (cartDataBean == null) {
            return allCheckedIds;
        }
        if (cartDataBean.getPromotionGroups() != null) {//满减组
            for (PromotionGroupsBean promotion : cartDataBean.getPromotionGroups()) {
                for (CommoditiesBean item : promotion.getCommodities()) {
                    allCheckedIds.add(item.getShoppingCartId());
                }
            }
        }
        if (cartDataBean.getValidateGroup() != null) {//核销组
            ValidateGroupBean validateGroup = cartDataBean.getValidateGroup();
            if (validateGroup.getCommodities() != null) {
                for (CommoditiesBean item : validateGroup.getCommodities()) {
                    allCheckedIds.add(item.getShoppingCartId());
                }
            }
        }

        return allCheckedIds;
    }


    /**
     * 添加满赏商品
     */
    public static List<ShoppingCartItem> appendCloudGroupItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        // Before adding cloud groups, the last row from earlier steps gets bgType 3, the value the
        // gift and cloud code give to a final item in a block. Example: a list ending with a type
        // 9 validate row has that row changed from its default to 3.
        if (allItemList != null && allItemList.size() > 0) {
            ShoppingCartItem temp = allItemList.get(allItemList.size() - 1);
            if (temp.getItemType() == 3 || temp.getItemType() == 6 || temp.getItemType() == 9) {
                temp.setBgType(3);
            }
        }

        // This null check comes after the list is touched, so the bgType change above happens even
        // when there is no cart data.
        if (cartDataBean == null) {
            return allItemList;
        }

        List<CloudGroup> groups = cartDataBean.getCloudGroups();

        if (groups == null || groups.size() == 0) {
            return allItemList;
        }

        for (int i = 0; i < groups.size(); i++) {
            CloudGroup group = groups.get(i);

            // Type 10 carries the group's check state and amount summary. Its values match the
            // type 11 item added next, except that only this one sets checkStatus.
            ShoppingCartItem cloudItem = new ShoppingCartItem();
            cloudItem.setItemType(10);
            cloudItem.setCheckStatus(group.getCheckStatus());
            cloudItem.setArrivalTime(group.getArrivalTime());
            cloudItem.setCommodityAmount(group.getCommodityAmount());
            cloudItem.setCommodityCount(group.getCommodityCount());
            cloudItem.setFreightAmount(group.getFreightAmount());
            cloudItem.setFreightAmountTips(group.getFreightAmountTips());
            cloudItem.setTotalAmount(group.getTotalAmount());
            allItemList.add(cloudItem);


            // The type 11 item is added right after the type 10 item, before the group's commodity
            // rows, so every group shows as 10, 11, then its 12 rows.
            ShoppingCartItem footerItem = new ShoppingCartItem();
            footerItem.setItemType(11);
            footerItem.setArrivalTime(group.getArrivalTime());
            footerItem.setCommodityAmount(group.getCommodityAmount());
            footerItem.setCommodityCount(group.getCommodityCount());
            footerItem.setFreightAmount(group.getFreightAmount());
            footerItem.setFreightAmountTips(group.getFreightAmountTips());
            footerItem.setTotalAmount(group.getTotalAmount());
            allItemList.add(footerItem);

            for (int j = 0; j < group.getCommodities().size(); j++) {
                ShoppingCartItem item = new ShoppingCartItem();

                // The last commodity in a group gets bgType 3 and the others get 2. Example: two
                // commodities give 2 then 3, and one commodity gives just 3.
                if (j == group.getCommodities().size() - 1) {
                    item.setBgType(3);
                } else {
                    item.setBgType(2);
                }
                item.setItemType(12);
                CommoditiesBean commodity = group.getCommodities().get(j);
                item.setBoxGauge(commodity.getBoxGauge());
                item.setCheckStatus(commodity.getCheckStatus());
                item.setCommodityId(commodity.getCommodityId());
                item.setCommodityName(commodity.getCommodityName());
                item.setCommoditySpec(commodity.getCommoditySpec());
                item.setImageUrl(commodity.getImageUrl());
                item.setGrouponCommodityId(commodity.getGrouponCommodityId());
                item.setGrouponId(commodity.getGrouponId());
                item.setGrouponUserLimitNumber(commodity.getGrouponUserLimitNumber());
                // An empty invalidateType string becomes -1. Otherwise it is parsed as an int, for
                // example "2" becomes 2, and a non-numeric value throws NumberFormatException out
                // of the whole build.
                if (StringUtils2.isEmpty(commodity.getInvalidateType())) {
                    item.setInvalidateType(-1);
                } else {
                    item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
                }
                item.setIsWeight(commodity.getIsWeight());
                item.setMemberPrice(commodity.getMemberPrice());
                item.setNum(commodity.getNum());
                item.setOriginPrice(commodity.getOriginPrice());
                item.setPrice(commodity.getPrice());
                item.setTakeHomePrice(commodity.getTakeHomePrice());
                item.setProcessId(commodity.getProcessId());
                item.setProcessName(commodity.getProcessName());
                item.setShoppingCartId(commodity.getShoppingCartId());
                item.setSpecialPrice(commodity.getSpecialPrice());
                item.setProcessList(commodity.getProcessList());
                item.setAbleAdd(commodity.isAbleAdd());
                item.setStockWarningTips(commodity.getStockWarningTips());
                item.setGiftStatus(commodity.getGiftStatus());
                item.setGiftTips(commodity.getGiftTips());
                item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
                item.setMinOrderQuantity(commodity.getMinOrderQuantity());
                item.setEnableCoupon(commodity.getEnableCoupon());
                item.setSaleMultiple(commodity.getSaleMultiple());
                item.setUnableIntegral(commodity.getUnableIntegral());
                allItemList.add(item);
            }
        }
        return allItemList;
    }

    /**
     * 添加满赠组
     */
    public static List<ShoppingCartItem> appendGiftItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        if (cartDataBean == null) {
            return allItemList;
        }
        GiftCommodityGroup giftGroup = cartDataBean.getGiftGroup();
        // A missing gift group or an empty commodity list adds no rows at all; this group has no
        // title row.
        if (giftGroup == null || giftGroup.getCommodities() == null || giftGroup.getCommodities().isEmpty()) {
            return allItemList;
        }
        for (int i = 0; i < giftGroup.getCommodities().size(); i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            // bgType marks position in the block: a single gift gets 4; otherwise the first gets
            // 1, the last 3 and the rest 2. Example: three gifts give 1, 2, 3; two gifts give 1,
            // 3.
            if (giftGroup.getCommodities().size() == 1) {
                item.setBgType(4);//只有一个商品
            } else {
                if (i == 0) {
                    item.setBgType(1);
                } else if (i == giftGroup.getCommodities().size() - 1) {
                    item.setBgType(3);
                } else {
                    item.setBgType(2);
                }
            }
            item.setItemType(3);
            GiftCommodity gift = giftGroup.getCommodities().get(i);
            item.setAmountFull(gift.getAmountFull());
            item.setAvailableStatus(gift.getAvailableStatus());
            // Unlike the other groups, invalidateType is copied as-is here, without the
            // empty-to-minus-one conversion.
            item.setInvalidateType(gift.getInvalidateType());
            item.setBeginTime(gift.getBeginTime());
            item.setCheckStatus(gift.getCheckStatus());
            item.setCommodityId(gift.getCommodityId());
            item.setCommodityIsQuickFreeze(gift.getCommodityIsQuickFreeze());
            item.setCommodityName(gift.getCommodityName());
            item.setCommoditySpec(gift.getCommoditySpec());
            // num arrives as a String on GiftCommodity and is parsed to int; a null or non-numeric
            // value throws NumberFormatException.
            item.setNum(Integer.parseInt(gift.getNum()));
            item.setCouponAmountTips(gift.getCouponAmountTips());
            item.setCouponDesc(gift.getCouponDesc());
            item.setCouponName(gift.getCouponName());
            item.setEndTime(gift.getEndTime());
            item.setImageUrl(gift.getImageUrl());
            item.setOriginPrice(gift.getOriginPrice());
            // userCouponId is what getCheckedUserCouponIds later collects from checked type 3
            // rows.
            item.setUserCouponId(gift.getUserCouponId());
            allItemList.add(item);
        }
        return allItemList;
    }

    /**
     * 添加第三类促销组的赠品
     */
    public static List<ShoppingCartItem> appendThirdPromotionItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        if (cartDataBean == null) {
            return allItemList;
        }
        // Only the gift lists of these promotions are shown; their commodities are not turned into
        // rows here.
        List<PromotionGroupsBean> promotions = cartDataBean.getPromotionGroupsThird();
        if (promotions == null || promotions.isEmpty()) {
            return allItemList;
        }
        for (int i = 0; i < promotions.size(); i++) {
            PromotionGroupsBean promotion = promotions.get(i);
            // A promotion without gifts is skipped entirely, including its title row.
            if (promotion.getGiftList() == null || promotion.getGiftList().size() == 0) {
                continue;
            }
            //title
            ShoppingCartItem titleItem = new ShoppingCartItem();
            // Type 5 is this method's title row; it reuses the same promotion fields that
            // appendPromotionItems puts on its type 7 titles.
            titleItem.setItemType(5);
            titleItem.setDiscount(promotion.getDiscount());
            titleItem.setPromotionId(promotion.getPromotionId());
            titleItem.setSubTotal(promotion.getSubTotal());
            titleItem.setTips(promotion.getTips());
            titleItem.setType(promotion.getType());
            titleItem.setCheckStatus(promotion.getCheckStatus());
            titleItem.setFullStatus(promotion.getFullStatus());
            allItemList.add(titleItem);
            //gifts
            for (int j = 0; j < promotion.getGiftList().size(); j++) {
                ShoppingCartItem item = new ShoppingCartItem();
                // Gift rows get type 4, which none of the id getters or refreshCartCounts select,
                // so checking them has no effect on those results.
                item.setItemType(4);
                CommoditiesBean commodity = promotion.getGiftList().get(j);
                item.setBoxGauge(commodity.getBoxGauge());
                item.setCheckStatus(commodity.getCheckStatus());
                item.setCommodityId(commodity.getCommodityId());
                item.setCommodityName(commodity.getCommodityName());
                item.setCommoditySpec(commodity.getCommoditySpec());
                item.setImageUrl(commodity.getImageUrl());
                if (StringUtils2.isEmpty(commodity.getInvalidateType())) {
                    item.setInvalidateType(-1);
                } else {
                    item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
                }

                item.setIsWeight(commodity.getIsWeight());
                item.setMemberPrice(commodity.getMemberPrice());
                item.setNum(commodity.getNum());
                item.setOriginPrice(commodity.getOriginPrice());
                item.setPrice(commodity.getPrice());
                item.setTakeHomePrice(commodity.getTakeHomePrice());
                item.setProcessId(commodity.getProcessId());
                item.setProcessName(commodity.getProcessName());
                item.setShoppingCartId(commodity.getShoppingCartId());
                item.setSpecialPrice(commodity.getSpecialPrice());
                item.setProcessList(commodity.getProcessList());
                item.setAbleAdd(commodity.isAbleAdd());
                item.setStockWarningTips(commodity.getStockWarningTips());
                item.setGiftStatus(commodity.getGiftStatus());
                item.setGiftTips(commodity.getGiftTips());
                item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
                item.setMinOrderQuantity(commodity.getMinOrderQuantity());
                item.setUnableIntegral(commodity.getUnableIntegral());
                allItemList.add(item);
            }

        }
        return allItemList;
    }

    /**
     * 添加失效组
     *
     * @param isExpanded 是否展开全部失效商品
     */
    public static List<ShoppingCartItem> appendInvalidateItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean, boolean isExpanded) {
        if (cartDataBean == null) {
            return allItemList;
        }
        InvalidateGroupBean group = cartDataBean.getInvalidateGroup();
        // An empty or missing invalid group adds nothing, so no title, rows or footer appear.
        if (group == null || group.getCommodities() == null || group.getCommodities().isEmpty()) {
            return allItemList;
        }
        //title
        ShoppingCartItem titleItem = new ShoppingCartItem();
        // The title is always bgType 1 and type 14. num holds the full commodity count even when
        // only one row is shown.
        titleItem.setBgType(1);//第一项
        titleItem.setItemType(14);
        titleItem.setNum(group.getCommodities().size());
        allItemList.add(titleItem);

        //items
        int commodityCount = 0;
        // Expanded shows every invalid commodity; collapsed shows only the first. Example: with 3
        // commodities, collapsed adds 1 row and expanded adds 3.
        if (isExpanded) {
            commodityCount = group.getCommodities().size();
        } else {
            commodityCount = 1;
        }
        for (int i = 0; i < commodityCount; i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            // bgType 3 (last in block) is used only when the group has exactly one commodity. With
            // more, every row is 2 and the footer below closes the block with 3.
            if (group.getCommodities().size() == 1 && i == group.getCommodities().size() - 1) { //指定些当前为最后一项
                item.setBgType(3);
            } else {
                item.setBgType(2);
            }
            item.setItemType(13);
            CommoditiesBean commodity = group.getCommodities().get(i);
            item.setBoxGauge(commodity.getBoxGauge());
            item.setCheckStatus(commodity.getCheckStatus());
            item.setCommodityId(commodity.getCommodityId());
            item.setCommodityName(commodity.getCommodityName());
            item.setCommoditySpec(commodity.getCommoditySpec());
            item.setImageUrl(commodity.getImageUrl());
            item.setGrouponCommodityId(commodity.getGrouponCommodityId());
            item.setGrouponId(commodity.getGrouponId());
            item.setGrouponUserLimitNumber(commodity.getGrouponUserLimitNumber());
            if (StringUtils2.isEmpty(commodity.getInvalidateType())) {
                item.setInvalidateType(-1);
            } else {
                item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
            }
            item.setIsWeight(commodity.getIsWeight());
            item.setMemberPrice(commodity.getMemberPrice());
            item.setNum(commodity.getNum());
            item.setOriginPrice(commodity.getOriginPrice());
            item.setPrice(commodity.getPrice());
            item.setTakeHomePrice(commodity.getTakeHomePrice());
            item.setProcessId(commodity.getProcessId());
            item.setProcessName(commodity.getProcessName());
            item.setShoppingCartId(commodity.getShoppingCartId());
            item.setSpecialPrice(commodity.getSpecialPrice());
            item.setProcessList(commodity.getProcessList());
            item.setAbleAdd(commodity.isAbleAdd());
            item.setStockWarningTips(commodity.getStockWarningTips());
            item.setGiftStatus(commodity.getGiftStatus());
            item.setGiftTips(commodity.getGiftTips());
            item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());//是否急冻
            // frozenPicUrl comes from the cart response, not the commodity, so every invalid row
            // gets the same URL.
            item.setFrozenPicUrl(cartDataBean.getFrozenPicUrl());
            item.setMinOrderQuantity(commodity.getMinOrderQuantity());
            item.setUnableIntegral(commodity.getUnableIntegral());
            allItemList.add(item);

        }
        //footer
        if (group.getCommodities().size() > 1) {
            ShoppingCartItem footer = new ShoppingCartItem();
            footer.setBgType(3);
            footer.setItemType(15);
            // The footer's checkStatus records the current state: 1 means expanded and 0 means
            // collapsed. refreshFooterItem reads it to decide which way to toggle.
            if (isExpanded) {
                footer.setCheckStatus(1);
            } else {
                footer.setCheckStatus(0);
            }
            allItemList.add(footer);
        }
        return allItemList;
    }

    /**
     * 添加满减组
     */
    public static List<ShoppingCartItem> appendPromotionItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        if (cartDataBean == null) {
            return allItemList;
        }

        List<PromotionGroupsBean> promotions = cartDataBean.getPromotionGroups();

        if (promotions == null || promotions.isEmpty()) {
            return allItemList;
        }

        // One scratch list is reused across promotions to merge commodities and gifts; it is
        // cleared at the start of each iteration.
        List<Object> commodities = new ArrayList<>(); //该集合用来装commodity和gift

        for (int i = 0; i < promotions.size(); i++) {
            PromotionGroupsBean promotion = promotions.get(i);
            // Without this clear, rows from earlier promotions would be added again under each
            // later title.
            commodities.clear();
            commodities.addAll(promotion.getCommodities());
            commodities.addAll(promotion.getGiftList());

            // A promotion with neither commodities nor gifts is skipped, so it gets no title row.
            if (commodities.size() == 0) {
                continue;
            }

            //title
            ShoppingCartItem titleItem = new ShoppingCartItem();
            // Type 7 title row, followed by all of the promotion's commodities and then its gifts.
            titleItem.setItemType(7);
            titleItem.setDiscount(promotion.getDiscount());
            titleItem.setPromotionId(promotion.getPromotionId());
            titleItem.setSubTotal(promotion.getSubTotal());
            titleItem.setTips(promotion.getTips());
            titleItem.setType(promotion.getType());
            titleItem.setCheckStatus(promotion.getCheckStatus());
            titleItem.setFullStatus(promotion.getFullStatus());
            allItemList.add(titleItem);
            //items
            for (int j = 0; j < commodities.size(); j++) {
                ShoppingCartItem item = new ShoppingCartItem();
                // Gifts get the same type 6 as regular commodities, so the checked-id getters and
                // refreshCartCounts treat them alike.
                item.setItemType(6);
                // The cast works because both commodity and gift lists hold CommoditiesBean, the
                // same type appendThirdPromotionItems reads from getGiftList.
                CommoditiesBean commodity = (CommoditiesBean) commodities.get(j);
                item.setBoxGauge(commodity.getBoxGauge());
                item.setCheckStatus(commodity.getCheckStatus());
                item.setCommodityId(commodity.getCommodityId());
                item.setCommodityName(commodity.getCommodityName());
                item.setCommoditySpec(commodity.getCommoditySpec());
                item.setImageUrl(commodity.getImageUrl());
                if (StringUtils2.isEmpty(commodity.getInvalidateType())) {
                    item.setInvalidateType(-1);
                } else {
                    item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
                }
                item.setIsWeight(commodity.getIsWeight());
                item.setMemberPrice(commodity.getMemberPrice());
                item.setNum(commodity.getNum());
                item.setOriginPrice(commodity.getOriginPrice());
                item.setPrice(commodity.getPrice());
                item.setTakeHomePrice(commodity.getTakeHomePrice());
                item.setProcessId(commodity.getProcessId());
                item.setProcessName(commodity.getProcessName());
                item.setShoppingCartId(commodity.getShoppingCartId());
                item.setSpecialPrice(commodity.getSpecialPrice());
                item.setProcessList(commodity.getProcessList());
                item.setAbleAdd(commodity.isAbleAdd());
                item.setStockWarningTips(commodity.getStockWarningTips());
                item.setGiftStatus(commodity.getGiftStatus());
                item.setGiftTips(commodity.getGiftTips());
                item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
                item.setMinOrderQuantity(commodity.getMinOrderQuantity());
                item.setEnableCoupon(commodity.getEnableCoupon());
                item.setUnableIntegral(commodity.getUnableIntegral());
                allItemList.add(item);
            }

        }
        return allItemList;
    }

    /**
     * 添加核销组
     */
    public static List<ShoppingCartItem> appendValidateItems(List<ShoppingCartItem> allItemList, ShopCartInfoEntry cartDataBean) {
        if (cartDataBean == null) {
            return allItemList;
        }
        ValidateGroupBean validateGroup = cartDataBean.getValidateGroup();
        // A missing or empty validate group adds no rows, including no title.
        if (validateGroup == null || validateGroup.getCommodities() == null) {
            return allItemList;
        }

        if (validateGroup.getCommodities().size() == 0) {
            return allItemList;
        }

        //title
        ShoppingCartItem titleItem = new ShoppingCartItem();
        // The type 8 title carries no data from the response; it only marks where the validate
        // rows start.
        titleItem.setItemType(8);
        allItemList.add(titleItem);
        //items
        for (int i = 0; i < validateGroup.getCommodities().size(); i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            // Type 9 rows are counted by getCheckedCommodityIds, getCheckedShoppingCartIds and
            // refreshCartCounts, the same as promotion rows.
            item.setItemType(9);
            CommoditiesBean commodity = validateGroup.getCommodities().get(i);
            item.setBoxGauge(commodity.getBoxGauge());
            item.setCheckStatus(commodity.getCheckStatus());
            item.setCommodityId(commodity.getCommodityId());
            item.setCommodityName(commodity.getCommodityName());
            item.setCommoditySpec(commodity.getCommoditySpec());
            item.setImageUrl(commodity.getImageUrl());
            if (StringUtils2.isEmpty(commodity.getInvalidateType())) {
                item.setInvalidateType(-1);
            } else {
                item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
            }
            item.setIsWeight(commodity.getIsWeight());
            item.setMemberPrice(commodity.getMemberPrice());
            item.setNum(commodity.getNum());
            item.setOriginPrice(commodity.getOriginPrice());
            item.setPrice(commodity.getPrice());
            item.setTakeHomePrice(commodity.getTakeHomePrice());
            item.setProcessId(commodity.getProcessId());
            item.setProcessName(commodity.getProcessName());
            item.setShoppingCartId(commodity.getShoppingCartId());
            item.setSpecialPrice(commodity.getSpecialPrice());
            item.setProcessList(commodity.getProcessList());
            item.setAbleAdd(commodity.isAbleAdd());
            item.setStockWarningTips(commodity.getStockWarningTips());
            item.setGiftStatus(commodity.getGiftStatus());
            item.setGiftTips(commodity.getGiftTips());
            item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
            item.setMinOrderQuantity(commodity.getMinOrderQuantity());
            item.setEnableCoupon(commodity.getEnableCoupon());
            item.setUnableIntegral(commodity.getUnableIntegral());
            // saleMultiple is copied for validate and cloud rows, but not for promotion,
            // third-promotion or invalid rows.
            item.setSaleMultiple(commodity.getSaleMultiple());
            allItemList.add(item);
        }
        return allItemList;


    }

    /**
     * 添加头部
     */
    public static List<ShoppingCartItem> appendHeaderItems(List<ShoppingCartItem> list, ShopCartInfoEntry cartDataBean) {

        // cartDataBean must be non-null here, since it is dereferenced with no check.
        boolean isValidateExistent = false;
        if (cartDataBean.getValidateGroup() != null && cartDataBean.getValidateGroup().getCommodities() != null && cartDataBean.getValidateGroup().getCommodities().size() > 0) {
            isValidateExistent = true;
        }

        // The header is added only when the gift group, promotion groups or validate group has
        // content. Third-type promotions, cloud groups and the invalid group alone do not produce
        // one.
        if ((cartDataBean.getGiftGroup() != null && cartDataBean.getGiftGroup().getCommodities() != null && cartDataBean.getGiftGroup().getCommodities().size() > 0)
                || (cartDataBean.getPromotionGroups() != null && cartDataBean.getPromotionGroups().size() > 0)
                || isValidateExistent) {
            ShoppingCartItem headerItem = new ShoppingCartItem();
            headerItem.setItemType(1);
            headerItem.setCheckStatus(cartDataBean.getCheckStatus());
            list.add(headerItem);
            // The type 2 tip row comes after the type 1 header and only when headTips is
            // non-empty, so a response with no tip gives just the header.
            if (!TextUtils.isEmpty(cartDataBean.getHeadTips())) {
                ShoppingCartItem headerMsgItem = new ShoppingCartItem();
                headerMsgItem.setItemType(2);
                headerMsgItem.setTitle(cartDataBean.getHeadTips());
                list.add(headerMsgItem);
            }
        }
        return list;
    }

    /**
     * 刷新购物车及商品项数量
     */
    public static void refreshCartCounts(List<ShoppingCartItem> listItems) {
        // Both tables are cleared first, so an empty or null list leaves every count absent and
        // the bind methods read 0.
        App.getAppInstance().getSecondaryTable().clear();
        App.getAppInstance().getPrimaryTable().clear();
        if (listItems != null && listItems.size() > 0) {
            for (ShoppingCartItem item : listItems) {
                // A non-empty groupon commodity id takes priority over item type, so a grouped row
                // of any type goes into the primary table and never into the secondary one.
                if (!StringUtils2.isEmpty(item.getGrouponCommodityId())) {//拼团商品
                    // Counts are stored as strings. Example: num 3 is stored as "3" and parsed
                    // back by bindCartCount. A repeated key keeps the last row's value.
                    App.getAppInstance().getPrimaryTable().put(item.getGrouponCommodityId(), item.getNum() + "");
                } else if (item.getItemType() == 6 || item.getItemType() == 9) {//正常商品
                    // Only type 6 and type 9 rows feed the secondary table, keyed by commodityId,
                    // which bindMinPurchaseHint and bindCartCountByKey read.
                    App.getAppInstance().getSecondaryTable().put(item.getCommodityId(), item.getNum() + "");
                }
            }
        }
    }

    /**
     * 详情页里显示当前拼团商品数量
     */
    public static void bindCartCount(String grouponId, TextView cartCountTv) {
        // Looks the given key up in the primary table that refreshCartCounts fills. A missing or
        // empty value shows 0, and a non-numeric value would throw NumberFormatException.
        String count = App.getAppInstance().getPrimaryValue(grouponId);
        TextViewUtils.setCount(cartCountTv, !TextUtils.isEmpty(count) ? Integer.parseInt(count) : 0);
    }

    /**
     * 控制商品详情的起购数量提示：购物车中数量不足起购数量时显示提示
     */
    public static void bindMinPurchaseHint(String commodityId, int minOrder, TextView minimumPurchase) {
        String count = App.getAppInstance().getSecondaryValue(commodityId);
        // A commodity not in the cart counts as 0, so any minOrder above 0 shows the hint until
        // refreshCartCounts records enough.
        int cartCount = !TextUtils.isEmpty(count) ? Integer.parseInt(count) : 0;
        // Example: minOrder 5 with a stored "3" gives 3 < 5, so the cyan background and the "5件起购"
        // text are shown; a stored "5" clears the text and sets the transparent background. A
        // minOrder of 0 or less never shows the hint.
        if (cartCount < minOrder) {
            minimumPurchase.setBackgroundResource(R.drawable.shape_solid_cyan_top);
            TextViewUtils.setTextWithSuffix(minimumPurchase, minOrder + "", "件起购");
        } else {
            minimumPurchase.setBackgroundResource(R.drawable.shape_solid_transparent);
            minimumPurchase.setText("");
        }
    }

    /**
     * 详情页里显示当前商品数量
     */
    public static void bindCartCountByKey(String key, TextView cartCountTv) {
        String countStr = App.getAppInstance().getSecondaryValue(key);
        // Same lookup as bindMinPurchaseHint, on the secondary table: absent or empty becomes 0,
        // and the value is passed to TextViewUtils.setCount.
        int cartCount = !TextUtils.isEmpty(countStr) ? Integer.parseInt(countStr) : 0;
        TextViewUtils.setCount(cartCountTv, cartCount);
    }

    /**
     * 展开或折叠失效组
     */
    public static void refreshFooterItem(ShoppingCartAdapter adapter, ShopCartInfoEntry cartDataBean) {
        if (adapter == null) {
            return;
        }

        List<ShoppingCartItem> listItems = adapter.getData();

        // An empty list has no footer to toggle.
        if (listItems.isEmpty()) {
            return;
        }
        ShoppingCartItem lastItem = listItems.get(listItems.size() - 1);
        // Only a trailing type 15 footer allows the toggle. It exists only when the invalid group
        // has more than one commodity and buildCartItems put it last.
        if (lastItem.getItemType() != 15) {
            return;
        }
        // removeSummaryItems edits the adapter's list in place, so itemsWithoutFooter is that same
        // list with all invalid-group rows removed.
        List<ShoppingCartItem> itemsWithoutFooter = removeSummaryItems(listItems);
        // Toggles the state recorded in the old footer: 0 (collapsed) rebuilds expanded, and 1
        // rebuilds collapsed. If cartDataBean is null, the rows are removed and not added back.
        if (lastItem.getCheckStatus() == 0) {
            appendInvalidateItems(itemsWithoutFooter, cartDataBean, true);

        } else {
            appendInvalidateItems(itemsWithoutFooter, cartDataBean, false);
        }
        // The list was changed in place, so a full notify is needed for the adapter to redraw the
        // new row set.
        adapter.notifyDataSetChanged();

    }

    /**
     * Holds the dialog currently shown so that a new error replaces it and jumpToShoppingCart can
     * dismiss it from either button.
     */
    public static AlertDialogBuilder errorDialog;

    /**
     * 下单时后台返回错误Code 弹框提示用户
     */
    public static void showOrderErrorDialog(List<String> errors, int code, Activity mActivity) {
        // OrderErrorInfo wraps the code and message list. The same object builds the message text
        // and is passed on to the cart screen.
        OrderErrorInfo errorInfo = new OrderErrorInfo(code, errors);
        // Any earlier dialog is dismissed first, so at most one order-error dialog is open at a
        // time.
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // Both the confirm and cancel buttons go to jumpToShoppingCart with the same info, and
        // cancelable(false) blocks dismissal by back press or outside touch, so the user always
        // ends up on that path.
        errorDialog = AlertDialogBuilder.builder(mActivity)
                .setTitle("下单提醒")
                .setMessage(errorInfo.getErrorMsg(mActivity))
                .setConfirmButton("查看购物车", (v) -> {
                    jumpToShoppingCart(errorInfo);
                })
                .setCancelButton("", (view) -> {
                    jumpToShoppingCart(errorInfo);
                })
                .build()
                .cancelable(false)
                .showDialog();
    }

    public static void jumpToShoppingCart(OrderErrorInfo info) {
        // The field is dismissed but not set to null here; the next showOrderErrorDialog call
        // replaces it.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        // With null info only the dialog is dismissed, and no event is posted and no navigation
        // happens.
        if (info != null) {
            // The event with code 5009 and the error info is posted under the tag "ShoppingCart",
            // so only subscribers registered for that tag receive it. It is posted before the
            // navigation call below.
            EventBus.getDefault().post(new MessageEvent(5009, info), "ShoppingCart");
            // Navigation starts from the current top activity, with "shoppingcart" and false
            // passed to finishAndKillAll.
            MainActivity.finishAndKillAll(AppManager.getAppManager().getTopActivity(), "shoppingcart", false);
        }
    }


}

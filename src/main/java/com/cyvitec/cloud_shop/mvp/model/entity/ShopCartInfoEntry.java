/*
 * Holds one shopping cart's state as a plain data object: valid and invalid item groups, cloud and
 * gift groups, promotion groups, coupons, totals and freight fees, with amounts and tips kept as
 * strings. The two promotion-list getters are written by hand so that callers never see null for
 * those lists.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, but skips any method already
 * declared here, so the hand-written getters below win over the generated ones.
 */
@Data
public class ShopCartInfoEntry {

    private GiftCommodityGroup giftGroup;
    /**
     * 满减活动分组
     */
    private List<PromotionGroupsBean> promotionGroups;
    /**
     * 换购券专用
     */
    private List<PromotionGroupsBean> promotionGroupsThird;
    private ValidateGroupBean validateGroup;
    private List<CloudGroup> cloudGroups;
    private InvalidateGroupBean invalidateGroup;
    private Object actualGiftNumMap;
    private Object actualGiftNumMapThird;
    private String checkOrder;
    private int checkStatus;
    private int checkStatusAndCloudGroup;
    private String couponAmount;
    private String couponFullAmount;
    private String couponGiftAmount;
    private String couponTips;
    private String discountTips;
    private String discountTipsNew;
    private String discountTotal;
    private String discountTotalAndCoupon;
    private String headTips;
    private List<String> lackShoppingCartIds;
    private ShoppingCartNumBean passBack;
    private List<CouponListEntity> preOrderCouponODTOList;
    private int selectedCount;
    private String summation;
    private String summationAndFreightFee;
    private String summationAndCloudGroup;
    private String summationAndGift;
    private String summationEnableCoupon;
    private String summationWithCoupon;
    private int totalCount;
    /**
     * 可用的优惠券列表
     */
    private List<ExchangeCoupons> couponODTOS;
    /**
     * 减邮费提示
     */
    private String freightFeeTips;
    /**
     * 冻品图片url
     */
    private String frozenPicUrl;
    private JoinOrder cartCouponODTO;
    /**
     * 结算提醒
     */
    private String settlementTips;
    /**
     * 基础邮费
     */
    private String baseFreightFee;
    /**
     * 邮费
     */
    private String freightFee;
    /**
     * 超重单品邮费
     */
    private String overweightFreightFee;
    /**
     * 超重提示
     */
    private String overweightTips;
    private String oldFreightFee;
    private String oldTotalFreightFee;
    /**
     * For a boolean field starting with "is", Lombok names the accessors isOverweight() and
     * setOverweight(), not getIsOverweight().
     */
    private boolean isOverweight;

    /**
     * The generated equals calls canEqual on the other object, so two entries compare equal only
     * when each accepts the other's type.
     */
    public boolean canEqual(Object o) {
        return o instanceof ShopCartInfoEntry;
    }

    /**
     * Never returns null; an empty list stands in for a missing value.
     */
    public List<PromotionGroupsBean> getPromotionGroups() {
        List<PromotionGroupsBean> promotionGroups = this.promotionGroups;
        // The empty list is a new object that is not stored in the field, so items added to it are
        // lost unless passed back through the setter.
        return promotionGroups == null ? new ArrayList<>() : promotionGroups;
    }

    /**
     * Never returns null; an empty list stands in for a missing value.
     */
    public List<PromotionGroupsBean> getPromotionGroupsThird() {
        List<PromotionGroupsBean> promotionGroupsThird = this.promotionGroupsThird;
        return promotionGroupsThird == null ? new ArrayList<>() : promotionGroupsThird;
    }
}

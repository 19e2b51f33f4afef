/*
 * Holds one row of a shopping cart list, where the itemType field picks the row's layout through
 * the MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library. Every kind of row
 * uses this same class: cart headers, freight, coupon, gift, promotion, commodity, TG-prefixed
 * rows and invalid-item rows. Each row fills only the fields its layout needs, and the others stay
 * at their defaults. Lombok's @Data generates the getters and setters. Lombok skips any method
 * already declared here, so getItemType, equals, hashCode and toString are the hand-written
 * versions below, and each of them covers every instance field.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

@Data
public class ShoppingCartItem implements MultiItemEntity {

    /**
     * Values for itemType. The YC-prefixed group runs from 1 to 9, the TG-prefixed group from 10
     * to 12, and the invalid-item rows from 13 to 15. Each value must stay distinct, because a
     * multi-type adapter picks a layout per type, and two kinds sharing one number would get the
     * same layout.
     */
    public static final int TYPE_YC_HEADER = 1;
    public static final int TYPE_YC_FREIGHT = 2;
    public static final int TYPE_YC_COUPONS = 3;
    public static final int TYPE_YC_GIFT = 4;
    public static final int TYPE_YC_GIFT_HEADER = 5;
    public static final int TYPE_YC_PROMOTION = 6;
    public static final int TYPE_YC_PROMOTION_HEADER = 7;
    public static final int TYPE_YC_NORMAL_COMMODITY_HEADER = 8;
    public static final int TYPE_YC_NORMAL_COMMODITY = 9;
    /**
     * The TG-prefixed kinds have only a header, a freight row and a commodity row, so they have no
     * coupon, gift or promotion kinds like the YC-prefixed group.
     */
    public static final int TYPE_TG_HEADER = 10;
    public static final int TYPE_TG_FREIGHT = 11;
    public static final int TYPE_TG_NORMAL_COMMODITY = 12;
    /**
     * Invalid rows get their own header and footer kinds, so a block of invalid rows can be framed
     * separately from the valid groups above it.
     */
    public static final int TYPE_INVALID = 13;
    public static final int TYPE_INVALID_HEADER = 14;
    public static final int TYPE_INVALID_FOOTER = 15;

    /**
     * Values for bgType. They are numbered separately from itemType, so BG_TYPE_HEADER (1) and
     * TYPE_YC_HEADER (1) share a number but mean unrelated things. They record where a row sits
     * inside its visual block: first, middle, last, or the only row in the block.
     */
    public static final int BG_TYPE_HEADER = 1;
    public static final int BG_TYPE_MIDDLE = 2;
    public static final int BG_TYPE_FOOTER = 3;
    public static final int BG_TYPE_ONLY_ONE = 4;

    /**
     * Holds one of the TYPE_* constants and is returned as-is by getItemType. The default 0
     * matches none of the constants, so it must be set before the row is shown.
     */
    private int itemType;

    /**
     * Holds one of the BG_TYPE_* constants. Like itemType, its default 0 matches none of them.
     */
    private int bgType;

    //选中状态
    private int checkStatus;

    //商品id
    private String commodityId;
    //商品名称
    private String commodityName;
    //商品规格名称
    private String commoditySpec;

    //商品图片
    private String imageUrl;
    //失效类型
    private int invalidateType;
    //商品数量
    private int num;
    //商品原价
    private String originPrice;
    //是否速冻商品
    private int commodityIsQuickFreeze;
    //速冻图片
    private String frozenPicUrl;

    //达到多少可以使用优惠券
    private String amountFull;
    //优惠券可用状态
    private int availableStatus;
    //优惠券开始时间
    private String beginTime;
    //满减价格文案
    private String couponAmountTips;
    //折扣描述
    private String couponDesc;
    //优惠券名称
    private String couponName;
    //优惠券结束时间
    private String endTime;
    //使用的优惠券id
    private String userCouponId;

    //折扣
    private String discount;
    //促销活动id
    private String promotionId;
    //此分组下的交易额
    private String subTotal;
    //优惠文案提示
    private String tips;
    //促销类型
    private String type;

    //包装
    private String boxGauge;
    //是否是称重商品
    private int isWeight;
    //商品会员价
    private String memberPrice;
    //商品价格
    private String price;
    //带走费
    private String takeHomePrice;
    //加工编号
    private String processId;
    //加工方式
    private String processName;
    //此商品在购物车的唯一标识
    private String shoppingCartId;
    //商品活动价
    private String specialPrice;
    //商品加工列表
    private List<Process> processList;
    //是否可以再添加这个商品
    private boolean ableAdd;
    //库存提示
    private String stockWarningTips;
    //赠品状态
    private String giftStatus;
    //赠品文案提示
    private String giftTips;
    //最低购买数量
    private int minOrderQuantity;
    //满减是否满足
    private int fullStatus;
    //到货时间
    private String arrivalTime;
    //商品总价
    private String commodityAmount;
    //商品数量
    private String commodityCount;
    //运费
    private String freightAmount;
    //运费提示
    private String freightAmountTips;
    //总计
    private String totalAmount;

    //团购商品id
    private String grouponCommodityId;
    //团购活动id
    private String grouponId;
    //限制购买数量
    private int grouponUserLimitNumber;
    //商品销售倍数
    private int saleMultiple;
    //是否支持优惠券使用
    private int enableCoupon;
    //商品是否支持积分抵扣
    private int unableIntegral;

    /**
     * Plain text with no type restriction. It is still part of equals, hashCode and toString, so
     * changing it makes an otherwise identical row unequal.
     */
    private String title;

    /**
     * Implements MultiItemEntity. A multi-type adapter reads this value for each row to choose the
     * view that row is bound to, so it must return itemType unchanged.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any ShoppingCartItem, including subclasses. equals calls it on the other object, so
     * a subclass that overrides canEqual to reject plain ShoppingCartItem instances keeps
     * a.equals(b) and b.equals(a) in agreement.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ShoppingCartItem;
    }

    /**
     * Two rows are equal only when every instance field matches, not just an id. Because
     * checkStatus and num are included, a row compared before and after being checked or changed
     * in quantity is unequal to its earlier state. The same holds for hashCode, so a row changed
     * with a setter while it is a key in a hash-based collection can no longer be found under its
     * new hash.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference means equal right away, which skips all the field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here without throwing.
        if (!(o instanceof ShoppingCartItem)) return false;
        final ShoppingCartItem other = (ShoppingCartItem) o;
        // Lets the other side refuse the comparison. For two plain ShoppingCartItem objects this
        // always passes.
        if (!other.canEqual((Object) this)) return false;
        // The primitive fields are compared first with !=, and the first mismatch returns false.
        // For example, two rows that differ only in num, 1 against 2, stop at the num check.
        if (this.getItemType() != other.getItemType()) return false;
        if (this.getBgType() != other.getBgType()) return false;
        if (this.getCheckStatus() != other.getCheckStatus()) return false;
        if (this.getInvalidateType() != other.getInvalidateType()) return false;
        if (this.getNum() != other.getNum()) return false;
        if (this.getCommodityIsQuickFreeze() != other.getCommodityIsQuickFreeze()) return false;
        if (this.getAvailableStatus() != other.getAvailableStatus()) return false;
        if (this.getIsWeight() != other.getIsWeight()) return false;
        // ableAdd is the only boolean field and is compared like the int fields.
        if (this.isAbleAdd() != other.isAbleAdd()) return false;
        if (this.getMinOrderQuantity() != other.getMinOrderQuantity()) return false;
        if (this.getFullStatus() != other.getFullStatus()) return false;
        if (this.getGrouponUserLimitNumber() != other.getGrouponUserLimitNumber()) return false;
        if (this.getSaleMultiple() != other.getSaleMultiple()) return false;
        if (this.getEnableCoupon() != other.getEnableCoupon()) return false;
        if (this.getUnableIntegral() != other.getUnableIntegral()) return false;
        // Each reference field is compared null-safely: both null counts as equal, one null and
        // one non-null is unequal, and otherwise String.equals decides.
        final Object this$commodityId = this.getCommodityId();
        final Object other$commodityId = other.getCommodityId();
        if (this$commodityId == null ? other$commodityId != null : !this$commodityId.equals(other$commodityId))
            return false;
        final Object this$commodityName = this.getCommodityName();
        final Object other$commodityName = other.getCommodityName();

        if (this$commodityName == null ? other$commodityName != null : !this$commodityName.equals(other$commodityName))
            return false;
        final Object this$commoditySpec = this.getCommoditySpec();
        final Object other$commoditySpec = other.getCommoditySpec();
        if (this$commoditySpec == null ? other$commoditySpec != null : !this$commoditySpec.equals(other$commoditySpec))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        // Prices are stored as text, so the comparison is by characters, not by amount: "10.0" and
        // "10.00" are unequal here.
        final Object this$originPrice = this.getOriginPrice();
        final Object other$originPrice = other.getOriginPrice();
        if (this$originPrice == null ? other$originPrice != null : !this$originPrice.equals(other$originPrice))
            return false;
        final Object this$frozenPicUrl = this.getFrozenPicUrl();
        final Object other$frozenPicUrl = other.getFrozenPicUrl();
        if (this$frozenPicUrl == null ? other$frozenPicUrl != null : !this$frozenPicUrl.equals(other$frozenPicUrl))
            return false;
        final Object this$amountFull = this.getAmountFull();
        final Object other$amountFull = other.getAmountFull();
        if (this$amountFull == null ? other$amountFull != null : !this$amountFull.equals(other$amountFull))
            return false;
        final Object this$beginTime = this.getBeginTime();
        final Object other$beginTime = other.getBeginTime();
        if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime)) return false;
        final Object this$couponAmountTips = this.getCouponAmountTips();
        final Object other$couponAmountTips = other.getCouponAmountTips();
        if (this$couponAmountTips == null ? other$couponAmountTips != null : !this$couponAmountTips.equals(other$couponAmountTips))
            return false;
        final Object this$couponDesc = this.getCouponDesc();
        final Object other$couponDesc = other.getCouponDesc();
        if (this$couponDesc == null ? other$couponDesc != null : !this$couponDesc.equals(other$couponDesc))
            return false;
        final Object this$couponName = this.getCouponName();
        final Object other$couponName = other.getCouponName();
        if (this$couponName == null ? other$couponName != null : !this$couponName.equals(other$couponName))
            return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$userCouponId = this.getUserCouponId();
        final Object other$userCouponId = other.getUserCouponId();
        if (this$userCouponId == null ? other$userCouponId != null : !this$userCouponId.equals(other$userCouponId))
            return false;
        // discount, subTotal and the other amount fields below are also Strings, so formatting
        // differences make rows unequal even when the values match numerically.
        final Object this$discount = this.getDiscount();
        final Object other$discount = other.getDiscount();
        if (this$discount == null ? other$discount != null : !this$discount.equals(other$discount)) return false;
        final Object this$promotionId = this.getPromotionId();
        final Object other$promotionId = other.getPromotionId();
        if (this$promotionId == null ? other$promotionId != null : !this$promotionId.equals(other$promotionId))
            return false;
        final Object this$subTotal = this.getSubTotal();
        final Object other$subTotal = other.getSubTotal();
        if (this$subTotal == null ? other$subTotal != null : !this$subTotal.equals(other$subTotal)) return false;
        final Object this$tips = this.getTips();
        final Object other$tips = other.getTips();
        if (this$tips == null ? other$tips != null : !this$tips.equals(other$tips)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$boxGauge = this.getBoxGauge();
        final Object other$boxGauge = other.getBoxGauge();
        if (this$boxGauge == null ? other$boxGauge != null : !this$boxGauge.equals(other$boxGauge)) return false;
        final Object this$memberPrice = this.getMemberPrice();
        final Object other$memberPrice = other.getMemberPrice();
        if (this$memberPrice == null ? other$memberPrice != null : !this$memberPrice.equals(other$memberPrice))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$takeHomePrice = this.getTakeHomePrice();
        final Object other$takeHomePrice = other.getTakeHomePrice();
        if (this$takeHomePrice == null ? other$takeHomePrice != null : !this$takeHomePrice.equals(other$takeHomePrice))
            return false;
        final Object this$processId = this.getProcessId();
        final Object other$processId = other.getProcessId();
        if (this$processId == null ? other$processId != null : !this$processId.equals(other$processId)) return false;
        final Object this$processName = this.getProcessName();
        final Object other$processName = other.getProcessName();
        if (this$processName == null ? other$processName != null : !this$processName.equals(other$processName))
            return false;
        // Matching shoppingCartId alone is not enough. Two rows with the same cart id but num 1
        // and 2 were already rejected by the primitive checks.
        final Object this$shoppingCartId = this.getShoppingCartId();
        final Object other$shoppingCartId = other.getShoppingCartId();
        if (this$shoppingCartId == null ? other$shoppingCartId != null : !this$shoppingCartId.equals(other$shoppingCartId))
            return false;
        final Object this$specialPrice = this.getSpecialPrice();
        final Object other$specialPrice = other.getSpecialPrice();
        if (this$specialPrice == null ? other$specialPrice != null : !this$specialPrice.equals(other$specialPrice))
            return false;
        // List.equals compares element by element in order, using each element's equals. The same
        // processes in a different order make the rows unequal.
        final Object this$processList = this.getProcessList();
        final Object other$processList = other.getProcessList();
        if (this$processList == null ? other$processList != null : !this$processList.equals(other$processList))
            return false;
        final Object this$stockWarningTips = this.getStockWarningTips();
        final Object other$stockWarningTips = other.getStockWarningTips();
        if (this$stockWarningTips == null ? other$stockWarningTips != null : !this$stockWarningTips.equals(other$stockWarningTips))
            return false;
        final Object this$giftStatus = this.getGiftStatus();
        final Object other$giftStatus = other.getGiftStatus();
        if (this$giftStatus == null ? other$giftStatus != null : !this$giftStatus.equals(other$giftStatus))
            return false;
        final Object this$giftTips = this.getGiftTips();
        final Object other$giftTips = other.getGiftTips();
        if (this$giftTips == null ? other$giftTips != null : !this$giftTips.equals(other$giftTips)) return false;
        final Object this$arrivalTime = this.getArrivalTime();
        final Object other$arrivalTime = other.getArrivalTime();
        if (this$arrivalTime == null ? other$arrivalTime != null : !this$arrivalTime.equals(other$arrivalTime))
            return false;
        final Object this$commodityAmount = this.getCommodityAmount();
        final Object other$commodityAmount = other.getCommodityAmount();
        if (this$commodityAmount == null ? other$commodityAmount != null : !this$commodityAmount.equals(other$commodityAmount))
            return false;
        final Object this$commodityCount = this.getCommodityCount();
        final Object other$commodityCount = other.getCommodityCount();
        if (this$commodityCount == null ? other$commodityCount != null : !this$commodityCount.equals(other$commodityCount))
            return false;
        final Object this$freightAmount = this.getFreightAmount();
        final Object other$freightAmount = other.getFreightAmount();
        if (this$freightAmount == null ? other$freightAmount != null : !this$freightAmount.equals(other$freightAmount))
            return false;
        final Object this$freightAmountTips = this.getFreightAmountTips();
        final Object other$freightAmountTips = other.getFreightAmountTips();
        if (this$freightAmountTips == null ? other$freightAmountTips != null : !this$freightAmountTips.equals(other$freightAmountTips))
            return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$grouponCommodityId = this.getGrouponCommodityId();
        final Object other$grouponCommodityId = other.getGrouponCommodityId();
        if (this$grouponCommodityId == null ? other$grouponCommodityId != null : !this$grouponCommodityId.equals(other$grouponCommodityId))
            return false;
        final Object this$grouponId = this.getGrouponId();
        final Object other$grouponId = other.getGrouponId();
        if (this$grouponId == null ? other$grouponId != null : !this$grouponId.equals(other$grouponId)) return false;
        // title is the last field checked. Reaching the return below means every compared field
        // matched.
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        return true;
    }

    /**
     * Mixes the same fields that equals compares, so equal rows always produce equal hashes. It
     * starts at 1, and each step multiplies by 59 and adds the next field. For example, itemType 9
     * and bgType 2 give 1*59+9 = 68, then 68*59+2 = 4014 before the next field is added.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Int fields are added directly. The repeated multiplication overflows for most rows, and
        // Java int arithmetic wraps silently, so the result may be negative; only its agreement
        // with equals matters.
        result = result * PRIME + this.getItemType();
        result = result * PRIME + this.getBgType();
        result = result * PRIME + this.getCheckStatus();
        result = result * PRIME + this.getInvalidateType();
        result = result * PRIME + this.getNum();
        result = result * PRIME + this.getCommodityIsQuickFreeze();
        result = result * PRIME + this.getAvailableStatus();
        result = result * PRIME + this.getIsWeight();
        // A boolean adds 79 when true and 97 when false, so flipping ableAdd always changes its
        // term.
        result = result * PRIME + (this.isAbleAdd() ? 79 : 97);
        result = result * PRIME + this.getMinOrderQuantity();
        result = result * PRIME + this.getFullStatus();
        result = result * PRIME + this.getGrouponUserLimitNumber();
        result = result * PRIME + this.getSaleMultiple();
        result = result * PRIME + this.getEnableCoupon();
        result = result * PRIME + this.getUnableIntegral();
        final Object $commodityId = this.getCommodityId();
        // A null reference field adds the fixed value 43 instead of calling hashCode, so null
        // fields neither throw nor vanish from the mix.
        result = result * PRIME + ($commodityId == null ? 43 : $commodityId.hashCode());
        final Object $commodityName = this.getCommodityName();
        result = result * PRIME + ($commodityName == null ? 43 : $commodityName.hashCode());
        final Object $commoditySpec = this.getCommoditySpec();
        result = result * PRIME + ($commoditySpec == null ? 43 : $commoditySpec.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $originPrice = this.getOriginPrice();
        result = result * PRIME + ($originPrice == null ? 43 : $originPrice.hashCode());
        final Object $frozenPicUrl = this.getFrozenPicUrl();
        result = result * PRIME + ($frozenPicUrl == null ? 43 : $frozenPicUrl.hashCode());
        final Object $amountFull = this.getAmountFull();
        result = result * PRIME + ($amountFull == null ? 43 : $amountFull.hashCode());
        final Object $beginTime = this.getBeginTime();
        result = result * PRIME + ($beginTime == null ? 43 : $beginTime.hashCode());
        final Object $couponAmountTips = this.getCouponAmountTips();
        result = result * PRIME + ($couponAmountTips == null ? 43 : $couponAmountTips.hashCode());
        final Object $couponDesc = this.getCouponDesc();
        result = result * PRIME + ($couponDesc == null ? 43 : $couponDesc.hashCode());
        final Object $couponName = this.getCouponName();
        result = result * PRIME + ($couponName == null ? 43 : $couponName.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $userCouponId = this.getUserCouponId();
        result = result * PRIME + ($userCouponId == null ? 43 : $userCouponId.hashCode());
        final Object $discount = this.getDiscount();
        result = result * PRIME + ($discount == null ? 43 : $discount.hashCode());
        final Object $promotionId = this.getPromotionId();
        result = result * PRIME + ($promotionId == null ? 43 : $promotionId.hashCode());
        final Object $subTotal = this.getSubTotal();
        result = result * PRIME + ($subTotal == null ? 43 : $subTotal.hashCode());
        final Object $tips = this.getTips();
        result = result * PRIME + ($tips == null ? 43 : $tips.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $boxGauge = this.getBoxGauge();
        result = result * PRIME + ($boxGauge == null ? 43 : $boxGauge.hashCode());
        final Object $memberPrice = this.getMemberPrice();
        result = result * PRIME + ($memberPrice == null ? 43 : $memberPrice.hashCode());
        final Object $price = this.getPrice();
        // Price text is hashed as a String, so "10.0" and "10.00" usually give different hashes,
        // matching how equals treats them.
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $takeHomePrice = this.getTakeHomePrice();
        result = result * PRIME + ($takeHomePrice == null ? 43 : $takeHomePrice.hashCode());
        final Object $processId = this.getProcessId();
        result = result * PRIME + ($processId == null ? 43 : $processId.hashCode());
        final Object $processName = this.getProcessName();
        result = result * PRIME + ($processName == null ? 43 : $processName.hashCode());
        final Object $shoppingCartId = this.getShoppingCartId();
        result = result * PRIME + ($shoppingCartId == null ? 43 : $shoppingCartId.hashCode());
        final Object $specialPrice = this.getSpecialPrice();
        result = result * PRIME + ($specialPrice == null ? 43 : $specialPrice.hashCode());
        final Object $processList = this.getProcessList();
        // List.hashCode combines the element hashes in order, so the same processes in a different
        // order normally change this term, just as they make equals fail.
        result = result * PRIME + ($processList == null ? 43 : $processList.hashCode());
        final Object $stockWarningTips = this.getStockWarningTips();
        result = result * PRIME + ($stockWarningTips == null ? 43 : $stockWarningTips.hashCode());
        final Object $giftStatus = this.getGiftStatus();
        result = result * PRIME + ($giftStatus == null ? 43 : $giftStatus.hashCode());
        final Object $giftTips = this.getGiftTips();
        result = result * PRIME + ($giftTips == null ? 43 : $giftTips.hashCode());
        final Object $arrivalTime = this.getArrivalTime();
        result = result * PRIME + ($arrivalTime == null ? 43 : $arrivalTime.hashCode());
        final Object $commodityAmount = this.getCommodityAmount();
        result = result * PRIME + ($commodityAmount == null ? 43 : $commodityAmount.hashCode());
        final Object $commodityCount = this.getCommodityCount();
        result = result * PRIME + ($commodityCount == null ? 43 : $commodityCount.hashCode());
        final Object $freightAmount = this.getFreightAmount();
        result = result * PRIME + ($freightAmount == null ? 43 : $freightAmount.hashCode());
        final Object $freightAmountTips = this.getFreightAmountTips();
        result = result * PRIME + ($freightAmountTips == null ? 43 : $freightAmountTips.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $grouponCommodityId = this.getGrouponCommodityId();
        result = result * PRIME + ($grouponCommodityId == null ? 43 : $grouponCommodityId.hashCode());
        final Object $grouponId = this.getGrouponId();
        result = result * PRIME + ($grouponId == null ? 43 : $grouponId.hashCode());
        final Object $title = this.getTitle();
        // title is mixed in last, in the same position it holds in equals. Field order does not
        // affect correctness, but changing it changes every stored hash value.
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        return result;
    }

    /**
     * Lists every instance field in declaration order, not in the primitives-first order of
     * equals. Null fields print as "null", and processList prints through List.toString. Each new
     * field needs adding here as well as in equals and hashCode, since Lombok does not generate
     * this method while it is declared.
     */
    public String toString() {
        return "ShoppingCartItem(itemType=" + this.getItemType() + ", bgType=" + this.getBgType() + ", checkStatus=" + this.getCheckStatus() + ", commodityId=" + this.getCommodityId() + ", commodityName=" + this.getCommodityName() + ", commoditySpec=" + this.getCommoditySpec() + ", imageUrl=" + this.getImageUrl() + ", invalidateType=" + this.getInvalidateType() + ", num=" + this.getNum() + ", originPrice=" + this.getOriginPrice() + ", commodityIsQuickFreeze=" + this.getCommodityIsQuickFreeze() + ", frozenPicUrl=" + this.getFrozenPicUrl() + ", amountFull=" + this.getAmountFull() + ", availableStatus=" + this.getAvailableStatus() + ", beginTime=" + this.getBeginTime() + ", couponAmountTips=" + this.getCouponAmountTips() + ", couponDesc=" + this.getCouponDesc() + ", couponName=" + this.getCouponName() + ", endTime=" + this.getEndTime() + ", userCouponId=" + this.getUserCouponId() + ", discount=" + this.getDiscount() + ", promotionId=" + this.getPromotionId() + ", subTotal=" + this.getSubTotal() + ", tips=" + this.getTips() + ", type=" + this.getType() + ", boxGauge=" + this.getBoxGauge() + ", isWeight=" + this.getIsWeight() + ", memberPrice=" + this.getMemberPrice() + ", price=" + this.getPrice() + ", takeHomePrice=" + this.getTakeHomePrice() + ", processId=" + this.getProcessId() + ", processName=" + this.getProcessName() + ", shoppingCartId=" + this.getShoppingCartId() + ", specialPrice=" + this.getSpecialPrice() + ", processList=" + this.getProcessList() + ", ableAdd=" + this.isAbleAdd() + ", stockWarningTips=" + this.getStockWarningTips() + ", giftStatus=" + this.getGiftStatus() + ", giftTips=" + this.getGiftTips() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", fullStatus=" + this.getFullStatus() + ", arrivalTime=" + this.getArrivalTime() + ", commodityAmount=" + this.getCommodityAmount() + ", commodityCount=" + this.getCommodityCount() + ", freightAmount=" + this.getFreightAmount() + ", freightAmountTips=" + this.getFreightAmountTips() + ", totalAmount=" + this.getTotalAmount() + ", grouponCommodityId=" + this.getGrouponCommodityId() + ", grouponId=" + this.getGrouponId() + ", grouponUserLimitNumber=" + this.getGrouponUserLimitNumber() + ", saleMultiple=" + this.getSaleMultiple() + ", enableCoupon=" + this.getEnableCoupon() + ", unableIntegral=" + this.getUnableIntegral() + ", title=" + this.getTitle() + ")";
    }
}

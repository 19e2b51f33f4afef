/*
 * Holds one shop product's descriptive, pricing, promotion, stock and coupon data as a
 * Serializable bean. Lombok's @Data supplies the accessors, equals, hashCode and toString, and
 * @NoArgsConstructor supplies the empty constructor, so instances are filled in field by field.
 * Stock is kept as the int soldOut and is also exposed as a boolean hasStock property through the
 * two hand-written accessors at the end.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品信息
 */
@Data
@NoArgsConstructor
public class Commodity implements Serializable {

    private String commodityId;
    private String commodityName;
    private String commoditySubName;
    private String commoditySpec;
    private String commodityUnitName;

    /**
     * 是否带称 0：否，1：是
     */
    private int isWeight;

    /**
     * Origin, weight, shelf life and packing details are kept as free text, and this class does no
     * parsing or unit handling on them.
     */
    private String origin;//产地
    private String commodityWeight;//单个商品重量
    private String storageTypeName;//存储类型
    private String storageCondition;//保存条件
    private String qualityDays;//保质期
    private String commodityPackageSpec;//包装规格
    private String salesBoxCapacity;//销售箱容量

    /**
     * 新品标签
     */
    private boolean isNew;
    /**
     * 上下来架状态，1.上架 2.下架{@link com.cyvitec.cloud_shop.app.FieldContent}
     */
    private int appStatus;
    /**
     * 库存状态 1：有货
     */
    private int soldOut;

    /**
     * 商品大促标签
     **/
    private String promotionTips;
    /**
     * 商品大促id
     **/
    private String promotionId;
    /**
     * 第三方商品大促标签
     **/
    private String promotionTipsThird;
    /**
     * 第三方商品大促id
     **/
    private String promotionThirdId;
    /**
     * 当前商品属于三级分类中的某个分类
     **/
    private String thirdCategoryId;
    /**
     * 商品图片链接
     */
    private String imageUrl;
    /**
     * 组图列表
     */
    private String[] imageListUrl;
    /**
     * 长图列表
     */
    private List<LongPngWH> longPicList;
    /**
     * 是否为视频商品 0：否，1：是
     */
    private int isVideo;
    /**
     * 视频链接
     */
    private String videoUrl;
    /**
     * 原价
     */
    private double price;
    /**
     * 会员价
     */
    private double memberPrice;
    /**
     * 是否是促销商品 0：否，1：是
     */
    private int isPromotion;
    /**
     * 促销商品价格
     */
    private double specialPrice;

    private String specialPriceTips;
    /**
     * 是否是限时购商品 0：否，1：是
     */
    private int isLimitPromotion;
    /**
     * 限时购对象
     */
    private FlashSale limitPromotionInfo;
    /**
     * 是否为预售商品
     */
    private int isProcess;


    /**
     * 每组预售info
     */
    private List<Process> processList;

    /**
     * 推荐菜谱
     */
    private List<DiscoveryFragmentData> recommendCookbookList;


    /**
     * 商品标签
     */

    private List<CommodityTag> tagList;

    /**
     * 生鲜标签
     */
    private List<CommodityTag> freshTagList;

    /**
     * 快速冻结标签
     */
    private int commodityIsQuickFreeze;

    /**
     * 是否ace商品 0:否 1:是
     */
    private int aceCommodity;

    /**
     * 前置标签
     */
    private List<CommodityTag> frontTagList;
    /**
     * 限时购活动状态
     */
    private int flashSaleStatus;

    /**
     * 最低购买数量
     */
    private int minOrderQuantity;

    /**
     * 是否支持优惠券抵扣 0:否，1：是
     */
    private int enableCoupon;
    /**
     *用户是否可以使用积分进行活动抵扣，0-不可以，1-可以
     */
    private int unableIntegral ;

    /**
     * 商品的优惠券
     */
    private List<String> couponTagList;
    /**
     * 未领取的优惠券
     */
    private List<Coupon> unreceivedList;
    /**
     * 未使用优惠券
     */
    private List<Coupon> unusedList;

    /**
     * 拼团商品id
     */
    private String grouponCommodityId;

    /**
     * The Lombok-generated equals calls canEqual on the other object. Returning true for any
     * Commodity, subclasses included, lets two instances compare equal when all their fields
     * match.
     */
    public boolean canEqual(Object other) {
        return other instanceof Commodity;
    }

    /**
     * Only the exact value 1 counts as in stock: 0, 2 or any other code yields false, even though
     * the field itself accepts any int.
     */
    public boolean isHasStock() {
        return this.soldOut == 1;
    }

    /**
     * Writes only 1 or 0, so any other code already in soldOut is overwritten. For example,
     * setHasStock(true) followed by isHasStock() returns true.
     */
    public void setHasStock(boolean hasStock) {
        this.soldOut = hasStock ? 1 : 0;
    }


}

/*
 * Holds everything shown while creating an order: amounts, member points, coupons, consignee
 * address, store choice, delivery times, freight and the ordered items. Lombok @Data generates the
 * accessors, while hand-written getters for several list fields replace the generated ones so that
 * callers receive a list instead of null. Most of those getters create and store an empty list on
 * first read, but the one for minimum-order cart ids does not.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok skips generating a getter that is already written, so the explicit getters below are the
 * ones callers use. The generated equals, hashCode and toString read through getters by default,
 * so calling them also fills null lists with empty ones.
 */
@Data
public class CreateOrderEntity implements Serializable {

    /**
     * Money amounts are kept as strings, so any arithmetic needs the caller to parse them first.
     */
    private String actuallyPaid;                                        //实付金额
    private String commodityCount;                                      //商品件数
    private String compensation;                                        //赔付
    private String couponDiscount;                                      //已优惠的金额
    private String couponId;                                            //优惠券ID
    private String couponTips;                                          //优惠券提示
    private String memberPoints;                                        //用户可用的会员积分
    /**
     * When no value is set, these int and boolean fields fall back to 0 and false, which cannot be
     * told apart from an explicit zero or false.
     */
    private int maxMemberPoints;                                        //本次订单可用的最大积分
    private String pointsDeduction;                                     //兑换积分的可抵扣金额
    private String pointsRatio;                                         //积分兑换比例
    private String promotionDiscount;                                   //促销折扣
    private String remark;                                              //备注
    private String totalOriginPrice;                                    //订单原始总金额
    private int usePoints;                                              //使用积分数 , 兑换的
    private boolean orderChange;                                        //收货信息改变
    private QmCardPayInfo giftCardPayType;                                //企美卡支付信息

    private String couponListTips;                                      //折扣文字说明
    private String recommendCouponDiscountTips;
    private String receiveId;
    private String receiveMan;
    private String receiveMobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String poiTitle;
    private String address;
    private String selectedCouponNum;                                   //选择优惠券 * 张
    private List<JuanItemEntity> recommendCouponList;                   //推荐的优惠券
    private List<String> imageListUrl;                                  //买赠图片 , 赠品
    private  ArrayList<CommoditiesBean> items;                 //购买的商品列表
    private List<CouponListEntity> couponList;                          //优惠券列表
    private boolean ableUseMemberPoints;                                //是否可以使用会员积分
    private List<PayBean> payTypes;                                 //支付列表
    private List<String> lackShoppingCartIds;                           //活动不足门槛的购物车商品列表
    private String orderAmount;                                         //订单金额
    /**
     * Declared as Object, so the runtime type is whatever was assigned, and callers must check or
     * cast it before use.
     */
    private Object actualGiftNumMap;                                    //赠品
    private Object actualGiftNumMapThird;                               //赠品
    /**
     * Each inner list is one group of commodities, so an empty outer list means there are no
     * groups at all.
     */
    private ArrayList<ArrayList<CommoditiesBean>> commodityItems;      //组合商品列表
    private List<ShopInfo> ableShopList;                                    //选择门店列表
    private List<TimesListEntity> deliveryTimes;
    private boolean notMinOrderQuantity;
    private List<String> minOrderQuantityShoppingCartIds;               //未达到起订量的商品id列表
    private List<CloudGroup> cloudGroups;                               //云团列表
    private ShopInfo alreadyPurchaseShop;                                   //已经选择的门店
    private String summation;
    private String allFreightAmount;                                    //总运费
    private boolean buyNow;
    private String checkOrder;                                          //是否校验库存
    private String orderAmountAndCloudGroupon;                          //云团组合金额
    private String rewardDesc;
    private String distributionFee;                                     //配送费
    private String baseFreightAmount;                                   //基础运费
    private String freightAmountTips;
    private String freightAmount;                                       //运费
    private String oldTotalFreightFee;
    private String overweightFreightAmount;                             //超重运费
    private String overweightTips;
    /**
     * For a primitive boolean whose name starts with "is", Lombok generates the accessors
     * isOverweight() and setOverweight(boolean).
     */
    private boolean isOverweight;
    private String overSplitWeightTips;                                 //超拆分运输重量梯度

    // 以下列表为空时创建空列表并保存
    public ArrayList<ArrayList<CommoditiesBean>> getCommodityItems() {
        // Storing the new list means repeated calls return the same instance, so elements a caller
        // adds to it stay in the entity.
        if (commodityItems == null) {
            commodityItems = new ArrayList<>();
        }
        return commodityItems;
    }

    /**
     * Same lazy pattern: a null coupon list becomes a stored empty list on first read.
     */
    public List<CouponListEntity> getCouponList() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    public List<TimesListEntity> getDeliveryTimes() {
        if (deliveryTimes == null) {
            deliveryTimes = new ArrayList<>();
        }
        return deliveryTimes;
    }

    public List<String> getImageListUrl() {
        if (imageListUrl == null) {
            imageListUrl = new ArrayList<>();
        }
        return imageListUrl;
    }

    public ArrayList<CommoditiesBean> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public List<String> getLackShoppingCartIds() {
        if (lackShoppingCartIds == null) {
            lackShoppingCartIds = new ArrayList<>();
        }
        return lackShoppingCartIds;
    }

    // 为空时返回新的空列表，不保存
    public List<String> getMinOrderQuantityShoppingCartIds() {
        // When the field is null, every call returns a different new list and the field stays
        // null, so items added to the returned list are lost.
        List<String> minOrderQuantityShoppingCartIds = this.minOrderQuantityShoppingCartIds;
        return minOrderQuantityShoppingCartIds == null ? new ArrayList<>() : minOrderQuantityShoppingCartIds;
    }

    /**
     * Like the other lazy getters, this one never returns null and keeps the created list, so
     * later reads see the same instance.
     */
    public List<PayBean> getPayTypes() {
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }
        return payTypes;
    }
}

/*
 * Describes one product-detail coupon with quantity counters and two UI flags, had and showMore,
 * stored beside the server fields.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品详情里可领取（unreceivedList）与可使用（unusedList）的优惠券
 */
@Data
public class Coupon implements Serializable {
    private String couponId;
    private String publishRuleId;
    private String couponName;
    private String couponDesc;
    private String couponAmountTips;
    private String shopTypeTips;
    private String availableTime;
    private String reduceAmount;
    private int couponClass;  // 1 满减，2 赠品券
    /**
     * These three quantity ints are independent; nothing in this class keeps them consistent with
     * one another.
     */
    private int totalQuantity;
    private int totalGetQuantity;
    private int limitQuantity;  // 大于 0 时还可领取
    private boolean had;  // 已领取
    private boolean showMore;  // 说明是否展开
}

/*
 * One gift-coupon product in the cart, combining product fields with the coupon's name,
 * description, threshold and validity strings.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 购物车里的赠品券商品
 */
@Data
public class GiftCommodity implements Serializable {
    private String userCouponId;
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    /**
     * num and originPrice are strings here, unlike the int num in CommoditiesBean.
     */
    private String num;
    private String originPrice;
    private int checkStatus;
    private int availableStatus;
    private int invalidateType;
    private int commodityIsQuickFreeze;
    private String amountFull;
    private String beginTime;
    private String endTime;
    private String couponName;
    private String couponDesc;
    private String couponAmountTips;
}

/*
 * One order product row; isGift is an int while isGiftCoupon is a string, so the two flags are
 * tested in different ways.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单商品行
 */
@Data
public class OrderItems implements Serializable {
    private String commodityName;
    private String commoditySpec;
    private String boxGauge;
    private String imageUrl;
    private String processName;
    private String num;
    private String price;
    private String subTotal;
    private int isGift;  // 1 赠品
    private String isGiftCoupon;  // "1" 赠品券商品
}

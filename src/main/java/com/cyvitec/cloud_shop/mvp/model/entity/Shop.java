/*
 * Coupon-applicable shop; distance is a String here, unlike the double distance in ShopInfo.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 优惠券可用门店
 */
@Data
public class Shop implements Serializable {
    private String shopId;
    private String shopName;
    private String address;
    private String distance;
}

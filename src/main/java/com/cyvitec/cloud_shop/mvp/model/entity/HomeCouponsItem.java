/*
 * One coupon in the home popup; its publishType is per item, separate from the popup-level
 * publishType in HomeCoupons.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页领券弹窗里的优惠券
 */
@Data
public class HomeCouponsItem implements Serializable {
    private String couponId;
    private String couponName;
    private String couponTypeDesc;
    private String couponAmountTips;
    private String reduceAmountTips;
    private int couponClass;  // 1 满减
    private int publishType;
    private String endTime;
}

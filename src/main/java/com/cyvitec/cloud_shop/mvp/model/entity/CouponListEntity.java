/*
 * Holds one coupon row for a list, keeping amounts and dates as strings beside availability and
 * selection flags; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponListEntity implements Serializable {

    private String couponId;       // 优惠券id

    private String fullAmount;     // 满减金额

    private String reduceAmount;   // 减免的金额

    private String couponName;     // 优惠券名称

    private String couponDate;     // 有效期

    private boolean available;     //是否可用

    private boolean checked;     //是否选中

    private String couponAmountTips;     //满减金额说明

    /**
     * Lombok drops the is prefix on this boolean, so its accessors are isShow() and setShow().
     */
    private boolean isShow;     //是否显示有效

    private String couponDesc;     //优惠券说明

    private int couponClass;//优惠券种类



}

/*
 * One coupon in the user's list; title is a UI flag kept on the data, and available and goUse are
 * ints.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 我的优惠券
 */
@Data
public class MyCouponEntity implements Serializable {
    private String couponId;
    private String couponDesc;
    private int available;  // 1 可用
    private int goUse;  // 1、2 去使用，3 打开农场应用
    private boolean title;  // 不可用券分组的第一张，显示分组标题
}

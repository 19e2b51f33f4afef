/*
 * Carries a coupon id and two category ids, all as plain strings.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * H5 页面传来的优惠券/分类跳转参数
 */
@Data
public class CouponHtml {
    private String couponId;
    private String firstCategoryId;
    private String secondCategoryId;
}

/*
 * Holds tip strings and three JuanItemEntity lists from an order's coupon data, with accessors
 * generated by Lombok's @Data.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderJuanEntity {
    private String couponListTips;
    private String systemType;
    private String recommendCouponDiscountTips;
    private List<JuanItemEntity> couponDisableList;
    private List<JuanItemEntity> recommendCouponList;
    private List<JuanItemEntity> couponList;
}

package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CouponScopeEntry {

    /**
     * couponId : 优惠券ID
     * shopId : 商户ID
     * shopName : 商户名
     * commodityAppName : 商品名称
     * commodityId : 商品ID
     */

    private String couponId;
    private String shopId;
    private String shopName;
    private String commodityAppName;
    private String commodityId;
}

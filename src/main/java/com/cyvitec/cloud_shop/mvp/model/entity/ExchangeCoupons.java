/*
 * Groups exchange coupons: couponId names one coupon while couponIds holds a list of ids, and
 * commodities lists the products offered for exchange.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车可兑换的商品券及可换商品
 */
@Data
public class ExchangeCoupons implements Serializable {
    private String couponId;
    private String couponName;
    private String couponDesc;
    private int count;
    private boolean addFlag;
    private List<String> couponIds;
    private List<ExchangeCouponsCommodity> commodities;
}

/*
 * Request bean holding an order source type and a coupon list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class JuanRequestEntity {
    private String orderSourceType;//订单来源


    private List<InfoJuan> couponList;//使用优惠券列表

    /**
     * A null list is replaced with a new empty one, so callers can add coupons directly.
     */
    public List<InfoJuan> getCouponList() {
        if (couponList == null) {
            setCouponList(new ArrayList<>());
        }
        return couponList;
    }
}

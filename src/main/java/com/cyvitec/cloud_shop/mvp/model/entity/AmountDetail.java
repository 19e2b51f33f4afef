/*
 * Serializable Lombok data holder for an order's amount breakdown: goods, discount, coupon, total
 * and freight figures kept as strings, with a list of CouponListEntity items and an overweight
 * flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AmountDetail implements Serializable {
    private int type;
    private String title;
    private String arrivalTime;
    private String commodityAmount;
    private String discountTotal;
    private String couponAmount;
    private List<CouponListEntity> preOrderCouponODTOList;
    private String totalAmount;
    private String baseFreightAmount;
    private String freightAmountTips;
    private String freightAmount;
    private String overweightFreightAmount;
    private String overweightFreightTips;
    private String oldFreightFee;
    private String oldTotalFreightFee;
    /**
     * Lombok names this flag's accessors isOverweight() and setOverweight(), with no "is" in the
     * setter.
     */
    private boolean isOverweight;
}

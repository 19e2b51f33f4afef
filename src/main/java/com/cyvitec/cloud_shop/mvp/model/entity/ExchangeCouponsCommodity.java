/*
 * One exchangeable product with a mutable selected flag and an int invalidateType, unlike the
 * String invalidateType in CommoditiesBean.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 兑换券可换的商品
 */
@Data
public class ExchangeCouponsCommodity implements Serializable {
    private String commodityId;
    private String commodityName;
    private int invalidateType;
    private boolean selected;
}

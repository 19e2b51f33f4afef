/*
 * Wraps the cart's gift-coupon products in a single list field.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车赠品分组
 */
@Data
public class GiftCommodityGroup implements Serializable {
    private List<GiftCommodity> commodities;
}

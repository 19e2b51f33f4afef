/*
 * Represents one cart or order-page product row. Prices and the subtotal are strings while counts
 * and flags are ints, and processList sits beside a single processId and processName.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车/下单页的商品行
 */
@Data
public class CommoditiesBean implements Serializable {
    private String shoppingCartId;
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String boxGauge;
    private String imageUrl;
    private int checkStatus;
    private int num;
    private int commodityType;  // 1 赠品 2 兑换券
    private int commodityIsQuickFreeze;
    private int isWeight;
    /**
     * All five price fields and subTotal are strings, so any arithmetic must parse them first and
     * deal with null or non-numeric values.
     */
    private String price;
    private String memberPrice;
    private String originPrice;
    private String specialPrice;
    private String takeHomePrice;
    private String subTotal;
    private String processId;
    private String processName;
    private List<Process> processList;
    private boolean ableAdd;
    private String stockWarningTips;
    private String invalidateType;
    private String giftStatus;
    private String giftTips;
    /**
     * The groupon fields are plain ids; the limit, minimum and multiple quantities below are ints
     * that stay 0 when never set.
     */
    private String grouponCommodityId;
    private String grouponId;
    private int grouponUserLimitNumber;
    private int minOrderQuantity;
    private int saleMultiple;
    private int enableCoupon;
    private int unableIntegral;
}

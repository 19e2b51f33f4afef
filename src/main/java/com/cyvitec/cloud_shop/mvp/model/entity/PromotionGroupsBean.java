/*
 * Cart promotion group with its amounts as strings, int full and check statuses, and separate
 * CommoditiesBean lists for promoted products and for gifts.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车促销分组：促销商品与赠品
 */
@Data
public class PromotionGroupsBean implements Serializable {
    private String promotionId;
    private String type;
    private String tips;
    private String discount;
    private String subTotal;
    private int fullStatus;
    private int checkStatus;
    private List<CommoditiesBean> commodities;
    private List<CommoditiesBean> giftList;
}

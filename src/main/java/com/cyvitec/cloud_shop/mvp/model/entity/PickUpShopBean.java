/*
 * Pickup shop list: one already-purchased shop, a coordinate pair and a paged ShopInfo list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * 自提门店列表
 */
@Data
public class PickUpShopBean {
    private ShopInfo alreadyPurchaseShop;
    private double baiduLatitude;
    private double baiduLongitude;
    private PageInfo<ShopInfo> shopList;
}

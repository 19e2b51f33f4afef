package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/**
 * 商品优惠弹窗的一行：0 标题，1 促销（id 为促销 id），2 优惠券（data 为 Coupon）
 */
@Data
public class CommodityDiscountItem implements MultiItemEntity {
    private int itemType;
    private String id;
    private String title;
    private String subTitle;
    private Object data;
}

/*
 * Home coupon popup: an image, a colour and float real dimensions for the banner, plus the coupons
 * it lists.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页领券弹窗
 */
@Data
public class HomeCoupons implements Serializable {
    private String couponPublishRuleId;
    private int publishType;  // 1 自动发放
    private String imgUrl;
    private String color;
    private float realWidth;
    private float realHeight;
    private List<HomeCouponsItem> itemList;
}

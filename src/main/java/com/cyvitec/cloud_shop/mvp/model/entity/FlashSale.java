/*
 * Holds the sale window as three long millisecond timestamps plus a double limit price.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品的限时抢购信息（毫秒时间戳）
 */
@Data
public class FlashSale implements Serializable {
    private long beginTime;
    private long endTime;
    private long currentTime;
    private double limitPromotionPrice;
}

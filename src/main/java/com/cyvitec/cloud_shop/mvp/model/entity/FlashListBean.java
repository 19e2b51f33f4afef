/*
 * Flash-sale product row; price, specialPrice and promotionType are strings, so a check against
 * "0" is a string comparison, not a numeric one.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 限时抢购商品
 */
@Data
public class FlashListBean implements Serializable {
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    private String price;
    private String specialPrice;
    private String promotionType;  // "0" 无促销
    private List<Process> processList;
}

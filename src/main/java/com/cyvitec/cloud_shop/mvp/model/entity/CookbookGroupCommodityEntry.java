/*
 * Holds one product inside a cookbook ingredient group; price and specialPrice are doubles, and
 * isPromotion is an int flag rather than a boolean.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 食谱分组里的商品
 */
@Data
public class CookbookGroupCommodityEntry implements Serializable {
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    private int isPromotion;
    private double price;
    private double specialPrice;
    private List<Process> processList;
}

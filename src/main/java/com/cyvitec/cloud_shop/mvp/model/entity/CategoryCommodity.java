/*
 * Holds one product as shown in category, recommendation and coupon lists. It carries three
 * separate price doubles, stock and promotion state, optional processing choices and three tag
 * lists.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分类、推荐、优惠券可用商品列表里的商品
 */
@Data
public class CategoryCommodity implements Serializable {
    private String commodityId;
    private String commName;
    private String saleSpec;
    private String title;
    private String thumbnail;
    private double price;
    private double retailPrice;
    private double bargainedPrice;
    private int bargainedPriceViewType;  // 0 无促销
    private String promotionName;
    private boolean newArrivaled;
    private boolean hasStock;
    private int salesVolume;
    private int minOrderQuantity;
    private int commodityIsQuickFreeze;
    private int aceCommodity;
    private long headerId;  // 所在二级分类分组号
    private String secondDisplayedLevelId;
    private List<Process> processList;
    /**
     * The three tag lists share the CommodityTag type but stay separate, so which list a tag sits
     * in is the only thing that tells them apart.
     */
    private List<CommodityTag> custTags;
    private List<CommodityTag> frontTagList;
    private List<CommodityTag> freshTagList;
}

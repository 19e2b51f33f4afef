/*
 * One home recommendation entry for a multi-type list. Product fields and bannerList share a
 * single class, and getItemType picks the layout from isAd.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

/**
 * 首页推荐位的一项：商品，或 isAd 为 1 时的广告轮播
 */
@Data
public class HomeTabItem implements MultiItemEntity {
    private String commodityId;
    private String commodityName;
    private String commoditySubName;
    private String commoditySpec;
    private String imageUrl;
    private double price;
    private double specialPrice;
    /**
     * Lombok strips the is prefix from the boolean isNew, giving the accessors isNew() and
     * setNew().
     */
    private boolean isNew;
    private int limitType;
    private String promotionName;
    private int commodityIsQuickFreeze;
    private int aceCommodity;
    private int minOrderQuantity;
    private int soldOut;  // 1 有货（可加购）
    private int isAd;  // 1 广告
    private List<ModelItem> bannerList;
    private List<Process> processList;
    private List<CommodityTag> tagList;
    private List<CommodityTag> frontTagList;
    private List<CommodityTag> freshTagList;

    /**
     * 布局类型：0 商品，1 广告轮播。
     */
    @Override
    public int getItemType() {
        // isAd is returned unchanged, so any value other than 0 or 1 becomes its own view type.
        return isAd;
    }
}

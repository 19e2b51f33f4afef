/*
 * Holds one product row from a search as a serializable bean; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 搜索返回结果设置
 */
@Data
public class SearchInfo implements Serializable, MultiItemEntity {
    private String name;
    private String title;
    private String saleSpec;
    private String salesVolume;
    /**
     * Prices and sales figures are kept as text, so any arithmetic or sorting must parse them
     * first.
     */
    private String bargainedPrice;
    private String bargainedPriceViewType;
    private String bargainedPriceType;
    private String retailPrice;
    private String promotionName;
    private String thumbnail;
    private String uiSection;
    private boolean newArrival;
    private String recommended;
    private boolean hasStock;
    private String price;
    private List<Process> processList;
    private List<CommodityTag> custTags;
    private String commodityId;
    private String commodityIdSeq;
    private String commName;
    private int commodityIsQuickFreeze;
    private int minOrderQuantity;

    @Override
    public int getItemType() {
        return 0;
    }
}

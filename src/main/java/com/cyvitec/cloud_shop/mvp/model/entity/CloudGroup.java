/*
 * Describes one delivery group in the cart or order page. Amounts and freight values are kept as
 * strings, and two lists, commodities and commodityItems, both hold CommoditiesBean rows.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 购物车/下单页的云团分组（同一到货时间），含商品与运费
 */
@Data
public class CloudGroup implements Serializable {
    private String arrivalTime;
    private int checkStatus;
    private String commodityAmount;
    private String commodityCount;
    private String totalAmount;
    private String baseFreightAmount;
    private String freightAmount;
    private String freightAmountTips;
    private String overweightFreightAmount;
    private String overweightFreightTips;
    /**
     * Lombok strips the is prefix from this boolean, so its accessors are isOverweight() and
     * setOverweight().
     */
    private boolean isOverweight;
    private List<TimesListEntity> deliveryTimes;
    private List<CommoditiesBean> commodities;
    private ArrayList<CommoditiesBean> commodityItems;
}

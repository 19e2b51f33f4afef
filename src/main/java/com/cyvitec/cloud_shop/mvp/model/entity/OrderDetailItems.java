/*
 * Holds one line of an order: the commodity, its quantity and prices, return and gift markers, and
 * a list of Process entries. It implements Serializable, and Lombok @Data supplies its accessors,
 * equals, hashCode and toString.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderDetailItems implements Serializable {

    private String boxGauge;
    private String commodityId;
    private String commodityName;
    private String imageUrl;
    private String processName;
    private String num;
    private String price;
    private String subTotal;
    private String ableReturnNum;
    private String actualPayTotal;
    private String fixTips;
    private String detailId;
    private List<Process> processList;
    private String returnStatus;
    private String isGift;
    private String isGiftCouponCommodity;
    private String realPrice;
    private String realPriceStatus;
    private String groupCommodityId;
    /**
     * commodityType is the only int field; every other scalar, including num, price and subTotal,
     * is held as text.
     */
    private int commodityType;
}

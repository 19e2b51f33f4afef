/*
 * Serializable Lombok bean for one coupon entry: ids, names, dates and amounts kept as text, a
 * numeric coupon class, and available, checked and show flags.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class JuanItemEntity implements Serializable{

    private boolean available;
    private boolean checked;
    private String commodityId;
    private String couponAmountTips;
    private int couponClass;
    private String couponDate;
    private String couponDesc;
    private String couponId;
    private String couponName;
    private String fullAmount;
    private String reduceAmount;
    private String shopTypeTips;
    private boolean isShow;

}

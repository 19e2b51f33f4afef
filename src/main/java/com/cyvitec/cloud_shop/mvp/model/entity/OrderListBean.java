/*
 * Holds one order's list data, with Lombok's @Data making the accessors, equals, hashCode and
 * toString, except for the two getters written here. Those getters write "0" back into their
 * fields, so after one read an object that held an empty value holds "0" instead.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import app.util.StringUtils2;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean {
    private String orderId;
    private String orderDate;
    private String status;
    private List<String> imageListUrl;
    private String purchaseNumber;
    private String deliveryMode;
    private String orderType;
    private String ablePayBalanceTime;
    private String commentStatus;
    /**
     * Kept as a long, unlike the string-typed times around it.
     */
    private long endTime;
    private String ableReturnNum;
    private int afterSaleTimeout;

    // An empty value is replaced by "0" and stored
    public String getAblePayBalanceTime() {
        if (StringUtils2.isEmpty(ablePayBalanceTime)){
            ablePayBalanceTime = "0";
        }
        return ablePayBalanceTime;
    }

    // An empty value is replaced by "0" and stored
    public String getAbleReturnNum() {
        if (StringUtils2.isEmpty(ableReturnNum)){
            ableReturnNum = "0";
        }
        return ableReturnNum;
    }
}

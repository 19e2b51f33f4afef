/*
 * One card transaction row; amount, tradeTime and billType are all strings, so comparisons on them
 * are textual.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 企美卡流水
 */
@Data
public class QmCardBillsBean implements Serializable {
    private String billCode;
    private String billType;  // "1" 消费，其余为退款
    private String amount;
    private String cardNo;
    private String shopName;
    private String sourceTypeName;
    private String tradeTime;
}

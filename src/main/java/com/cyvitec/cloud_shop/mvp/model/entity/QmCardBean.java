/*
 * One card with its number, face value, balance and expiry, all as strings.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 企美卡
 */
@Data
public class QmCardBean implements Serializable {
    private String cardNo;
    private String parValue;
    private String availableAmount;
    private String expirationDate;
}

/*
 * Holds two account totals, available and expiring, as strings.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 企美卡账户余额
 */
@Data
public class QmCardAccountBean implements Serializable {
    private String availableAllAmount;
    private String expirationAllAmount;
}

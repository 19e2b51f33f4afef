/*
 * One points record; the integral amount is kept as a string, not as a number.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 积分流水
 */
@Data
public class IntegralBean implements Serializable {
    private String billCode;
    private String integral;
    private String integralTypeName;
    private String sourceTypeName;
    private String tradeTime;
}

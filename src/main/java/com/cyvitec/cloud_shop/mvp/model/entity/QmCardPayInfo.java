/*
 * Holds the card balance shown at checkout as a string.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单页的企美卡支付信息
 */
@Data
public class QmCardPayInfo implements Serializable {
    private String balance;
}

/*
 * Carries the outcome of a cancel request as an ok flag and tips text.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * 取消订单结果
 */
@Data
public class CancelSuccessBean {
    private boolean ok;
    private String tips;
}

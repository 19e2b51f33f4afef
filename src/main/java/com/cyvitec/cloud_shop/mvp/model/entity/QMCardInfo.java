/*
 * Check result that pairs an int code with a message string.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 企美卡校验结果：code 为 0 时可输入支付密码
 */
@Data
public class QMCardInfo implements Serializable {
    private int code;
    private String msg;
}

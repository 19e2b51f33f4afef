/*
 * Password check result with success and lock flags plus a message.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 企美卡支付密码校验结果
 */
@Data
public class VerifyPayPwdBean implements Serializable {
    private boolean paySuccess;
    private boolean hasLock;
    private String msg;
}

/*
 * Carries only the phone number string from a send-code response.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 发送验证码的结果；phone 记下验证码发往的号码
 */
@Data
public class PhoneCodeEntity implements Serializable {
    private String phone;
}

/*
 * Lombok @Data bean gathering login fields: ids, type, password, phone, user name, verification
 * code and an encryption flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class LoginEntity {
    private String loginId;
    private String loginType;
    private String password;
    private String telephone;
    private String userName;
    private String verificationCode;
    private boolean hasPwEncrypt;
}

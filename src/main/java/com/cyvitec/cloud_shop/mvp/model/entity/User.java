/*
 * Logged-in user plus current shop; three Address fields hold separate address states, and
 * hasPayPwd is read through Lombok's isHasPayPwd().
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录用户与当前定位门店
 */
@Data
public class User implements Serializable {
    private String userName;
    private String loginId;
    private String openid;
    private String pwd;
    private int accountNumber;  // 本机保留的账号数
    private String shopId;
    private int rangeFlag;
    private String tips;
    private Address addressInfo;
    private Address defaultAddress;
    private Address lastAddress;
    private boolean hasPayPwd;
}

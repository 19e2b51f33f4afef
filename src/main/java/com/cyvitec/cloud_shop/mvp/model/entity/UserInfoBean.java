/*
 * Profile summary with int points and coupon counts, a points-to-money ratio, check-in and
 * pay-password flags, and an image URL with its width and height.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 个人中心信息
 */
@Data
public class UserInfoBean implements Serializable {
    private String userName;
    private int availableIntegral;
    private int availableCouponCount;
    private int integralToMoneyRatio;
    private boolean checkedIn;
    private boolean payPassword;
    private String userCenterImage;
    private String url;
    private int picWidth;
    private int picHeight;
}

/*
 * Serializable holder of a coupon id, its tip text and an availability flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class JoinOrder implements Serializable{

    private String couponId;
    private String couponTips;
    private boolean availability;


}

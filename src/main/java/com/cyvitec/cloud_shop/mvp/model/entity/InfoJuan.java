/*
 * Wraps a single couponId string for an order request.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单时使用的优惠券
 */
@Data
public class InfoJuan implements Serializable {
    private String couponId;
}

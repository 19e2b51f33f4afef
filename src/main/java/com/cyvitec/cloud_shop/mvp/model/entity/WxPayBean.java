/*
 * Carries payment parameters as strings, namely app id, partner id, prepay id, nonce, timestamp
 * and signature, with Lombok-generated accessors and equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String timestamp;

    public boolean canEqual(Object o) {
        return o instanceof WxPayBean;
    }
}

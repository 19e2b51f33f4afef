/*
 * All six fields are strings, so callers must pass the all-args constructor's values in exact
 * order: token, shopId, currentAddress, nickName, latitude, longitude.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 交给 H5 页面的用户信息。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ToHtml {
    private String token;
    private String shopId;
    private String currentAddress;
    private String nickName;
    private String latitude;
    private String longitude;
}

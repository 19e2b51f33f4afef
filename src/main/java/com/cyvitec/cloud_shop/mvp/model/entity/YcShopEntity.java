/*
 * Holds a shop id, Baidu latitude and longitude, and a needGrouponShop value as strings, with
 * Lombok-generated accessors and equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class YcShopEntity {
    private String cloudShopId;
    private String baiduLatitude;
    private String baiduLongitude;
    private String needGrouponShop;

    public boolean canEqual(Object o) {
        return o instanceof YcShopEntity;
    }
}

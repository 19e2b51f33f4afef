/*
 * Lombok @Data bean holding shop, commodity, display-name and source-type strings, with generated
 * accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class KeyShopInfo {

    private String id;
    private String shopId;
    private String commodityAppName;
    private String commodityId;
    private String showName;
    private String sourceType;
}
